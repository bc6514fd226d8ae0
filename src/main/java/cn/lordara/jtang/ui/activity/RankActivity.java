/*
 * Shows a leaderboard with four period tabs, yesterday, today, last week and this week, held at
 * indices 0 to 3 as fragments inside rank_fragment. RankPresenter fetches a RankModel and answers
 * through two calls. rank_success chooses between the content and a retry view. rank_item fills
 * the top-three podium, caches the user's own entry for each period and shows the one for the
 * selected tab. Tab taps go through showFragment, which records currentIndex, restyles the tab
 * labels, refreshes the own-rank row from the cache and swaps fragments. Data is fetched in
 * initView, on a tap on the failure view and on every onRestart, and the app's login state decides
 * between the own-rank row and a login prompt.
 */
package cn.lordara.jtang.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.BaseImpl.RankView;
import cn.lordara.jtang.ui.BasePresenter.RankPresenter;
import cn.lordara.jtang.ui.base.BaseActivity;
import cn.lordara.jtang.ui.baseModel.RankModel;
import cn.lordara.jtang.ui.fragment.rank.LastWeekFragment;
import cn.lordara.jtang.ui.fragment.rank.ThisWeekFragment;
import cn.lordara.jtang.ui.fragment.rank.ToDayFragment;
import cn.lordara.jtang.ui.fragment.rank.YesDayFragment;
import cn.lordara.jtang.ui.fragment.wallet.RankViewListener;
import cn.lordara.jtang.ui.manager.UIManager;
import cn.lordara.jtang.ui.util.AppUtils;
import cn.lordara.jtang.ui.util.BackGroundImageView;
import cn.lordara.jtang.ui.util.BackGroundImageViewH;
import cn.lordara.jtang.ui.util.BackGroundImageViewT;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class RankActivity extends BaseActivity implements RankView {
    @BindView(R.id.tv_yes_day)
    TextView tvYesDay;
    @BindView(R.id.tv_to_day)
    TextView tvToDay;
    @BindView(R.id.tv_last_week)
    TextView tvLastWeek;
    @BindView(R.id.tv_this_week)
    TextView tvThisWeek;
    @BindView(R.id.rank_fragment)
    FrameLayout rankFragment;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.image_ground)
    BackGroundImageView imageGround;
    @BindView(R.id.tv_name_phb1)
    TextView tvNamePhb1;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.image_ground1)
    BackGroundImageViewT imageGround1;
    @BindView(R.id.tv_name_phb2)
    TextView tvNamePhb2;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.image_ground2)
    BackGroundImageViewH imageGround2;
    @BindView(R.id.tv_name_phb3)
    TextView tvNamePhb3;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.tv_me_rank)
    TextView tvMeRank;
    @BindView(R.id.tv_me_name)
    TextView tvMeName;
    @BindView(R.id.tv_me_money_now)
    TextView tvMeMoneyNow;
    @BindView(R.id.tv_me_money_all)
    TextView tvMeMoneyAll;
    @BindView(R.id.tv_week_time)
    TextView tvWeekTime;
    @BindView(R.id.rel_time)
    RelativeLayout relTime;
    @BindView(R.id.image_item)
    ImageView imageItem;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_no_login)
    TextView tvNoLogin;
    @BindView(R.id.ll_me_rank)
    LinearLayout llMeRank;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.ll_rank_success)
    NestedScrollView llRankSuccess;
    @BindView(R.id.ll_rank_fail)
    TextView llRankFail;
    @BindView(R.id.image_phb_back)
    ImageView imagePhbBack;
    @BindView(R.id.tv_top1)
    TextView tvTop1;
    @BindView(R.id.tv_top2)
    TextView tvTop2;
    @BindView(R.id.tv_top3)
    TextView tvTop3;
    /**
     * Fragments are kept in tab order; an index into this list is the same index used by
     * showFragment, syncDate and syncByNewChanged.
     */
    private ArrayList<Fragment> fragments;
    /**
     * This is the fragment now visible in rank_fragment, or null before the first showFragment.
     */
    private Fragment currentFragment;
    /**
     * This is the selected tab; starting at 1 makes today the first tab shown.
     */
    private int currentIndex=1;
    private RankPresenter presenter;
    /**
     * Applied to every avatar load so that a failed image falls back to new_login_logo.
     */
    private RequestOptions avatarOptions;
    /**
     * The user's own entry for each period, copied from each response by rank_item. Each is null
     * until the first response arrives, and syncDate skips a period whose entry is null.
     */
    private RankModel.DataBean.TodayBean.MyRankingBean myTodayRanking;
    private RankModel.DataBean.YesterdayBean.MyRankingBean myYesterdayRanking;
    private RankModel.DataBean.ThisWeekBean.MyRankingBean myThisWeekRanking;
    private RankModel.DataBean.LastWeekBean.MyRankingBean myLastWeekRanking;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initView() {
        super.initView();
        fragments = new ArrayList<>();
        avatarOptions = new RequestOptions().error(R.drawable.new_login_logo);
        YesDayFragment yesDayFragment = YesDayFragment.newInstance();
        // These listeners have empty bodies, so rankings the fragments report are not used by this
        // activity.
        yesDayFragment.setRankViewListener(new RankViewListener() {
            @Override
            public void RankBack(RankModel rankModel) {

            }
        });
        // The add order sets the tab indices: 0 yesterday, 1 today, 2 last week, 3 this week.
        fragments.add(yesDayFragment);
        ToDayFragment todayFragment = ToDayFragment.newInstance();
        todayFragment.setRankViewListener(new RankViewListener() {
            @Override
            public void RankBack(RankModel rankModel) {

            }
        });
        fragments.add(todayFragment);
        LastWeekFragment lastWeekFragment = LastWeekFragment.newInstance();
        lastWeekFragment.setRankViewListener(new RankViewListener() {
            @Override
            public void RankBack(RankModel rankModel) {

            }
        });
        fragments.add(lastWeekFragment);
        ThisWeekFragment thisWeekFragment = ThisWeekFragment.newInstance();
        thisWeekFragment.setRankViewListener(new RankViewListener() {
            @Override
            public void RankBack(RankModel rankModel) {

            }
        });
        fragments.add(thisWeekFragment);
        titleTxt.setText("榜单达人");
        titleManager.setLeftLayout(0, R.mipmap.title_back);
        presenter = new RankPresenter(context);
        presenter.setRankView(this);
        // The fetch starts before the first tab is shown. If no response has arrived yet, syncDate
        // finds the cached entries null, and the own-rank row waits for rank_item.
        presenter.GetRank(context);
        showFragment(currentIndex);
        // Tapping the failure view requests the whole board again.
        llRankFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.GetRank(context);
            }
        });
        // The floating back image starts hidden; the scroll listener shows it only while the
        // content is scrolled away from the top, that is while scrollY is above 0.
        imagePhbBack.setVisibility(View.GONE);
        llRankSuccess.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    Log.e("=====", "滑倒顶部");
                    imagePhbBack.setVisibility(View.GONE);
                } else {
                    imagePhbBack.setVisibility(View.VISIBLE);
                }
                //被子View顶上去的高度就是 childView - scrollView
                int scrollViewY = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
            }
        });
    }

    private void showFragment(int index) {
        // index must be 0–3; fragments.get throws otherwise.
        Fragment to = fragments.get(index);
        // currentIndex is set here, so a later rank_item re-renders the same tab the user picked.
        currentIndex = index;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The labels and the own-rank row are updated before the transaction, so they change even
        // if the commit fails.
        syncByNewChanged(index);
        syncDate(index);
        // Each fragment is added once; the first replaces any that a restore put back. Later
        // switches hide the current one and show the target, so fragments keep their state
        // between tab switches.
        if (currentFragment == null) {
            transaction.replace(R.id.rank_fragment, to);
        } else if (!to.isAdded()) {
            transaction.hide(currentFragment).add(R.id.rank_fragment, to);
        } else {
            transaction.hide(currentFragment).show(to);
        }
        currentFragment = to;
        // commitAllowingStateLoss lets a switch made after state is saved go through instead of
        // throwing, though that change may not survive a restore; any other exception is only
        // logged.
        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When logged in, fills the own-rank row from the cached entry of the given tab; a null entry
     * leaves the row as it was. When logged out, hides the row and shows a login prompt instead.
     */
    private void syncDate(int index) {
        if (app.isLogin()) {
            switch (index) {
                case 0:
                    if (myYesterdayRanking != null) {
                        // Index -1 marks a user who is not on this board; otherwise the index is
                        // zero-based, so index 0 shows "1".
                        if (myYesterdayRanking.getIndex() == -1) {
                            tvMeRank.setText("未上榜");
                        } else {
                            tvMeRank.setText((myYesterdayRanking.getIndex() + 1) + "");
                        }
                        tvMeMoneyNow.setText(myYesterdayRanking.getWealth() + "元");
                        tvMeMoneyAll.setText(myYesterdayRanking.getTotal_wealth() + "元");
                        // A nickname that AppUtils.isMobile accepts is masked as the first three
                        // characters, four asterisks, then everything from index 7, so
                        // "13812345678" becomes "138****5678".
                        if (AppUtils.isMobile(myYesterdayRanking.getNickName())) {
                            tvMeName.setText(myYesterdayRanking.getNickName().substring(0, 3) + "****" + myYesterdayRanking.getNickName().substring(7));
                        } else {
                            tvMeName.setText(myYesterdayRanking.getNickName());
                        }
                    }
                    break;
                // Cases 1 to 3 repeat case 0 with the today, last-week and this-week entries.
                case 1:
                    if (myTodayRanking != null) {
                        if (myTodayRanking.getIndex() == -1) {
                            tvMeRank.setText("未上榜");
                        } else {
                            tvMeRank.setText((myTodayRanking.getIndex() + 1) + "");
                        }
                        tvMeMoneyNow.setText(myTodayRanking.getWealth() + "元");
                        tvMeMoneyAll.setText(myTodayRanking.getTotal_wealth() + "元");
                        if (AppUtils.isMobile(myTodayRanking.getNickName())) {
                            tvMeName.setText(myTodayRanking.getNickName().substring(0, 3) + "****" + myTodayRanking.getNickName().substring(7));
                        } else {
                            tvMeName.setText(myTodayRanking.getNickName());
                        }
                    }
                    break;
                case 2:
                    if (myLastWeekRanking != null) {
                        if (myLastWeekRanking.getIndex() == -1) {
                            tvMeRank.setText("未上榜");
                        } else {
                            tvMeRank.setText((myLastWeekRanking.getIndex() + 1) + "");
                        }
                        tvMeMoneyNow.setText(myLastWeekRanking.getWealth() + "元");
                        tvMeMoneyAll.setText(myLastWeekRanking.getTotal_wealth() + "元");
                        if (AppUtils.isMobile(myLastWeekRanking.getNickName())) {
                            tvMeName.setText(myLastWeekRanking.getNickName().substring(0, 3) + "****" + myLastWeekRanking.getNickName().substring(7));
                        } else {
                            tvMeName.setText(myLastWeekRanking.getNickName());
                        }
                    }
                    break;
                case 3:
                    if (myThisWeekRanking != null) {
                        if (myThisWeekRanking.getIndex() == -1) {
                            tvMeRank.setText("未上榜");
                        } else {
                            tvMeRank.setText((myThisWeekRanking.getIndex() + 1) + "");
                        }
                        tvMeMoneyNow.setText(myThisWeekRanking.getWealth() + "元");
                        tvMeMoneyAll.setText(myThisWeekRanking.getTotal_wealth() + "元");
                        if (AppUtils.isMobile(myThisWeekRanking.getNickName())) {
                            tvMeName.setText(myThisWeekRanking.getNickName().substring(0, 3) + "****" + myThisWeekRanking.getNickName().substring(7));
                        } else {
                            tvMeName.setText(myThisWeekRanking.getNickName());
                        }
                    }
                    break;
            }
        } else {
            llMeRank.setVisibility(View.GONE);
            tvNoLogin.setVisibility(View.VISIBLE);
            tvNoLogin.setText("登录后查看");
            // The prompt calls setRank_b(false) on the app before opening the login screen;
            // onRestart fetches again when the user comes back.
            tvNoLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    app.setRank_b(false);
                    UIManager.switcher(context, Wet_Login_Activity.class);
                }
            });
        }

    }

    /**
     * Marks the selected tab. Every label is first reset to centred, then only the selected one
     * moves to the top, so the previous selection is always cleared. It also loads that tab's
     * image into imageItem and sets the matching earnings caption in tvMoney.
     */
    private void syncByNewChanged(int index) {
        tvYesDay.setGravity(Gravity.CENTER);
        tvToDay.setGravity(Gravity.CENTER);
        tvLastWeek.setGravity(Gravity.CENTER);
        tvThisWeek.setGravity(Gravity.CENTER);
        switch (index) {
            case 0:
                tvYesDay.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                Glide.with(context).load(R.drawable.phb_pmdi2).into(imageItem);
                tvMoney.setText("昨日赚取");
                break;
            case 1:
                tvToDay.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                Glide.with(context).load(R.drawable.phb_pmdi1).into(imageItem);
                tvMoney.setText("今日赚取");
                break;
            case 2:
                tvLastWeek.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                Glide.with(context).load(R.drawable.phb_pmdi4).into(imageItem);
                tvMoney.setText("上周赚取");
                break;
            case 3:
                tvThisWeek.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                Glide.with(context).load(R.drawable.phb_pmdi3).into(imageItem);
                tvMoney.setText("本周赚取");
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Keeps the screen from turning off while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return from the login screen (or any other screen) the board is fetched again.
        presenter.GetRank(context);
    }

    /**
     * Both back controls close the screen; each tab id maps to the fragment index it was added
     * under.
     */
    @OnClick({R.id.tv_yes_day, R.id.tv_to_day, R.id.tv_last_week, R.id.tv_this_week, R.id.image_phb_back, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_phb_back:
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_yes_day:
                showFragment(0);
                break;
            case R.id.tv_to_day:
                showFragment(1);
                break;
            case R.id.tv_last_week:
                showFragment(2);
                break;
            case R.id.tv_this_week:
                showFragment(3);
                break;
        }
    }

    @Override
    public void rank_item(RankModel rankModel) {
        // A null model is ignored, which leaves the previous board on screen.
        if (rankModel != null) {
            // The podium always shows last week's top three, whatever tab is selected, and is
            // filled only when last week has at least three users.
            if (rankModel.getData().getLast_week().getUsers().size() > 2) {
                // With three or more users, entries 0, 1 and 2 fill imageGround, imageGround1 and
                // imageGround2 and their matching name and amount labels.
                Glide.with(context).load(rankModel.getData().getLast_week().getUsers().get(0).getHeaderImg()).apply(avatarOptions).into(imageGround);
                Glide.with(context).load(rankModel.getData().getLast_week().getUsers().get(1).getHeaderImg()).apply(avatarOptions).into(imageGround1);
                Glide.with(context).load(rankModel.getData().getLast_week().getUsers().get(2).getHeaderImg()).apply(avatarOptions).into(imageGround2);
                tvNamePhb1.setText(rankModel.getData().getLast_week().getUsers().get(0).getNickName());
                tvMoney1.setText(rankModel.getData().getLast_week().getUsers().get(0).getWealth() + "元");
                tvNamePhb2.setText(rankModel.getData().getLast_week().getUsers().get(1).getNickName());
                tvMoney2.setText(rankModel.getData().getLast_week().getUsers().get(1).getWealth() + "元");
                tvNamePhb3.setText(rankModel.getData().getLast_week().getUsers().get(2).getNickName());
                tvMoney3.setText(rankModel.getData().getLast_week().getUsers().get(2).getWealth() + "元");
            }
            // Each response replaces all four cached entries, so a later tab switch shows the
            // latest data without another fetch.
            myTodayRanking = rankModel.getData().getToday().getMy_ranking();
            myYesterdayRanking = rankModel.getData().getYesterday().getMy_ranking();
            myThisWeekRanking = rankModel.getData().getThis_week().getMy_ranking();
            myLastWeekRanking = rankModel.getData().getLast_week().getMy_ranking();
            // Login state is checked again for every response. A refetch after returning from the
            // login screen therefore switches the row from the prompt to the ranking.
            if (app.isLogin()) {
                // This shows the selected tab's entry as syncDate does. It is also the only place
                // that makes llMeRank visible again.
                syncDate(currentIndex);
                llMeRank.setVisibility(View.VISIBLE);
                tvNoLogin.setVisibility(View.GONE);
            } else {
                // This logged-out branch matches syncDate's prompt, so the row stays hidden until
                // a response arrives while the user is logged in.
                llMeRank.setVisibility(View.GONE);
                tvNoLogin.setVisibility(View.VISIBLE);
                tvNoLogin.setText("登录后查看");
                tvNoLogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        app.setRank_b(false);
                        UIManager.switcher(context, Wet_Login_Activity.class);
                    }
                });
            }
            // When the activity flag is set, llTime shows, and the three top labels appear only if
            // a rewards object is present; when the flag is off, all four are hidden.
            if (rankModel.getData().activity_enable) {
                llTime.setVisibility(View.VISIBLE);
                if (rankModel.getData().getRank_reward().getRewards() == null) {
                    tvTop1.setVisibility(View.GONE);
                    tvTop2.setVisibility(View.GONE);
                    tvTop3.setVisibility(View.GONE);
                } else {
                    tvTop1.setVisibility(View.VISIBLE);
                    tvTop2.setVisibility(View.VISIBLE);
                    tvTop3.setVisibility(View.VISIBLE);
                }

            } else {
                llTime.setVisibility(View.GONE);
                tvTop1.setVisibility(View.GONE);
                tvTop2.setVisibility(View.GONE);
                tvTop3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * After each call exactly one of the failure view and the scrolling content is visible; the
     * failure view's tap listener, set in initView, retries the fetch.
     */
    @Override
    public void rank_success(boolean success) {
        Log.e("RankModel", "null_重新加载" + success);
        if (success) {
            llRankFail.setVisibility(View.GONE);
            llRankSuccess.setVisibility(View.VISIBLE);
        } else {
            llRankFail.setVisibility(View.VISIBLE);
            llRankSuccess.setVisibility(View.GONE);
        }
    }
}
