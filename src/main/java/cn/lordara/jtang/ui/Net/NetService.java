/*
 * Declares the HTTP endpoints as a Retrofit interface. Each method's annotations give its verb,
 * path and headers, and its parameters become query strings, a raw body or multipart parts. Every
 * method except GetScrips returns an RxJava Observable that NetWorks or NetHeadWorks subscribes
 * to; GetScrips returns a Call for the caller to run. Paths begin with a slash, so Retrofit
 * resolves each one against the host root of the base URL rather than appending it to any path in
 * that URL.
 */
package cn.lordara.jtang.ui.Net;

import cn.lordara.jtang.ui.baseModel.InviteCodeModel;
import cn.lordara.jtang.ui.baseModel.KaiSetModel;
import cn.lordara.jtang.ui.baseModel.RankModel;
import cn.lordara.jtang.ui.baseModel.ScriptsItemModel;
import cn.lordara.jtang.ui.baseModel.ShareModel;
import cn.lordara.jtang.ui.baseModel.announceModel;
import cn.lordara.jtang.ui.baseModel.login.CodeLoginModel;
import cn.lordara.jtang.ui.baseModel.login.SendCodeModel;
import cn.lordara.jtang.ui.baseModel.login.SmsCode;
import cn.lordara.jtang.ui.baseModel.login.Wxmodel;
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
import cn.lordara.jtang.ui.baseModel.versionModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface NetService {
    /**
     * Sends the RequestBody unchanged as the POST body, along with the fixed Content-type header.
     * Every POST below follows the same body-and-header pattern except the multipart upload.
     */
    @POST("/version")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<versionModel> Getversion(@Body RequestBody body);

    /**
     * Returns a Call instead of an Observable and carries no header; nothing is sent until the
     * caller executes or enqueues it.
     */
    @GET("/ScriptList.json")
    Call<ScriptsItemModel> GetScrips();

    @GET("/announce")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<announceModel> GetAnnounce();

    /**
     * uuid is appended as a query, so "abc" gives /rank/getRank?uuid=abc.
     */
    @GET("/rank/getRank")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<RankModel> GetRank(@Query("uuid") String uuid);





    /*登录部分*/
    @POST("/user/getSMSCode")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<SmsCode> GetSmscode(@Body RequestBody body);

    /**
     * Returns CodeLoginModel, the same type as GetPwdLogin, so one observer type serves both login
     * paths.
     */
    @POST("/user/smsLogin")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<CodeLoginModel> GetCodeLogin(@Body RequestBody body);

    @POST("/user/login")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<CodeLoginModel> GetPwdLogin(@Body RequestBody body);

    /**
     * Posts the body to /user/loginWechat; its reply type, Wxmodel, differs from the other login
     * calls.
     */
    @POST("/user/loginWechat")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<Wxmodel> GetWxLogin(@Body RequestBody body);


                    /*
                * 反馈图片文件
                * 参数
                * files:图片文件
                *
                * */
                @Multipart
                @POST("/bugReport")
                Observable<SmsCode> uploadFanganFile(@PartMap Map<String, RequestBody> map, @Part ArrayList<MultipartBody.Part> files);



    /**
     * Posts to /onlineConfig and maps the reply to KaiSetModel.
     */
    @POST("/onlineConfig")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable <KaiSetModel>GetKai(@Body RequestBody body);

     /*
                *
                *
                *我的模块设置
                *
                *
                */


    @GET("/user/getUserInfo")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<mineModel> GetUser();

    /**
     * Shares the SmsCode reply type with GetSmscode and the upload.
     */
    @POST("/user/modify")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<SmsCode> RevampMine(@Body RequestBody body);

    @GET("/user/getInviteCode")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<InviteCodeModel> GetInviteCode();

    @GET("/user/getInvitation")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<InvitationModel> GetInvitation();

    @POST("/user/userInvite")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<SendCodeModel> GetYqingCode(@Body RequestBody body) ;

    @POST("/user/getWechatShare")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ShareModel> GetShare(@Body RequestBody body);


    /**
     * Replies only with the base BaseModel1 type, as do update, BindPhone and VideoCallback.
     */
    @POST("/user/device")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseModel1> UpPhoneID(@Body RequestBody body);

    @POST("/user/exchangeAliPay")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<mineCashModel> CashAli(@Body RequestBody body);

    @GET("/user/getProfit")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<mineMoneyModel> GetMoney();

    /**
     * GET with no parameters; NetHeadWorks.GetBaiDuId hands its result to the observer.
     */
    @GET("/user/getTransID")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BiaDuIdModel> BaiDuId();

    /**
     * The three query parameters go out in declared order: userid "u1", trans_id "t1" and sign
     * "s1" give /callback/baidu?userid=u1&trans_id=t1&sign=s1. Retrofit URL-encodes each value.
     */
    @GET("/callback/baidu")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaiDuModel> BaiDuBack(@Query("userid") String userid,
                                     @Query("trans_id") String trans_id,
                                     @Query("sign") String sign);

    @GET("/user/getRewardVideoList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<mineVideoModel> getVideoItem();

    /**
     * sid is an int and time_stamp a long, both written in decimal: sid 3, time_stamp 1000 and
     * sign "s" give ?sid=3&time_stamp=1000&sign=s.
     */
    @GET("/user/rewardVideoCallback")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseModel1> VideoCallback( @Query("sid") int sid,
                             @Query("time_stamp") long time_stamp,
                             @Query("sign") String sign);

    /**
     * type is sent as written; Retrofit leaves a null type out of the URL.
     */
    @GET("/user/getProfitList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<mineProfitListModel> GetListCoin(@Query("type") String type);


    /**
     * Takes no parameters and maps the reply to CashItemModel.
     */
    @GET("/user/getExchangeList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<CashItemModel> CashItem();

    @POST("/user/updateProfit")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseModel1> update(@Body RequestBody body);

    /**
     * Posts to /user/bindPhoneNumber.
     */
    @POST("/user/bindPhoneNumber")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseModel1> BindPhone(@Body RequestBody body);

    /* @Query参数
                *
                * @QueryMap map参数集合*
     *
     *@Body是@POST传值
     *
     * @PartMap  Map<String, RequestBody> 对应的就是表单提交的  Key-Value
     *
     *@Part  MultipartBody.Part 对应的就是表单提交的   <input type="file"  name="file"/>
     *@Part("uid") RequestBody 对应就是表单输入的参数
     *
     *	       ArrayList<MultipartBody.Part> 图片列表
     *
     * */


    @GET("/task/getTaskList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<TaskModel> GetTask();

    /**
     * task_id is an int query, so it is always present; a value of 0 is sent as task_id=0.
     */
    @GET("/task/receiveTask")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ReceiveTaskModel> receiveTask(@Query("task_id") int task_id);

    /**
     * Posts the body and returns the same ReceiveTaskModel as receiveTask.
     */
    @POST("/task/updateTask")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ReceiveTaskModel> PutTask(@Body RequestBody body);

    /**
     * task_rid is handled the same way as task_id in receiveTask.
     */
    @GET("/task/receiveTaskReward")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<TaskCoinModel> GetCoin(@Query("task_rid") int task_rid);



}
