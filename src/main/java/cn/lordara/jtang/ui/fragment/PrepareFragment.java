/*
 * Drives the screen where the user gets ready and then starts earning. It chooses between a
 * first-run and a normal money layout, shows the first announcement, and enables the start button
 * only when the app's accessibility service is on. On each resume, updateBtn sets the two buttons
 * and sets skip_robot to 2 once the service is on. onResume may then jump to the next screen a
 * single time, guarded by the persisted now_robot flag. A persisted open_wza flag, cleared when
 * storage permission is requested, makes resume and visibility changes show the accessibility
 * prompt dialog, and new users get a two-step highlight guide over the prepare button and then the
 * money button.
 */
package cn.lordara.jtang.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.helper.DoubleClickHelper;
import cn.lordara.jtang.permission.DialogWindowManager;
import cn.lordara.jtang.permission.FloatWindowManager;
import cn.lordara.jtang.tool.AccessibilityServiceTool;
import cn.lordara.jtang.tool.WalletUtils;
import cn.lordara.jtang.ui.BaseImpl.AnnounceView;
import cn.lordara.jtang.ui.BasePresenter.AnnouncePresenter;
import cn.lordara.jtang.ui.activity.HomeActivity;
import cn.lordara.jtang.ui.base.MyFragment;
import cn.lordara.jtang.ui.baseModel.announceModel;
import cn.lordara.jtang.ui.component.PrepareComponent;
import cn.lordara.jtang.ui.component.PrepareComponent1;
import cn.lordara.jtang.ui.manager.DialogManager;
import cn.lordara.jtang.ui.util.SharedPrefsUtil;
import cn.lordara.jtang.ui.widget.WaveHelper;
import cn.lordara.jtang.utils.PreferenceUtil;
import cn.lordara.jtang.utils.SpUtils;
import cn.lordara.jtang.utils.StringUtil;
import cn.lordara.jtang.utils.V;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.gelitenight.waveview.library.WaveView;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class PrepareFragment
        extends MyFragment<HomeActivity>
        implements AnnounceView {

    // Views are bound by PrepareFragment_ViewBinding
    ImageView ivBg;

    TextView tvPrepare;

    TextView tvMoney;

    ScrollView svPrepare;

    TitleBar tbTitle;

    TextView tvNotive;

    LinearLayout llNotice;

    TextView tvTop;

    ImageView ivCircleBg;

    ImageView ivCircleLine;

    TextView tvTotalMoney;

    TextView tvTotalMoneyTag;

    LinearLayout llTotalMoney;

    TextView tvTotalMoneyTitle;

    TextView tvTodayMoneyTitle;

    TextView tvTodayMoney;

    RelativeLayout rlMoney;

    WaveView ivBolangxian;

    LinearLayout llMoneyNormal;
    TextView tvXingyunNum;
    TextView numberRvTotal;
    LinearLayout llMoneyFirst;

    private WaveHelper mWaveHelper;

    /**
     * Notified by gotoGetMoney to move on to the next screen; while it is null, a tap on the money
     * button does nothing beyond the service check.
     */
    private Change2DouyinListener change2DouyinListener;

    public void setChange2DouyinListener(Change2DouyinListener change2DouyinListener) {
        this.change2DouyinListener = change2DouyinListener;
    }

    /**
     * Called after the user taps the button of the prompt dialog built in initView, right after
     * the accessibility settings are opened, so it has to be set before that dialog can be
     * clicked.
     */
    private DialogCallback dialogCallback;

    public void setDialogListener(DialogCallback callback) {
        this.dialogCallback = callback;
    }

    public static PrepareFragment newInstance() {
        return new PrepareFragment();
    }

    /**
     * Accessibility prompt created once in initView and reused by
     * showAccessibilitySettingPromptIfDisabled, which shows or dismisses it.
     */
    private Dialog dialog;
    /**
     * One-shot guard so that onResume shows the prompt for a false open_wza flag at most once
     * after each initView.
     */
    public boolean b_wza;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_prepare;
    }

    @Override
    protected void initView() {
        // Re-arms the one-shot prompt check in onResume for this newly built view.
        b_wza = true;
        //实例化公告接口
        presenter = new AnnouncePresenter(mActivity);
        // The fragment is registered as the view before the request so the presenter can hand its
        // result to GetDate.
        presenter.setAnnounceView(this);
        presenter.GetAnnounce(mActivity);

        initNotice();
        controlMoneyLayout();

        // The dialog's button opens the system accessibility settings and then notifies
        // dialogCallback.
        dialog = DialogManager.GifDialog(mActivity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccessibilityServiceTool.enableAccessibilityService();
                dialogCallback.back();
            }
        });

        // Starts in state 1 with now_robot cleared, so the automatic jump in onResume can happen
        // once after the service is turned on.
        skip_robot = 1;
        SharedPrefsUtil.putWallet(mActivity,"now_robot",0);

        // open_wza defaults to true and only reads false after a storage permission request; in
        // that case the prompt appears while the service is still off.
        Boolean is_wza = (Boolean) SpUtils.get(mActivity, "open_wza", true);
        if (!is_wza) {
            showAccessibilitySettingPromptIfDisabled();
        }

    }

    /**
     * Saved as soon as the first-run layout is chosen, so that layout appears only on the first
     * initView after install.
     */
    private void saveMoneyFirstTag(){
        PreferenceUtil.commitBoolean("jtang_money_first",true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Re-checked whenever the fragment becomes visible again, because the service state can
        // change while it is hidden.
        if (!hidden) {
            Boolean is_wza = (Boolean) SpUtils.get(mActivity, "open_wza", true);
            if (!is_wza) {
                showAccessibilitySettingPromptIfDisabled();
            }
        }
    }

    private boolean moneyFirstHasShow(){
        return PreferenceUtil.getBoolean("jtang_money_first",false);
    }

    /**
     * Example: on a fresh install the flag reads false, so the flag is saved and the first-run
     * layout is shown; every later initView takes the normal branch with the wave, the rotating
     * ring and the wallet total.
     */
    private void controlMoneyLayout() {
        boolean firstLayoutShown = moneyFirstHasShow();
        if(firstLayoutShown){
            showMoneyNormalLayout();
            hideMoneyFirstLayout();

            initWave();
            startCircleAnima();
            initTotalIncome();
        }else{
            saveMoneyFirstTag();
            showMoneyFirstLayout();
            hideMoneyNormalLayout();

            initMoneyFirstData();
        }

    }

    private void showMoneyFirstLayout(){
        if(llMoneyFirst!=null){
            llMoneyFirst.setVisibility(View.VISIBLE);
        }
    }

    private void hideMoneyFirstLayout(){
        if(llMoneyFirst!=null){
            llMoneyFirst.setVisibility(View.GONE);
        }
    }

    private void showMoneyNormalLayout(){
        if(llMoneyNormal!=null){
            llMoneyNormal.setVisibility(View.VISIBLE);
        }
    }

    private void hideMoneyNormalLayout(){
        if(llMoneyNormal!=null){
            llMoneyNormal.setVisibility(View.GONE);
        }
    }

    private void initTotalIncome() {
        tvTotalMoney.setText(StringUtil.formatDoublePointTwo(
                WalletUtils.getInstance().getTotalIncome()));
    }

    /**
     * Fills the first-run layout with fixed literal figures rather than wallet data.
     */
    private void initMoneyFirstData() {
        tvXingyunNum.setText("1999");
        numberRvTotal.setText("88784896.9");
    }

    /**
     * All three colors are white with small alpha values (0x01, 0x09, 0x16), so the border is
     * almost invisible and the back wave is the most opaque layer. The WaveHelper created here is
     * started in onResume and cancelled in onPause.
     */
    private void initWave() {
        int borderColor = Color.parseColor("#01FFFFFF");
        int frontColor = Color.parseColor("#09FFFFFF");
        int behindColor = Color.parseColor("#16FFFFFF");
        ivBolangxian.setBorder(0, borderColor);
        ivBolangxian.setWaveColor(frontColor, behindColor);
        mWaveHelper = new WaveHelper(ivBolangxian);
    }

    private void initNotice() {
        // Marks the notice text as selected; Android only runs a marquee ellipsize while the
        // TextView is selected.
        tvNotive.setSelected(true);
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

    @Override
    public void onPause() {
        super.onPause();
        // mWaveHelper stays null when the first-run layout was chosen, because initWave only runs
        // in the normal branch.
        if (mWaveHelper != null) {
            mWaveHelper.cancel();
        }
    }

    private Handler handler =new Handler();
    /**
     * Set to 1 by initView and after the automatic jump, and to 2 by updateBtn once the service is
     * on; onResume only jumps in state 2.
     */
    public int skip_robot;

    /**
     * Shows the shared dialog when the service is off, and closes it if it is open once the
     * service is on; initView must have built the dialog first.
     */
    private void showAccessibilitySettingPromptIfDisabled() {
        if (AccessibilityServiceTool.isAccessibilityServiceEnabled(requireActivity())) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } else {
            dialog.show();
        }
    }

    /**
     * Persisted counter, incremented before each show, so it survives app restarts.
     */
    private void saveVideoPlayTag(){
        int count = getVideoPlayCount();
        PreferenceUtil.commitInt("jtang_play_count",count+1);
    }

    private int getVideoPlayCount(){
        return PreferenceUtil.getInt("jtang_play_count",0);
    }

    /**
     * True while at most three plays are recorded and none happened in this instance. For example,
     * a count of 3 still allows a fourth play, but 4 does not.
     */
    private boolean needPlayVideo(){
        return getVideoPlayCount()<=3&&!thisTimeHasPlay;
    }

    private boolean thisTimeHasPlay = false;

    /**
     * The play is recorded first so that needPlayVideo turns false at once for this instance; the
     * dialog shown here is a new one, separate from the dialog field.
     */
    private void showVideo() {
        saveVideoPlayTag();
        thisTimeHasPlay = true;
        DialogManager.GifDialog(mActivity,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转系统无障碍服务设置
                        AccessibilityServiceTool.enableAccessibilityService();
                    }
                }).show();
    }

    /**
     * Both buttons reach this through the view binding; taps that DoubleClickHelper reports as a
     * double click are dropped before the switch.
     */
    public void onClick(View view) {
        if (DoubleClickHelper.isOnDoubleClick()) {
            return;
        }

        switch (view.getId()) {

            case R.id.tv_prepare:
                MobclickAgent.onEvent(mActivity, "Um_Onclick_prepare");

                // Without storage permission, open_wza is set false and the permission is
                // requested with code 200. The accessibility prompt then waits for a later
                // onResume or visibility change to read the flag.
                if (ContextCompat.checkSelfPermission(mActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    SpUtils.put(mActivity, "open_wza", false);

                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            200);
                } else {
                    //需要判断有没有打开权限
                    showAccessibilitySettingPromptIfDisabled();
                }
                break;


            case R.id.tv_money:
                gotoGetMoney();
                break;
        }
    }

    /**
     * While the service is off, it refuses with a toast. Otherwise it logs an analytics event and
     * hands off to change2DouyinListener, and both steps are skipped when no listener is set.
     */
    private void gotoGetMoney(){
        if (!AccessibilityServiceTool.isAccessibilityServiceEnabled(requireActivity())){
            ToastUtils.show("请先准备");
            return;
        }

        if(change2DouyinListener!=null){
            MobclickAgent.onEvent(mActivity, "Um_Event_StartClick");
            change2DouyinListener.gotoDouyinFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // updateBtn must run first, because it is what sets skip_robot to 2 for the check below.
        updateBtn();
        if (AccessibilityServiceTool.isAccessibilityServiceEnabled(requireActivity())) {
            // Once the service is on, the floating prompt window from DialogWindowManager is
            // closed.
            DialogWindowManager.getInstance().dismissWindow();

            // Example: the user comes back from settings with the service on, so updateBtn sets
            // skip_robot to 2 while now_robot is still 0 from initView. gotoGetMoney then runs,
            // and now_robot is set to 1 so that later resumes, which set skip_robot back to 2, do
            // not jump again.
            if (skip_robot == 2) {
                int nowRobot = SharedPrefsUtil.getWallet(mActivity, "now_robot");
                if (nowRobot == 0) {
                    gotoGetMoney();
                    skip_robot = 1;
                    SharedPrefsUtil.putWallet(mActivity, "now_robot", 1);
                }
            }
        }

        if (mWaveHelper != null) {
            mWaveHelper.start();
        }

        if (AccessibilityServiceTool.isAccessibilityServiceEnabled(requireActivity())) {
            MobclickAgent.onEvent(mActivity, "Um_Onclick_ON");
        }

        Boolean is_wza = (Boolean) SpUtils.get(mActivity, "open_wza", true);
        if (!is_wza) {
            // b_wza is cleared right after, so this resume prompt shows at most once per initView.
            if(b_wza){
                showAccessibilitySettingPromptIfDisabled();

                b_wza = false;
            }
        }

        // The floating window is closed only when both stored run names are empty or equal to the
        // literal default text.
        if ((SharedPrefsUtil.getRunName(mActivity, "runName").isEmpty() || SharedPrefsUtil.getRunName(mActivity, "runName").equals("该目标"))
                && (SharedPrefsUtil.getRunName(mActivity, "linkin_runName").isEmpty() || SharedPrefsUtil.getRunName(mActivity, "linkin_runName").equals("该目标"))) {
            FloatWindowManager.getInstance().dismissWindow();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Fades out and hides the rotating ring so that its repeating animation is replaced and
        // stops.
        clearCircleAnima();
    }

    /**
     * The two buttons always toggle in opposition: with the service on, money is enabled and
     * prepare disabled, and with the service off, the reverse.
     */
    private void updateBtn() {
        if (AccessibilityServiceTool
                .isAccessibilityServiceEnabled(requireActivity())) {
            setMakeMoneyBtnEnable();
            skip_robot = 2;
        } else {
            setMakeMoneyBtnGrey();
        }
    }

    private void setMakeMoneyBtnGrey() {
        V.setViewEnable(tvMoney, false);
        V.setViewEnable(tvPrepare, true);

        // new_prepare defaults to true and is cleared inside the task delayed by 1000 ms, so the
        // guide runs once per install.
        Boolean is_new = (Boolean) SpUtils.get(mActivity, "new_prepare", true);
        if (is_new) {
            App.getApp().runOnMainUi(new App.MyRunnable() {
                @Override
                public void run() {
                    super.run();
                    SpUtils.put(mActivity, "new_prepare", false);

                    GuideBuilder builder = new GuideBuilder();
                    builder.setTargetView(tvPrepare)
                            .setAlpha(150)
                            .setHighTargetCorner(20)
                            .setHighTargetPadding(10);
                    builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                        @Override
                        public void onShown() {
                        }

                        @Override
                        public void onDismiss() {
                            MobclickAgent.onEvent(mActivity, "Um_NewPrepare");

                            // The second guide step is chained 500 ms after the first one closes.
                            App.getApp().runOnMainUi(new App.MyRunnable() {
                                @Override
                                public void run() {
                                    super.run();
                                    showGuideView2();
                                }
                            }, 500);
                        }
                    });
                    builder.addComponent(new PrepareComponent1());
                    Guide guide = builder.createGuide();
                    guide.show(mActivity);
                }
            }, 1000);
        }
    }

    /**
     * The second guide step highlights the money button; closing it repeats the
     * permission-then-prompt logic of a tap on the prepare button.
     */
    private void showGuideView2() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(tvMoney)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                MobclickAgent.onEvent(mActivity, "Um_NewPrepare");

                if (ContextCompat.checkSelfPermission(mActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    SpUtils.put(mActivity, "open_wza", false);

                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            200);
                } else {
                    //需要判断有没有打开权限
                    showAccessibilitySettingPromptIfDisabled();
                }
            }
        });
        builder.addComponent(new PrepareComponent());

        Guide guide = builder.createGuide();
        guide.show(mActivity);
    }

    private void setMakeMoneyBtnEnable() {
        V.setViewEnable(tvMoney, true);
        V.setViewEnable(tvPrepare, false);
    }

    /**
     * Makes the ring visible and spins it with a linear interpolator so that the rotation speed
     * stays constant.
     */
    private void startCircleAnima() {
        if (ivCircleLine != null) {
            ivCircleLine.setVisibility(View.VISIBLE);
        }

        Animation operatingAnim = AnimationUtils.loadAnimation(requireActivity(), R.anim.version_image_rotate);
        operatingAnim.setInterpolator(new LinearInterpolator());
        ivCircleLine.startAnimation(operatingAnim);
    }

    private void clearCircleAnima() {
        // The fade-out below hides the ring when it ends.
        if (ivCircleLine == null) {
            return;
        }

        // A 20 ms fade from fully opaque to transparent; starting it on the view replaces the
        // running rotation.
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(20);
        if (ivCircleLine.getVisibility() == View.VISIBLE) {
            hideRlBack(ivCircleLine, fadeOut);
        }
    }

    /**
     * The listener hides the view and then clears the animation, so the view ends up gone with no
     * animation attached.
     */
    private void hideRlBack(final View view, AlphaAnimation fadeOut) {
        //重置动画效果
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(fadeOut);
    }

    private AnnouncePresenter presenter;

    @Override
    public void GetDate(announceModel model) {
        // Only the first announcement in the list is shown; an empty list keeps the text as it is.
        if (!model.getData().getAnnounces().isEmpty()) {
            tvNotive.setText(
                    model.getData().getAnnounces().get(0)
                            .getContent()
            );
        }
    }


}
