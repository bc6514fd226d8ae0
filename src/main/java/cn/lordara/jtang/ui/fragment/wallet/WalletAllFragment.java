/*
 * Runs a wallet screen with two child fragments, one for the "coin" profit list and one for the
 * "cash" profit list, swapped by a MagicIndicator tab bar, plus balance texts and buttons for
 * back, a dialog, withdrawal and sharing. initView builds the fragments and titles, wires the
 * navigator, shows the tab at currentIndex and creates both presenters. onResume and each child's
 * refresh callback call CashPresenter.getMoney, whose answer lands in getMoney and fills the
 * balance texts. The share button goes through SharePresenter.GetData, whose answer lands in
 * GetShareData. currentIndex is shared by the "data" argument, tab clicks and showFragment.
 */
package cn.lordara.jtang.ui.fragment.wallet;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.BaseImpl.CashView;
import cn.lordara.jtang.ui.BaseImpl.ShareView;
import cn.lordara.jtang.ui.BasePresenter.SharePresenter;
import cn.lordara.jtang.ui.BasePresenter.user.CashPresenter;
import cn.lordara.jtang.ui.activity.CashActivity;
import cn.lordara.jtang.ui.activity.ShareWetActivity;
import cn.lordara.jtang.ui.activity.WalletActivity;
import cn.lordara.jtang.ui.activity.Wet_Login_Activity;
import cn.lordara.jtang.ui.base.MyFragment;
import cn.lordara.jtang.ui.baseModel.InviteCodeModel;
import cn.lordara.jtang.ui.baseModel.ShareModel;
import cn.lordara.jtang.ui.baseModel.user.mineCashModel;
import cn.lordara.jtang.ui.baseModel.user.mineMoneyModel;
import cn.lordara.jtang.ui.baseModel.user.mineVideoModel;
import cn.lordara.jtang.ui.manager.DialogManager;
import cn.lordara.jtang.ui.manager.UIManager;
import cn.lordara.jtang.ui.util.AppUtils;
import cn.lordara.jtang.utils.PGColor;
import cn.lordara.jtang.utils.PGLog;
import cn.lordara.jtang.utils.ScreenUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Serves as the view for both presenters; only getMoney and GetShareData react, and the other
 * callbacks have empty bodies.
 */
