/*
 * Wraps the login, SMS code, version, feedback upload, announcement, online config, rank and
 * script list endpoints. A lazily built singleton owns one NetService. Each Observable-returning
 * call goes through setSubscribe, which runs it on an io thread, passes each reply through
 * RxHttpResult and delivers results on the main thread. GetScrips instead hands back a raw Call.
 */
package cn.lordara.jtang.ui.Net;

import android.content.Context;

import cn.lordara.jtang.ui.base.BaseRetrefit;
import cn.lordara.jtang.ui.baseModel.KaiSetModel;
import cn.lordara.jtang.ui.baseModel.RankModel;
import cn.lordara.jtang.ui.baseModel.ScriptsItemModel;
import cn.lordara.jtang.ui.baseModel.announceModel;
import cn.lordara.jtang.ui.baseModel.login.CodeLoginModel;
import cn.lordara.jtang.ui.baseModel.login.SmsCode;
import cn.lordara.jtang.ui.baseModel.login.Wxmodel;
import cn.lordara.jtang.ui.baseModel.versionModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Process-wide holder of a NetService built by createService(); it covers login, version, upload,
 * announcement, config and rank calls.
 */
public class NetWorks extends BaseRetrefit {
        /**
         * The private constructor builds this once, and every wrapper reuses it.
         */
        private NetService service;

        private static NetWorks instance;

        private NetWorks() {
            service = createService();
        }

        /**
         * The second null check inside the lock stops a thread that waited there from making
         * another instance.
         */
        public static NetWorks getInstance() {
            if (instance == null) {
                synchronized (NetWorks.class) {
                    if (instance == null)
                        instance = new NetWorks();
                }
            }
            return instance;
        }


        /**
         * Same chain as in NetHeadWorks: subscribing here starts the request, so each call to a
         * wrapper sends a new request.
         */
        private <T extends BaseModel1> void setSubscribe(Context context, Observable<T> observable, Observer<T> subscriber) {
            observable
                    .subscribeOn(Schedulers.io())
                    .flatMap(new RxHttpResult<T>(context))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }

        public void getSMSCode(Context context, RequestBody body,Observer<SmsCode> subscriber) {
            setSubscribe(context,service.GetSmscode(body),subscriber);
        }

        /**
         * Both SMS and password login reply with CodeLoginModel.
         */
        public void sMSCodeLgin(Context context, RequestBody body,Observer<CodeLoginModel> subscriber) {
            setSubscribe(context,service.GetCodeLogin(body),subscriber);
        }

        public void wXCodeLgin(Context context, RequestBody body, Observer<Wxmodel> subscriber) {
            setSubscribe(context,service.GetWxLogin(body),subscriber);
        }

        public void getVersion(Context context, RequestBody body, Observer<versionModel> subscriber) {
            setSubscribe(context,service.Getversion(body),subscriber);
        }


        /**
         * map supplies the form fields and list the file parts, sent together as one multipart
         * POST to /bugReport; the reply is typed as SmsCode.
         */
        public void updata(Context context,Map<String, RequestBody> map, ArrayList<MultipartBody.Part> list, Observer<SmsCode> subscriber) {
            setSubscribe(context,service.uploadFanganFile(map,list),subscriber);
        }

        public void GetAnnounce(Context context, Observer<announceModel> subscriber) {
            setSubscribe(context,service.GetAnnounce(),subscriber);
        }


        public void LoginPwd(Context context, RequestBody body, Observer<CodeLoginModel> subscriber) {
            setSubscribe(context,service.GetPwdLogin(body),subscriber);
        }

        public void GetKai(Context context, RequestBody body, Observer<KaiSetModel> subscriber) {
            setSubscribe(context,service.GetKai(body),subscriber);
        }

        /**
         * uuid becomes the only query parameter of /rank/getRank.
         */
        public void GetRank(Context context, String uuid, Observer<RankModel> subscriber) {
            setSubscribe(context,service.GetRank(uuid),subscriber);
        }

        /**
         * 脚本列表，调用方自己 enqueue
         */
        public Call<ScriptsItemModel> GetScrips() {
            // Skips setSubscribe, so neither RxHttpResult nor the thread switching applies; the
            // returned Call runs on whatever thread and callback the caller chooses.
            return service.GetScrips();
        }

}
