/*
 * Runs the home screen: a seven-day sign-in strip with a points total, plus a signed-in panel and
 * a signed-out panel. The sign-in state lives in SharedPrefsUtil under three keys: "week" holds
 * the streak from 0 to 7, "date" holds the day of the month of the last sign-in, and "jifen" holds
 * the points. onResume refreshes the panels, may step a finished streak back to 6, and then calls
 * showimage to paint the strip. Tapping the sign-in view in onClick advances the streak, adds
 * points and stores today's day. Views are bound in onCreateView and unbound in onDestroyView, and
 * every click goes through onClick.
 */
package cn.lordara.jtang.ui.Newfragment;

import android.os.Bundle;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.activity.CashActivity;
import cn.lordara.jtang.ui.activity.ContactActivty;
import cn.lordara.jtang.ui.activity.Wet_Login_Activity;
import cn.lordara.jtang.ui.base.NewBaseFragment;
import cn.lordara.jtang.ui.fragment.HomeListener;
import cn.lordara.jtang.ui.manager.ToastManager;
import cn.lordara.jtang.ui.manager.UIManager;
import cn.lordara.jtang.ui.util.AppUtils;
import cn.lordara.jtang.ui.util.SharedPrefsUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * @description 首页
 */

public class HomeFragment extends NewBaseFragment {
    /**
     * The view fields below are set by the binding made in onCreateView and set back to null by
     * unbind, so they can be used only between those two calls.
     */
    TextView tvQdao;
    /**
     * These are the seven strip images, one per streak day; showimage swaps each one between its
     * bg_ and unbg_ drawable.
     */
    ImageView imageQdao1;
    ImageView imageQdao2;
    ImageView imageQdao3;
    ImageView imageQdao4;
    ImageView imageQdao5;
    ImageView imageQdao6;
    ImageView imageQdao7;
    TextView tvMineJifen;
    LinearLayout llQdao;
    RelativeLayout relNologin;
    LinearLayout llNoImage;
    private int week;
    private int monthDay;
    /**
     * This is optional; while it is null, tapping the shopping view does nothing.
     */
    private HomeListener homeListener;
    /**
     * Set in onCreateView; onDestroyView unbinds it, and a second unbind throws.
     */
    Unbinder unbinder;
    /**
     * The cash-out entry; initView hides it for one specific channel name.
     */
    LinearLayout llToMoney;

    public void setHomeListener(HomeListener homeListener) {
        this.homeListener = homeListener;
    }