public class WalletAllFragment extends MyFragment<WalletActivity> implements CashView, ShareView {
    @BindView(R.id.fm_tabs)
    MagicIndicator fmTabs;
    @BindView(R.id.fm_container)
    FrameLayout fmContainer;
    /**
     * Created in initMagicIndicator and used by showFragment to move the tab indicator;
     * showFragment skips that step while it is null.
     */
    private FragmentContainerHelper fragmentContainerHelper;
    private List<String> titles;
    /**
     * Positions match titles: 0 is the gold fragment and 1 the money fragment, and showFragment
     * indexes straight into this list.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Tab to show; starts at 0, may be replaced from the "data" argument in onCreateView, and is
     * updated by tab clicks and by showFragment.
     */
    private int currentIndex = 0;
    /**
     * Child currently visible in fm_container; null until the first showFragment transaction,
     * which therefore adds instead of hiding and showing.
     */
    private Fragment currentFragment;
    @BindView(R.id.tv_mine_gold)
    TextView tvMineGold;
    @BindView(R.id.tv_mine_money)
    TextView tvMineMoney;
    private CashPresenter presenter;
    private SharePresenter sharePresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.fm_wallet_all;
    }

    @Override
    protected void initView() {

        initFragments();
        initFragmentTitles();
        initMagicIndicator();
        showFragment(currentIndex);
        presenter = new CashPresenter(mActivity);
        presenter.setCashView(this);
        sharePresenter = new SharePresenter(mActivity);
        sharePresenter.setShareView(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.getMoney(mActivity);
    }

    private void initFragments() {
        // Each child reports a pull-to-refresh through its callback, and the parent answers by
        // reloading balances so the totals match the refreshed list.
        fragments = new ArrayList<>();
        WalletGoldFragment walletGoldFragment = WalletGoldFragment.newInstance();
        walletGoldFragment.setCallBack(new WalletGoldFragment.callback() {
            @Override
            public void back() {
                presenter.getMoney(mActivity);
            }
        });
        WalletMoneyFragment walletMoneyFragment = WalletMoneyFragment.newInstance();
        walletMoneyFragment.setCallBack(new WalletMoneyFragment.callback() {
            @Override
            public void back() {
                presenter.getMoney(mActivity);
            }
        });
        fragments.add(walletGoldFragment);
        fragments.add(walletMoneyFragment);
    }

    private void initFragmentTitles() {
        // Same order as fragments, so the tab at index i labels fragments.get(i).
        titles = new ArrayList<>();
        titles.add("金币收益");
        titles.add("现金收益");
    }

    /**
     * Adapter feeding the tab bar; getCount follows titles, so titles must be filled before the
     * navigator receives this adapter.
     */
    CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            // requireActivity throws when the fragment is not attached, so a detached call returns
            // a bare title view with no colors or text.
            if (!isAdded()) {
                return simplePagerTitleView;
            }
            simplePagerTitleView.setNormalColor(PGColor.getColor(requireActivity(), R.color.color_c8c8c8));
            simplePagerTitleView.setSelectedColor(PGColor.getColor(requireActivity(), R.color.color_101010));
            simplePagerTitleView.setText(titles.get(index));
            // The size comes in pixels from a dimen resource, so it is passed with COMPLEX_UNIT_PX
            // rather than rescaled.
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_15));
            simplePagerTitleView.getPaint().setFakeBoldText(false);
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // index is the position captured for this title view: clicking tab 1 sets
                    // currentIndex to 1 and swaps in the money fragment.
                    currentIndex = index;
                    showFragment(currentIndex);
                    PGLog.e("LogFragment currentIndex => ", String.valueOf(currentIndex));
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return createDefaultIndicator();
        }
    };

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(requireActivity());
        commonNavigator.setAdjustMode(true);//自动修改模式
        commonNavigator.setAdapter(commonNavigatorAdapter);
        fmTabs.setNavigator(commonNavigator);
        // Guarded so a repeated call keeps the existing helper instead of creating a second one
        // bound to fmTabs.
        if (fragmentContainerHelper == null) {
            fragmentContainerHelper = new FragmentContainerHelper(fmTabs);
        }
    }

    /**
     * Makes fragments.get(index) the visible child in one child transaction. It hides the current
     * child, then adds the target on its first showing or simply shows it afterwards, so each
     * child is added once and keeps its state between switches.
     */
    private void showFragment(int index) {
        currentIndex = index;
        if (fragments == null) {
            return;
        }
        // With two fragments, an index of 2 or more returns here, leaving currentIndex changed but
        // nothing shown.
        if (index >= fragments.size()) {
            return;
        }
        if (fragmentContainerHelper != null) {
            fragmentContainerHelper.handlePageSelected(index);
        }
        Fragment fragment = fragments.get(index);
        // The child fragment manager needs this fragment attached; before that, only the indicator
        // moves.
        if (!isAdded()) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // First call: nothing is visible yet, so the target is simply added.
        if (currentFragment == null) {
            ft.add(R.id.fm_container, fragment);
        } else {
            if (!fragment.isAdded()) {
                ft.hide(currentFragment).add(R.id.fm_container, fragment);
            } else {
                ft.hide(currentFragment).show(fragment);
            }
        }
        // Recorded before commit, so the next switch hides this fragment even if the commit below
        // fails.
        currentFragment = fragment;
        try {
            // commitAllowingStateLoss lets the switch run after onSaveInstanceState instead of
            // throwing; the catch logs any other failure, so a tab click cannot crash the screen.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the line under the selected tab, stretched to the tab's width by MODE_MATCH_EDGE and
     * colored with color_eb4022.
     */
    private IPagerIndicator createDefaultIndicator() {
        LinePagerIndicator indicator = new LinePagerIndicator(requireActivity());
        if (!isAdded()) {
            return indicator;
        }
        indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
        // line height is one thousandth of the screen height, rounded up
        int indicatorHeight = ScreenUtil.getScreenHeight() * 1 / 1000;
        // For a 1920 px screen, 1920 / 1000 = 1 and the remainder 920 is positive, so the line is
        // 2 px; a 2000 px screen gives exactly 2 with no increment.
        if (ScreenUtil.getScreenHeight() * 1 % 1000 > 0) {
            indicatorHeight++;
        }
        indicator.setLineHeight(indicatorHeight);
        indicator.setColors(PGColor.getColor(requireActivity(), R.color.color_eb4022));
        return indicator;
    }

    public static WalletAllFragment newInstance() {
        return new WalletAllFragment();
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the view returned by the base class, filling the @BindView fields and
        // click handlers; the Unbinder it returns is released in onDestroyView.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        Bundle arguments = getArguments();
        if (arguments != null) {
            try {
                // getInt yields 0 when "data" is absent, so the first tab is the default; the
                // catch falls back to 0 as well.
                currentIndex = arguments.getInt("data");
                Log.e("11", currentIndex + "");
            } catch (Exception ex) {
                ex.printStackTrace();
                currentIndex = 0;
            }
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners once the view is gone; a second unbind
        // throws, as the binding class shows.
        unbinder.unbind();
    }


    /**
     * Shared handler for the four views the generated binding registers. Withdrawal and sharing
     * need a logged-in user; otherwise a hint dialog offers the login screen, and cancelling does
     * nothing.
     */
    @OnClick({R.id.ll_back, R.id.tv_right, R.id.wallet_tx, R.id.but_wallet_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
                DialogManager.DialogCash(mActivity);
                break;
            case R.id.but_wallet_share:
                if (App.getApp().isLogin()) {
                    sharePresenter.GetData(mActivity, 1);
                } else {
                    DialogManager.showHintDialog(mActivity, "请先登录", new DialogManager.ResultCallBack() {
                        @Override
                        public void callback() {
                            UIManager.switcher(mActivity, Wet_Login_Activity.class);
                        }

                        @Override
                        public void cancelback() {
                        }
                    });
                }
                break;
            case R.id.wallet_tx:
                // The analytics event is sent before the login check, so attempts by logged-out
                // users are counted too.
                MobclickAgent.onEvent(mActivity, "Um_to_cash");
                if (App.getApp().isLogin()) {
                    UIManager.switcher(mActivity, CashActivity.class);
                } else {
                    DialogManager.showHintDialog(mActivity, "请先登录", new DialogManager.ResultCallBack() {
                        @Override
                        public void callback() {
                            UIManager.switcher(mActivity, Wet_Login_Activity.class);
                        }

                        @Override
                        public void cancelback() {
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void getMoney(mineMoneyModel model) {
        if (model != null) {
            Log.e("getMoney", model.getData().getCash() + model.getData().getCoin() + "");
            tvMineMoney.setText(AppUtils.getDouble(model.getData().getCash()) + "");
            tvMineGold.setText(model.getData().getCoin() + "");
        } else {
            Log.e("getMoney", "0");
        }

    }

    @Override
    public void getVideo(mineVideoModel data) {

    }

    @Override
    public void putCash(mineCashModel data) {
    }

    @Override
    public void GetShareData(ShareModel data, int type) {
        if (data != null) {
            if (data.getCode() == 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("share_url", data.getData().getUrl());
                UIManager.switcher(mActivity, map, ShareWetActivity.class);
            }
        }
    }

    @Override
    public void GetInviteCode(InviteCodeModel data) {
    }

}
