/*
 * Wraps the server's user, invite, profit, cash-out, reward video, ad callback and task endpoints
 * for callers that hold an Observer. A lazily built singleton owns one NetService. Each public
 * method asks it for an Observable and passes that to setSubscribe, which makes the request off
 * the main thread, routes the reply through RxHttpResult and delivers it on the main thread.
 * Callers must go through getInstance, because the constructor is private.
 */
package cn.lordara.jtang.ui.Net;

import android.content.Context;

import cn.lordara.jtang.ui.base.BaseRetrefit;
import cn.lordara.jtang.ui.baseModel.InviteCodeModel;
import cn.lordara.jtang.ui.baseModel.ShareModel;
import cn.lordara.jtang.ui.baseModel.login.SendCodeModel;
import cn.lordara.jtang.ui.baseModel.login.SmsCode;
import cn.lordara.jtang.ui.baseModel.user.BaiDuModel;
import cn.lordara.jtang.ui.baseModel.user.BiaDuIdModel;
import cn.lordara.jtang.ui.baseModel.user.CashItemModel;
import cn.lordara.jtang.ui.baseModel.user.InvitationModel;
import cn.lordara.jtang.ui.baseModel.user.ReceiveTaskModel;
import cn.lordara.jtang.ui.baseModel.user.TaskCoinModel;
import cn.lordara.jtang.ui.baseModel.user.TaskModel;
import cn.lordara.jtang.ui.baseModel.user.mineCashModel;
import cn.lordara.jtang.ui.baseModel.user.mineModel;
import cn.lordara.jtang.ui.baseModel.user.mineMoneyModel;
import cn.lordara.jtang.ui.baseModel.user.mineProfitListModel;
import cn.lordara.jtang.ui.baseModel.user.mineVideoModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Process-wide holder of a NetService built by createTokenService(); NetWorks builds its own from
 * createService() for the login, version and config calls.
 */
public class NetHeadWorks extends BaseRetrefit {


    /**
     * Every wrapper below shares this service; the constructor sets it once and it is never
     * replaced.
     */
    private NetService service;

    private static NetHeadWorks instance;

    private NetHeadWorks() {
        service = createTokenService();
    }

    /**
     * The outer null check skips the lock once the instance exists; the inner one stops a thread
     * that waited on the lock from building a second instance.
     */
    public static NetHeadWorks getInstance() {
        if (instance == null) {
            synchronized (NetHeadWorks.class) {
                if (instance == null)
                    instance = new NetHeadWorks();
            }
        }
        return instance;
    }


    /**
     * Subscribing starts the call: the request runs on an io thread, each reply goes through
     * flatMap with a new RxHttpResult for this context, and the observer's callbacks run on the
     * Android main thread, so they may update views. T must extend BaseModel1, so every wrapper's
     * model type has to be a BaseModel1 for it to compile.
     */
    private <T extends BaseModel1> void setSubscribe(Context context, Observable<T> observable, Observer<T> subscriber) {
        observable
                .subscribeOn(Schedulers.io())
                .flatMap(new RxHttpResult<T>(context))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }



    /**
     * Posts the body to /user/modify; the reply is typed as SmsCode.
     */
    public void revaMine(Context context, RequestBody body,Observer<SmsCode> subscriber){
        setSubscribe(context,service.RevampMine(body),subscriber);
    }

    /**
     * GETs /user/getUserInfo with no parameters.
     */
    public void GetMine(Context context,Observer<mineModel> subscriber){
        setSubscribe(context,service.GetUser(),subscriber);
    }

    /**
     * Posts the body to /user/userInvite; the reply type is SendCodeModel.
     */
    public void SetCode(Context context, RequestBody body, Observer<SendCodeModel> subscriber){
        setSubscribe(context,service.GetYqingCode(body),subscriber);
    }


    public void GetData(Context context,RequestBody body,Observer<ShareModel> subscriber){
        setSubscribe(context,service.GetShare(body),subscriber);
    }

