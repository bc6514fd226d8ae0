package cn.lordara.jtang;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.hjq.toast.ToastUtils;
import com.stardust.app.GlobalAppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存登录用户信息，记录打开的界面
 */
public class App extends Application {

    private static App app;
    private final List<Activity> activities = new ArrayList<>();
    private Handler handler;
    private SharedPreferences userPrefs;

    /**
     * 绑定的手机号
     */
    public String wet_phone;
    public boolean b_Game;
    public boolean game_dialog;
    private boolean rank_b;
    private String nologin = "000";

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        handler = new Handler(Looper.getMainLooper());
        userPrefs = getSharedPreferences("user", Context.MODE_PRIVATE);
        wet_phone = userPrefs.getString("wet_phone", "");
        ToastUtils.init(this);
        GlobalAppContext.set(this);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public boolean isLogin() {
        return !getUserId_2().isEmpty();
    }

    /**
     * 退出登录，清除用户信息
     */
    public void exitLogin(Context context) {
        userPrefs.edit().clear().apply();
        wet_phone = "";
    }

    public void runOnMainUi(MyRunnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    public static class MyRunnable implements Runnable {
        @Override
        public void run() {
        }
    }

    private void put(String key, String value) {
        userPrefs.edit().putString(key, value).apply();
    }

    private String get(String key) {
        return userPrefs.getString(key, "");
    }

    public void setUserId(String token) {
        put("token", token);
    }

    public String getUserId_2() {
        return get("token");
    }

    public void setUser(String nick) {
        put("nick", nick);
    }

    public String getUser_2() {
        return get("nick");
    }

    public void setUuid(String uuid) {
        put("uuid", uuid);
    }

    public String getUuid() {
        return get("uuid");
    }

    public void setAccount(String account) {
        put("account", account);
    }

    public String getAccount() {
        return get("account");
    }

    public void setWet_phone(String phone) {
        wet_phone = phone == null ? "" : phone;
        put("wet_phone", wet_phone);
    }

    public void setGender(String gender) {
        put("gender", gender);
    }

    public String getGender() {
        return get("gender");
    }

    public void setHeadiamg(String url) {
        put("head", url);
    }

    public String getHeadiamg() {
        return get("head");
    }

    public void setSignature(String signature) {
        put("signature", signature);
    }

    public void setBirthday(String birthday) {
        put("birthday", birthday);
    }

    public void setRank_b(boolean rank_b) {
        this.rank_b = rank_b;
    }

    public String getNologin() {
        return nologin;
    }

    public void setNologin(String nologin) {
        this.nologin = nologin;
    }

    public void setGame_dialog(boolean game_dialog) {
        this.game_dialog = game_dialog;
    }
}