    /**
     * 加个静态方法,让外部获取该Fragment的时候方便些
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        super.initView();
        // Shows the stored points, which every successful sign-in in onClick raises under the same
        // "jifen" key.
        tvMineJifen.setText("积分：" + SharedPrefsUtil.getjifen(context, "jifen"));
        // A signed-in user sees the sign-in strip, and a signed-out user sees the login prompt and
        // placeholder; onResume repeats the same check each time the fragment resumes.
        if (App.getApp().isLogin()) {
            llQdao.setVisibility(View.VISIBLE);
            relNologin.setVisibility(View.GONE);
            llNoImage.setVisibility(View.GONE);
        } else {
            relNologin.setVisibility(View.VISIBLE);
            llNoImage.setVisibility(View.VISIBLE);
            llQdao.setVisibility(View.GONE);
        }
        // Compares the Umeng channel read from the application with a fixed name; only an exact
        // match hides the cash-out entry.
        if (AppUtils.getUMENGCHANNEL(context.getApplication()).equals("xiaomi")) {
            llToMoney.setVisibility(View.GONE);
        } else {
            llToMoney.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns the inflated root. Binding has to come after it because
        // ButterKnife looks up every view inside that root.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners, so no view may be touched after this.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (App.getApp().isLogin()) {
            llQdao.setVisibility(View.VISIBLE);
            relNologin.setVisibility(View.GONE);
            llNoImage.setVisibility(View.GONE);
        } else {
            relNologin.setVisibility(View.VISIBLE);
            llNoImage.setVisibility(View.VISIBLE);
            llQdao.setVisibility(View.GONE);
        }
        // Only the day of the month is kept, so sign-in days are compared as numbers within a
        // month, not as full dates.
        Time now = new Time();
        now.setToNow();
        monthDay = now.monthDay;
        week = SharedPrefsUtil.getweek(context, "week");
        // Steps a finished streak of 7 back to 6 once a later day of the month arrives, so the
        // next sign-in reaches 7 again and pays 500 points. For example, week 7, date 10 and today
        // 11 give week 6.
        if (SharedPrefsUtil.getweek(context, "week") >= 7 && monthDay > SharedPrefsUtil.getdate(context, "date")) {
            SharedPrefsUtil.putweek(context, "week", 6);
        }
        // Only 0 to 7 can be drawn; any other stored value is logged, and the strip keeps whatever
        // it showed before.
        if (SharedPrefsUtil.getweek(context, "week") >= 0 && SharedPrefsUtil.getweek(context, "week") <= 7) {
            showimage(SharedPrefsUtil.getweek(context, "week"));
        } else {
            Log.e("SharedPrefsUtil", "未知错误");
        }
    }

    /**
     * One handler serves all six clickable views wired by the binding class and branches on the
     * view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // Records a Umeng event and leaves the navigation to the listener; nothing happens if
            // no listener was set.
            case R.id.tv_shopping:
                if (homeListener != null) {
                    MobclickAgent.onEvent(context, "Um_Event_StartClick");
                    homeListener.gotoshopping();
                }
                break;
            case R.id.tv_qdao:
                // 获得当前时间
                Time now = new Time();
                now.setToNow();
                // This is the day of the month only, so a new month whose day number is below
                // lastDate goes to the last branch below.
                int today = now.monthDay;
                //最后一次的签到日期
                final int lastDate = SharedPrefsUtil.getdate(context, "date");
                //如果当天日期与最后一次的签到日期不一致，就可以签到
                if (lastDate < today) {
                    // The streak grows by one whatever the gap since lastDate. For example, a last
                    // sign-in on day 3 and today being day 9 moves week from 2 to 3.
                    SharedPrefsUtil.putweek(context, "week", SharedPrefsUtil.getweek(context, "week") + 1);
                    //签到效果
                    showimage(SharedPrefsUtil.getweek(context, "week"));
                    // The reward depends on the new streak: 10, 20, 30, 30, 100, 100 and 500
                    // points for 1 through 7. A value above 7 matches no branch, adds nothing, and
                    // showimage shows its error toast.
                    if (SharedPrefsUtil.getweek(context, "week") == 1) {
                        //签到一次加10积分
                        SharedPrefsUtil.putjifen(context, "jifen", SharedPrefsUtil.getjifen(context, "jifen") + 10);
                        tvMineJifen.setText("积分：" + SharedPrefsUtil.getjifen(context, "jifen"));
                    } else if (SharedPrefsUtil.getweek(context, "week") == 2) {
                        //签到一次加20积分
                        SharedPrefsUtil.putjifen(context, "jifen", SharedPrefsUtil.getjifen(context, "jifen") + 20);
                        tvMineJifen.setText("积分：" + SharedPrefsUtil.getjifen(context, "jifen"));
                    } else if (SharedPrefsUtil.getweek(context, "week") == 3) {
                        //签到一次加30积分
                        SharedPrefsUtil.putjifen(context, "jifen", SharedPrefsUtil.getjifen(context, "jifen") + 30);
                        tvMineJifen.setText("积分：" + SharedPrefsUtil.getjifen(context, "jifen"));
                    } else if (SharedPrefsUtil.getweek(context, "week") == 4) {
                        //签到一次加30积分
                        SharedPrefsUtil.putjifen(context, "jifen", SharedPrefsUtil.getjifen(context, "jifen") + 30);
                        tvMineJifen.setText("积分：" + SharedPrefsUtil.getjifen(context, "jifen"));
                    } else if (SharedPrefsUtil.getweek(context, "week") == 5) {
                        //签到一次加100积分
                        SharedPrefsUtil.putjifen(context, "jifen", SharedPrefsUtil.getjifen(context, "jifen") + 100);
                        tvMineJifen.setText("积分：" + SharedPrefsUtil.getjifen(context, "jifen"));
                    } else if (SharedPrefsUtil.getweek(context, "week") == 6) {
                        //签到一次加100积分
                        SharedPrefsUtil.putjifen(context, "jifen", SharedPrefsUtil.getjifen(context, "jifen") + 100);
                        tvMineJifen.setText("积分：" + SharedPrefsUtil.getjifen(context, "jifen"));
                    } else if (SharedPrefsUtil.getweek(context, "week") == 7) {
                        //签到一次加500积分
                        SharedPrefsUtil.putjifen(context, "jifen", SharedPrefsUtil.getjifen(context, "jifen") + 500);
                        tvMineJifen.setText("积分：" + SharedPrefsUtil.getjifen(context, "jifen"));
                    }
                    //记录签到的日期
                    SharedPrefsUtil.putdate(context, "date", today);
                    Log.e("week", SharedPrefsUtil.getweek(context, "week") + "");
                } else if (lastDate == today) {
                    //当天日期与最后一次的签到日期一致，不能签到
                    ToastManager.showToast(context, "今日已经签到");
                } else {
                    //当天日期与最后一次的签到日期不一致，可以签到
                    SharedPrefsUtil.putweek(context, "week", 1);
                    // Reached when today's day number is below lastDate, for example after a month
                    // change. The streak restarts at 1, adds 10 points and marks only the first
                    // day on the strip.
                    SharedPrefsUtil.putjifen(context, "jifen", SharedPrefsUtil.getjifen(context, "jifen") + 10);
                    tvMineJifen.setText("积分：" + SharedPrefsUtil.getjifen(context, "jifen"));
                    //记录签到的日期
                    SharedPrefsUtil.putdate(context, "date", today);
                    showimage(1);
                }
                break;
            case R.id.tv_gotologin:
                // Opens the login screen; when the fragment resumes, onResume reads the login
                // state again.
                UIManager.switcher(context, Wet_Login_Activity.class);
                break;
            case R.id.ll_wx:
                HashMap<String, Object> wxExtras = new HashMap<>();
                // The two contact entries differ only in this type extra: 1 here and 2 for ll_qq.
                wxExtras.put("type", 1);//第一个参数为默认键值，第二个为键值对应的内容
                UIManager.switcher(context, wxExtras, ContactActivty.class);
                break;
            case R.id.ll_qq:
                HashMap<String, Object> qqExtras = new HashMap<>();
                qqExtras.put("type", 2);//第一个参数为默认键值，第二个为键值对应的内容
                UIManager.switcher(context, qqExtras, ContactActivty.class);
                break;
            case R.id.ll_to_money:
                UIManager.switcher(context, CashActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Paints the strip for a streak of week days: the first week images get their unbg_ drawables
     * and the rest keep bg_, so 3 marks images 1 to 3. The seventh image changes only at 7, and
     * any value outside 0 to 7 shows an error toast instead.
     */
    private void showimage(int week) {
        if (week == 0) {
            imageQdao1.setImageResource(R.drawable.bg_qd_item);
            imageQdao2.setImageResource(R.drawable.bg_qd_item1);
            imageQdao3.setImageResource(R.drawable.bg_qd_item2);
            imageQdao4.setImageResource(R.drawable.bg_qd_item3);
            imageQdao5.setImageResource(R.drawable.bg_qd_item4);
            imageQdao6.setImageResource(R.drawable.bg_qd_item5);
            imageQdao7.setImageResource(R.drawable.last_qd_image);
        } else if (week == 1) {
            imageQdao1.setImageResource(R.drawable.unbg_qd_item);
            imageQdao2.setImageResource(R.drawable.bg_qd_item1);
            imageQdao3.setImageResource(R.drawable.bg_qd_item2);
            imageQdao4.setImageResource(R.drawable.bg_qd_item3);
            imageQdao5.setImageResource(R.drawable.bg_qd_item4);
            imageQdao6.setImageResource(R.drawable.bg_qd_item5);
            imageQdao7.setImageResource(R.drawable.last_qd_image);
        } else if (week == 2) {
            imageQdao1.setImageResource(R.drawable.unbg_qd_item);
            imageQdao2.setImageResource(R.drawable.unbg_qd_item1);
            imageQdao3.setImageResource(R.drawable.bg_qd_item2);
            imageQdao4.setImageResource(R.drawable.bg_qd_item3);
            imageQdao5.setImageResource(R.drawable.bg_qd_item4);
            imageQdao6.setImageResource(R.drawable.bg_qd_item5);
            imageQdao7.setImageResource(R.drawable.last_qd_image);
        } else if (week == 3) {
            imageQdao1.setImageResource(R.drawable.unbg_qd_item);
            imageQdao2.setImageResource(R.drawable.unbg_qd_item1);
            imageQdao3.setImageResource(R.drawable.unbg_qd_item2);
            imageQdao4.setImageResource(R.drawable.bg_qd_item3);
            imageQdao5.setImageResource(R.drawable.bg_qd_item4);
            imageQdao6.setImageResource(R.drawable.bg_qd_item5);
            imageQdao7.setImageResource(R.drawable.last_qd_image);
        } else if (week == 4) {
            imageQdao1.setImageResource(R.drawable.unbg_qd_item);
            imageQdao2.setImageResource(R.drawable.unbg_qd_item1);
            imageQdao3.setImageResource(R.drawable.unbg_qd_item2);
            imageQdao4.setImageResource(R.drawable.unbg_qd_item3);
            imageQdao5.setImageResource(R.drawable.bg_qd_item4);
            imageQdao6.setImageResource(R.drawable.bg_qd_item5);
            imageQdao7.setImageResource(R.drawable.last_qd_image);
        } else if (week == 5) {
            imageQdao1.setImageResource(R.drawable.unbg_qd_item);
            imageQdao2.setImageResource(R.drawable.unbg_qd_item1);
            imageQdao3.setImageResource(R.drawable.unbg_qd_item2);
            imageQdao4.setImageResource(R.drawable.unbg_qd_item3);
            imageQdao5.setImageResource(R.drawable.unbg_qd_item4);
            imageQdao6.setImageResource(R.drawable.bg_qd_item5);
            imageQdao7.setImageResource(R.drawable.last_qd_image);
        } else if (week == 6) {
            imageQdao1.setImageResource(R.drawable.unbg_qd_item);
            imageQdao2.setImageResource(R.drawable.unbg_qd_item1);
            imageQdao3.setImageResource(R.drawable.unbg_qd_item2);
            imageQdao4.setImageResource(R.drawable.unbg_qd_item3);
            imageQdao5.setImageResource(R.drawable.unbg_qd_item4);
            imageQdao6.setImageResource(R.drawable.unbg_qd_item5);
            imageQdao7.setImageResource(R.drawable.last_qd_image);
        } else if (week == 7) {
            imageQdao1.setImageResource(R.drawable.unbg_qd_item);
            imageQdao2.setImageResource(R.drawable.unbg_qd_item1);
            imageQdao3.setImageResource(R.drawable.unbg_qd_item2);
            imageQdao4.setImageResource(R.drawable.unbg_qd_item3);
            imageQdao5.setImageResource(R.drawable.unbg_qd_item4);
            imageQdao6.setImageResource(R.drawable.unbg_qd_item5);
            imageQdao7.setImageResource(R.drawable.unlast_qd_image);
        } else {
            ToastManager.showToast(context, "未知错误，请刷新");
        }
    }
}