    public void GetInviteCode(Context context,Observer<InviteCodeModel> subscriber){
        setSubscribe(context,service.GetInviteCode(),subscriber);
    }

    public void GetInvitation(Context context,Observer<InvitationModel> subscriber){
        setSubscribe(context,service.GetInvitation(),subscriber);
    }

    /**
     * Posts to /user/device and needs only the base reply type.
     */
    public void UpID(Context context, RequestBody body, Observer<BaseModel1> subscriber){
        setSubscribe(context,service.UpPhoneID(body),subscriber);
    }

    /**
     * Posts the body to /user/exchangeAliPay.
     */
    public void putCash(Context context,RequestBody body,Observer<mineCashModel> subscriber){
        setSubscribe(context,service.CashAli(body),subscriber);
    }

    public void GetMoney(Context context,Observer<mineMoneyModel> subscriber){
        setSubscribe(context,service.GetMoney(),subscriber);
    }

    public void getVideo(Context context,Observer<mineVideoModel> subscriber){
        setSubscribe(context,service.getVideoItem(),subscriber);
    }

    /**
     * type is sent as a query, so type "1" requests /user/getProfitList?type=1.
     */
    public void getList(Context context,String type,Observer<mineProfitListModel> subscriber){
        setSubscribe(context,service.GetListCoin(type),subscriber);
    }

    /**
     * GETs /user/getTransID.
     */
    public void GetBaiDuId(Context context,Observer<BiaDuIdModel> subscriber){
        setSubscribe(context,service.BaiDuId(),subscriber);
    }


    /**
     * userId goes out as the "userid" query parameter; trans_id and sign keep their names.
     */
    public void PutBaiDu(Context context,String userId, String trans_id, String sign,Observer<BaiDuModel> subscriber){
        // Calls /callback/baidu.
        setSubscribe(context,service.BaiDuBack(userId,trans_id,sign),subscriber);
    }

    public void GetCashItem(Context context,Observer<CashItemModel> subscriber){
        setSubscribe(context,service.CashItem(),subscriber);
    }

    /**
     * Posts the body to /user/updateProfit.
     */
    public void Update(Context context,RequestBody body,Observer<BaseModel1> subscriber){
        setSubscribe(context,service.update(body),subscriber);
    }

    public void BindPhone(Context context,RequestBody body,Observer<BaseModel1> subscriber){
        setSubscribe(context,service.BindPhone(body),subscriber);
    }


    /**
     * sid, time_stamp and sign are sent as the "sid", "time_stamp" and "sign" query parameters.
     */
    public void VideoCallback(Context context,int sid, long time_stamp, String sign,Observer<BaseModel1> subscriber){
        // Calls /user/rewardVideoCallback.
        setSubscribe(context,service.VideoCallback(sid,time_stamp,sign),subscriber);
    }


    public void Task(Context context,Observer<TaskModel> subscriber){
        setSubscribe(context,service.GetTask(),subscriber);
    }

    /**
     * id becomes the task_id query: id 7 requests /task/receiveTask?task_id=7.
     */
    public void ReceiveTask(Context context,int id,Observer<ReceiveTaskModel> subscriber){
        setSubscribe(context,service.receiveTask(id),subscriber);
    }

    /**
     * Posts to /task/updateTask; the reply shares ReceiveTaskModel with ReceiveTask.
     */
    public void PutTask(Context context,RequestBody body,Observer<ReceiveTaskModel> subscriber){
        setSubscribe(context,service.PutTask(body),subscriber);
    }

    /**
     * taskRid is sent as the "task_rid" query parameter.
     */
    public void GetCoin(Context context,int taskRid,Observer<TaskCoinModel> subscriber){
        // Calls /task/receiveTaskReward.
        setSubscribe(context,service.GetCoin(taskRid),subscriber);
    }
}
