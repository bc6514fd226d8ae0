/*
 * Runs the account and settings tab of the home activity. It shows either the logged-in user's
 * masked name, id and avatar or a login prompt, sends row taps to other screens, and mirrors the
 * floating-window and accessibility-service state in two switches. initView reads stored flags and
 * builds the presenters. onResume refreshes the header, sends login-related requests when flags
 * allow, and schedules delayed screen switches; onHiddenChanged re-syncs the switches. Presenter
 * results come back through the VersionView and ShareView callbacks, and the ButterKnife bindings
 * exist only between onCreateView and onDestroyView.
 */
package cn.lordara.jtang.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.listener.FloatWindowListener;
import cn.lordara.jtang.permission.FloatWindowManager;
import cn.lordara.jtang.tool.AccessibilityServiceTool;
import cn.lordara.jtang.ui.BaseImpl.ShareView;
import cn.lordara.jtang.ui.BaseImpl.login.VersionView;
import cn.lordara.jtang.ui.BasePresenter.SharePresenter;
import cn.lordara.jtang.ui.BasePresenter.login.codelogin;
import cn.lordara.jtang.ui.BasePresenter.version;
import cn.lordara.jtang.ui.activity.AbutUsActivity;
import cn.lordara.jtang.ui.activity.AllExpressActivity;
import cn.lordara.jtang.ui.activity.ContactActivty;
import cn.lordara.jtang.ui.activity.HomeActivity;
import cn.lordara.jtang.ui.activity.HtmlWebActivity;
import cn.lordara.jtang.ui.activity.MineUserActivity;
import cn.lordara.jtang.ui.activity.Phone_Activity;
import cn.lordara.jtang.ui.activity.RunLogActivity;
import cn.lordara.jtang.ui.activity.ServiceActiviy;
import cn.lordara.jtang.ui.activity.ShareActivity;
import cn.lordara.jtang.ui.activity.ShareWetActivity;
import cn.lordara.jtang.ui.activity.Wet_Login_Activity;
import cn.lordara.jtang.ui.base.MyFragment;
import cn.lordara.jtang.ui.baseModel.InviteCodeModel;
import cn.lordara.jtang.ui.baseModel.KaiSetModel;
import cn.lordara.jtang.ui.baseModel.ShareModel;
import cn.lordara.jtang.ui.baseModel.versionModel;
import cn.lordara.jtang.ui.manager.DialogManager;
import cn.lordara.jtang.ui.manager.ToastManager;
import cn.lordara.jtang.ui.manager.UIManager;
import cn.lordara.jtang.ui.update.UpdateAppManager;
import cn.lordara.jtang.ui.update.model.UpdateAppBean;
import cn.lordara.jtang.ui.util.AppUtils;
import cn.lordara.jtang.ui.util.SharedPrefsUtil;
import cn.lordara.jtang.ui.util.StringUtils;
import cn.lordara.jtang.ui.util.TimeDown;
import cn.lordara.jtang.ui.widget.SwitchButton;
import cn.lordara.jtang.utils.PGLog;
import cn.lordara.jtang.utils.SpUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.bar.TitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置(登录)页面
 */
public class MySettingFragment extends MyFragment<HomeActivity> implements VersionView, ShareView {

    TitleBar tbTitle;

    Unbinder unbinder;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.mine_login)
    TextView mineLogin;

    @BindView(R.id.fm_login)
    TextView fmLogin;

    @BindView(R.id.ll_update)
    LinearLayout llUpdate;

    @BindView(R.id.ll_wenti)
    LinearLayout llWenti;

    @BindView(R.id.statusBar)
    View statusBar;

    @BindView(R.id.ll_service_word)
    LinearLayout llServiceWord;

    /**
     * Bound to the tv_abut row that onViewClicked handles under the same id; initView shows or
     * hides it together with its viewWza divider.
     */
    @BindView(R.id.tv_abut)
    LinearLayout llWuZhA;

    @BindView(R.id.ll_tv_run_log)
    LinearLayout tvRunLog;

    @BindView(R.id.tv_share_wx)
    LinearLayout tvShareWx;

    @BindView(R.id.tv_update_app)
    TextView tvUpdateApp;

    @BindView(R.id.tv_update_app_title)
    TextView tvUpdateAppTitle;

    @BindView(R.id.tv_window_title)
    TextView tvWindowTitle;

    @BindView(R.id.tv_barrier_free_title)
    TextView tvBarrierFreeTitle;

    @BindView(R.id.sb_window)
    SwitchButton sbWindow;

    @BindView(R.id.sb_barrier_free)
    SwitchButton sbBarrierFree;

    @BindView(R.id.tv_bd_phone)
    LinearLayout tvBdPhone;

    /**
     * Divider under the phone-binding row; onResume always sets it to the same visibility as
     * tvBdPhone.
     */
    @BindView(R.id.view_bd_phone)
    View phoneView;

    @BindView(R.id.du_file)
    TextView duFile;

    @BindView(R.id.xie_file)
    TextView textFile;

    @BindView(R.id.look_file)
    TextView lookFile;

    @BindView(R.id.exit_btn)
    TextView exitBtn;
    @BindView(R.id.view_wza)
    View viewWza;
    @BindView(R.id.view_log)
    View viewLog;
    @BindView(R.id.view_share)
    View viewShare;
    @BindView(R.id.view_service_word)
    View viewServiceWord;
    @BindView(R.id.view_ll_wenti)
    View viewLlWenti;


    /**
     * xieFileTime holds the timestamp recorded by a tap on xie_file; a later tap on du_file
     * measures the time from it to now.
     */
    private String s, xieFileTime;
    private final static int REQUEST_PHONE_STATE = 1001;
    /**
     * Both flags are read once in initView and default to true when nothing is stored; onResume
     * uses them to decide whether to send the stored code and the device id.
     */
    private boolean firstLogin, android_login;

    /**
     * Supplied by the host through the setter below; the window switch and the about row use it to
     * show the floating window, and the switch skips the call when it is null.
     */
    private FloatWindowListener floatWindowListener;

    public void setFloatWindowListener(FloatWindowListener floatWindowListener) {
        this.floatWindowListener = floatWindowListener;
    }

    public static MySettingFragment newInstance() {
        return new MySettingFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fm_setting;
    }


    @Override
    protected void initData() {
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    /**
     * Built in initView: loginPresenter serves the onResume requests, sharePresenter the share
     * row, and the update bean and manager are reused for every update dialog.
     */
    private codelogin loginPresenter;
    private RequestOptions requestOptions;
    private UpdateAppManager updateAppManager;
    private UpdateAppBean updateAppBean;
    private SharePresenter sharePresenter;

    @Override
    protected void initView() {
        // Resetting the count to 0 means the delayed jump to the express list in onResume fires
        // only if the stored value becomes 1 or more after the view is created.
        SharedPrefsUtil.putjifen(mActivity, "LookExpress", 0);
        firstLogin = (boolean) SpUtils.get(mActivity, "first_login", true);
        android_login = (boolean) SpUtils.get(mActivity, "android_login", true);
        loginPresenter = new codelogin(mActivity);
        // A stored type of 0 shows five row-and-divider pairs (run log, share, about, tutorial,
        // FAQ); any other value hides all of them.
        if (SharedPrefsUtil.getTunType(mActivity, "getActivity") == 0) {
            tvRunLog.setVisibility(View.VISIBLE);
            tvShareWx.setVisibility(View.VISIBLE);
            llWuZhA.setVisibility(View.VISIBLE);
            viewWza.setVisibility(View.VISIBLE);
            viewLog.setVisibility(View.VISIBLE);
            viewShare.setVisibility(View.VISIBLE);
            llServiceWord.setVisibility(View.VISIBLE);
            viewServiceWord.setVisibility(View.VISIBLE);
            llWenti.setVisibility(View.VISIBLE);
            viewLlWenti.setVisibility(View.VISIBLE);
        } else {
            tvRunLog.setVisibility(View.GONE);
            tvShareWx.setVisibility(View.GONE);
            llWuZhA.setVisibility(View.GONE);
            viewWza.setVisibility(View.GONE);
            viewLog.setVisibility(View.GONE);
            viewShare.setVisibility(View.GONE);
            llServiceWord.setVisibility(View.GONE);
            viewServiceWord.setVisibility(View.GONE);
            llWenti.setVisibility(View.GONE);
            viewLlWenti.setVisibility(View.GONE);
        }
        sharePresenter = new SharePresenter(mActivity);
        sharePresenter.setShareView(this);
        // Called after the bound views exist; it syncs both switches before attaching listeners,
        // so the first sync cannot trigger a show or dismiss.
        initSwitchBtn();
        updateAppManager = new UpdateAppManager();
        updateAppBean = new UpdateAppBean();
        // The logo drawable replaces the avatar when the image load in updateView fails.
        requestOptions = new RequestOptions().error(R.drawable.new_login_logo);
        // The label is the fixed title with the installed version name appended, so the row shows
        // which version will be compared.
        tvUpdateAppTitle.setText("检查版本更新" + AppUtils.getVersionName(mActivity));
    }

    /**
     * Dispatches on the clicked view's id; any id without a case throws IllegalStateException, so
     * a newly clickable view routed here needs its own case.
     */
    public void onViewClicked(View view) {
        Map<String, Object> maps;
        switch (view.getId()) {
            case R.id.iv_image_contact:
                UIManager.switcher(mActivity, ContactActivty.class);
                break;
            case R.id.ll_login:
                // Logged-in users go to their profile; otherwise an analytics event is recorded
                // and the login screen opens.
                if (App.getApp().isLogin()) {
                    UIManager.switcher(mActivity, MineUserActivity.class);
                } else {
                    MobclickAgent.onEvent(mActivity, "Um_Event_ClickRegister");
                    UIManager.switcher(mActivity, Wet_Login_Activity.class);
                }
                break;
            case R.id.ll_update:
                // A new presenter is created for each tap and registered with this fragment, so
                // the server's answer arrives in GetVer.
                version versionPresenter = new version(mActivity);
                versionPresenter.setVersionView(this);
                versionPresenter.GetVer(mActivity);
                break;
            case R.id.ll_wenti:
                // HtmlWebActivity receives its page title and address through this map, under the
                // keys title and htmlUrl.
                maps = new HashMap<>();
                maps.put("title", "常见问题");
                maps.put("htmlUrl","https://www.example-app.example/a/chanpinjieshao/changjianwenti/");
                UIManager.switcher(mActivity, maps, HtmlWebActivity.class);
                break;
            case R.id.tv_contact:
                UIManager.switcher(mActivity, ServiceActiviy.class);
                break;
            case R.id.ll_service_word:
                maps = new HashMap<>();
                maps.put("title", "使用教程");
                maps.put("htmlUrl","https://m.example-app.example");
                UIManager.switcher(mActivity, maps, HtmlWebActivity.class);
                break;
            case R.id.tv_abut:
                // Shows the floating window first, then opens the about screen.
                floatWindowListener.showWindow();
                UIManager.switcher(mActivity, AbutUsActivity.class);
                break;
            case R.id.ll_tv_run_log:
                UIManager.switcher(mActivity, RunLogActivity.class);
                break;
            case R.id.tv_share_wx:
                // Sharing needs a login: the hint dialog's confirm opens the login screen, cancel
                // does nothing, and the return skips the share request.
                if (!App.getApp().isLogin()) {
                    DialogManager.showHintDialog(mActivity, "请先登录", new DialogManager.ResultCallBack() {
                        @Override
                        public void callback() {
                            UIManager.switcher(mActivity, Wet_Login_Activity.class);
                        }

                        @Override
                        public void cancelback() {
                        }
                    });
                    return;
                }
                // Type 1 is passed with the request and handed back to GetShareData, which opens
                // the share screen on success.
                sharePresenter.GetData(mActivity, 1);
                break;
            case R.id.tv_bd_phone:
                if (!App.getApp().isLogin()) {//未登录
                    DialogManager.showHintDialog(mActivity, "请先登录", new DialogManager.ResultCallBack() {
                        @Override
                        public void callback() {
                            UIManager.switcher(mActivity, Wet_Login_Activity.class);
                        }

                        @Override
                        public void cancelback() {
                        }
                    });
                    return;
                }
                // An account that is already a mobile number gets a toast instead of the
                // phone-binding screen.
                if (AppUtils.isMobile(App.getApp().getAccount())){
                    ToastManager.showToast(mActivity,"已是手机号登录，无需绑定");
                }else {
                    UIManager.switcher(mActivity, Phone_Activity.class);
                }
                break;
            case R.id.du_file:
                // Computes the difference between the current time and the time recorded by the
                // last xie_file tap.
                TimeDown.ChaTime(TimeDown.NowTime(), xieFileTime);
                break;
            case R.id.exit_btn:
                // Clears the login state before returning to the home activity, so the home screen
                // starts logged out.
                App.getApp().exitLogin(mActivity);
                //退出到主页
                UIManager.switcher(mActivity, HomeActivity.class);
                break;

            case R.id.save_file:
                UIManager.switcher(mActivity, ShareActivity.class);
                break;
            case R.id.xie_file:
                xieFileTime = TimeDown.NowTime();
                break;
            case R.id.det_file://长文本
                // Builds a JSON-style array by hand: for the four items, index 0 writes the
                // opening bracket and first object, indexes 1 and 2 each add a comma and an
                // object, and index 3 adds the last object plus the closing bracket; the result is
                // only logged.
                StringBuffer stringBuffer = new StringBuffer();
                ArrayList<String> list = new ArrayList<>();
                list.clear();
                list.add("8-双11购物红bao，zui高8888元，fu至5¢2CNZXFgZ5vm₳:/ 打開tao寶:/");
                list.add("59 2:/￥CUinXv3mqUD￥麦快助我领红包！");
                list.add("3");
                list.add("4");
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        stringBuffer.append("[{\"type\":\"" + list.get(i) + "\"}");
                    } else if (i == (list.size() - 1)) {
                        stringBuffer.append(",{\"type\":\"" + list.get(i) + "\"}]");
                    } else {
                        stringBuffer.append(",{\"type\":\"" + list.get(i) + "\"}");
                    }
                }
                Log.e("StringBuffer", stringBuffer.toString());
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    private void initSwitchBtn() {
        syncBarrierFree();
        syncWindow();
        // Turning the switch on asks the listener to show the floating window; turning it off
        // dismisses the window through the manager directly.
        sbWindow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    if (floatWindowListener != null){
                        floatWindowListener.showWindow();
                    }
                } else {
                    FloatWindowManager.getInstance().dismissWindow();
                }
            }
        });

        // Uses a click listener rather than a checked listener: a tap only opens the animated
        // guide dialog, and that dialog's button calls the tool to enable the accessibility
        // service.
        sbBarrierFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogManager.GifDialog(mActivity, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 跳转开启页面
                        AccessibilityServiceTool.enableAccessibilityService();
                    }
                }).show();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        PGLog.e("MySettingFragment => ", "onResume" + App.getApp().getUuid());
        updateView();

        // Sends the stored content only when the first-login flag is set, the user is logged in
        // and the value has exactly six characters; a null or other-length value sends nothing.
        if (firstLogin) {
            if (App.getApp().isLogin()) {
                if (SharedPrefsUtil.getValue(mActivity, "content") != null) {
                    if (SharedPrefsUtil.getValue(mActivity, "content").length() == 6) {
                        loginPresenter.SendCode(mActivity, SharedPrefsUtil.getValue(mActivity, "content"));
                    }
                }

            }
        }
        if (android_login) {
            if (App.getApp().isLogin()) {
                loginPresenter.SendID(mActivity);
            }
        }

        // A count of 1 or more opens the express list 1500 ms after resume, giving this screen
        // time to finish showing first.
        if (SharedPrefsUtil.getjifen(mActivity, "LookExpress") >= 1) {
            App.getApp().runOnMainUi(new App.MyRunnable() {
                @Override
                public void run() {
                    super.run();

                    UIManager.switcher(mActivity, AllExpressActivity.class);
                }
            }, 1500);

        }
        // An empty phone value shows the binding row, toasts, and opens the binding screen after
        // 500 ms, then stores the value phone. On the next resume that value keeps the row visible
        // without opening the screen again; any other non-empty value hides it.
        if (App.getApp().isLogin()) {
            if (App.getApp().wet_phone.isEmpty()) {
                tvBdPhone.setVisibility(View.VISIBLE);
                phoneView.setVisibility(View.VISIBLE);
                ToastManager.showToast(mActivity, "该账户可绑定手机号");
                App.getApp().runOnMainUi(new App.MyRunnable() {
                    @Override
                    public void run() {
                        super.run();

                        UIManager.switcher(mActivity, Phone_Activity.class);
                    }
                }, 500);
                App.getApp().setWet_phone("phone");
            } else {
                if (App.getApp().wet_phone.equals("phone")) {
                    tvBdPhone.setVisibility(View.VISIBLE);
                    phoneView.setVisibility(View.VISIBLE);
                } else {
                    tvBdPhone.setVisibility(View.GONE);
                    phoneView.setVisibility(View.GONE);
                }
            }

        } else {
            tvBdPhone.setVisibility(View.GONE);
            phoneView.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the header from the App's login state. An 11-character nickname is masked in the
     * middle, so 12345678901 becomes 123****8901 by keeping characters 0-2 and 7-10; other lengths
     * are shown unchanged.
     */
    public void updateView() {
        if (App.getApp().isLogin()) {
            String nickName = App.getApp().getUser_2();
            if (nickName.length() == 11) {
                String maskedName = nickName.substring(0, 3) + "****" + nickName.substring(7, nickName.length());
                mineLogin.setText("Hi " + maskedName);
            } else {
                mineLogin.setText("Hi " + nickName);
            }
            exitBtn.setVisibility(View.VISIBLE);
            fmLogin.setText("ID: " + StringUtils.getStr(App.getApp().getUserId_2()));
            // Loads the user's avatar with the options from initView, so a failed load falls back
            // to the logo.
            Glide.with(this).load(App.getApp().getHeadiamg()).apply(requestOptions).into(image);
        } else {
            mineLogin.setText("注册/登录");
            fmLogin.setText("登录更精彩");
            exitBtn.setVisibility(View.GONE);
            Glide.with(this).load(R.drawable.tx_wdl).into(image);
        }
    }


    // 切到这个fragment才会走这个回调
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        PGLog.e("MySettingFragment => ", "onHiddenChanged");
        // Re-syncs only when the tab becomes visible, because the window and the accessibility
        // service can change while another tab is shown.
        if (!hidden) {
            syncBarrierFree();
            syncWindow();
        }
    }

    /**
     * Sets the switch to match whether the floating window is showing at this moment.
     */
    private void syncWindow() {
        if (FloatWindowManager.getInstance().isShowing()) {
            sbWindow.setChecked(true);
        } else {
            sbWindow.setChecked(false);
        }
    }

    /**
     * While the service is enabled, the switch is checked and disabled so it cannot be used to
     * turn the service off here; otherwise it is unchecked and enabled so a tap opens the guide
     * dialog.
     */
    private void syncBarrierFree() {
        if (AccessibilityServiceTool.isAccessibilityServiceEnabled(requireActivity())) {
            sbBarrierFree.setEnabled(false);
            sbBarrierFree.setChecked(true);
        } else {
            sbBarrierFree.setEnabled(true);
            sbBarrierFree.setChecked(false);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding right after fills every @BindView field
        // before the fragment uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Required by the view interfaces; a network failure has no effect on this screen.
     */
    @Override
    public void onNetLoadingFail(boolean fail) {

    }

    @Override
    public void GetVer(versionModel versionModel) {
        // Compares server and installed version codes: installed 5 against server 6 opens the
        // update dialog, while 6 against 6 or a lower server code only shows the already-latest
        // toast. The server's force flag picks the constrained or optional dialog.
        int newVer = versionModel.getData().getVersionCode();
        int oldVer = AppUtils.getAppVersionCode(mActivity);
        if (oldVer < newVer) {
            if (versionModel.getData().isForceUpdate()) {
                setUpdateBean(versionModel, true);
            } else {
                setUpdateBean(versionModel, false);
            }
        } else {
            ToastManager.showToast(mActivity, "已是最新版");
        }
    }

    /**
     * Copies the download URL, version name and release notes into the single bean created in
     * initView, so each check overwrites the previous values before the dialog is shown.
     */
    private void setUpdateBean(versionModel versionModel, boolean forceUpdate) {
        updateAppBean.setNewApkUrl(versionModel.getData().getUrl());
        updateAppBean.setNewVersion(versionModel.getData().getVersion());
        updateAppBean.setNewContent(versionModel.getData().getInfo());
        // The force-update flag from the server becomes constraint, so a forced update's dialog
        // can't be closed; the dialog is never hidden while it downloads.
        updateAppBean.setHideDialog(false);
        updateAppBean.setConstraint(forceUpdate);

        updateAppManager.showDialogFragment(mActivity, updateAppBean);
    }

    @Override
    public void GetShareData(ShareModel shareModel, int type) {
        // Opens the share screen with the returned URL only when the result is non-null and its
        // code is 0; otherwise nothing happens.
        if (shareModel != null) {
            if (shareModel.getCode() == 0) {
                Map<String, Object> maps = new HashMap<>();
                maps.put("share_url", shareModel.getData().getUrl());
                UIManager.switcher(mActivity, maps, ShareWetActivity.class);
            }
        }
    }

    @Override
    public void GetInviteCode(InviteCodeModel inviteCodeModel) {

    }

    @Override
    public void GetKai(KaiSetModel kaiSetModel) {

    }

}
