/*
 * Runs a log screen with a tab strip and one child fragment per tab, with a single tab, "全部",
 * backed by AllAccountFragment. The `fragments` and `titles` lists feed a MagicIndicator
 * navigator, and tapping a title calls showFragment. showFragment moves the indicator through
 * FragmentContainerHelper and hides, adds or shows children in `fm_container` via the child
 * fragment manager. Each time the screen is shown again, every attached child is refreshed. The
 * floating button clears the global AutoJs console and then tells each attached child through
 * afterClearLog. Views are bound by ButterKnife in onCreateView and released in onDestroyView.
 */
package cn.lordara.jtang.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lordara.jtang.R;
import cn.lordara.jtang.autojs.AutoJs;
import cn.lordara.jtang.helper.DoubleClickHelper;
import cn.lordara.jtang.ui.activity.HomeActivity;
import cn.lordara.jtang.ui.base.MyFragment;
import cn.lordara.jtang.ui.fragment.log.AccountsFragment;
import cn.lordara.jtang.ui.fragment.log.AllAccountFragment;
import cn.lordara.jtang.utils.PGColor;
import cn.lordara.jtang.utils.PGLog;
import cn.lordara.jtang.utils.ScreenUtil;

import com.stardust.autojs.core.console.StardustConsole;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class LogFragment extends MyFragment<HomeActivity> {
    /**
     * These four view fields are filled by LogFragment_ViewBinding and set back to null when the
     * view is destroyed.
     */
    MagicIndicator fmTabs;
    FrameLayout fmContainer;
    FloatingActionButton logFab;
    LinearLayout imagLeft;
    /**
     * Parallel to `titles`: the fragment at index i belongs to the tab whose title is at index i.
     */
    private ArrayList<Fragment> fragments;
    private List<String> titles;
    private FragmentContainerHelper fragmentContainerHelper;
    private int currentIndex = 0;
    /**
     * The child now visible in the container. While null, nothing has been added yet, so the next
     * showFragment only adds.
     */
    private Fragment currentFragment;
    Unbinder unbinder;


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible, so children reload their data each time the
        // user returns to this screen.
        if (!hidden) {
            refreshChildFragment();
        }
    }

    public static LogFragment newInstance() {
        return new LogFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fm_log;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        imagLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Order matters: the adapter reads titles in getCount, so both lists must exist before the
        // navigator is set. showFragment also needs fragmentContainerHelper from
        // initMagicIndicator to highlight the first tab.
        initFragments();
        initFragmentTitles();
        initMagicIndicator();
        showFragment(currentIndex);

    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(AllAccountFragment.newInstance());
    }

    /**
     * Only children that are already attached are refreshed. A tab that has never been shown has
     * not been added by showFragment, so it is skipped.
     */
    private void refreshChildFragment(){
        int size = fragments.size();
        for (int i = 0; i < size; i++) {
            Fragment fragment = fragments.get(i);
            if(fragment instanceof AllAccountFragment){
                AllAccountFragment allAccountFragment = (AllAccountFragment)fragment;
                if(allAccountFragment.isAdded()){
                    allAccountFragment.refresh();
                }
            }else if(fragment instanceof  AccountsFragment){
                AccountsFragment accountsFragment = (AccountsFragment)fragment;
                if(accountsFragment.isAdded()){
                    accountsFragment.refresh();
                }
            }
        }

    }

    private void initFragmentTitles() {
        titles = new ArrayList<>();
        titles.add("全部");
    }

    /**
     * currentIndex is stored before the checks, so an index that is out of range or arrives while
     * detached is still recorded. The helper highlights the tab even when the transaction is
     * skipped because the fragment is detached.
     */
    private void showFragment(int index) {
        currentIndex = index;
        if (fragments == null) {
            return;
        }
        if (index >= fragments.size()){
            return;
        }
        if (fragmentContainerHelper != null) {
            fragmentContainerHelper.handlePageSelected(index);
        }
        Fragment toShowFragment = fragments.get(index);

        // getChildFragmentManager needs this fragment to be attached to its host, so nothing is
        // committed before that.
        if (!isAdded()) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        // Example: the first call for index 0 only adds. A later switch to an index not yet added
        // hides 0 and adds the new child. Going back to 0 hides the current child and shows 0
        // again, which keeps its state.
        if (currentFragment == null) {
            ft.add(R.id.fm_container, toShowFragment);
        } else if (!toShowFragment.isAdded()) { // 避免重复添加不必要的fragment
            ft.hide(currentFragment).add(R.id.fm_container, toShowFragment);
        } else {
            ft.hide(currentFragment).show(toShowFragment);
        }
        // Set before the commit, so it points at the new child even if the commit throws below.
        currentFragment = toShowFragment;
        try {
            // Unlike commit, this does not throw when the host has already saved its state, and
            // any other exception is only printed.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The helper is made again with each view, so it drives the current tab strip.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(requireActivity());
        // Adjust mode spreads the titles across the strip's width instead of letting it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        fmTabs.setNavigator(commonNavigator);
        // Drives the indicator without a ViewPager. handlePageSelected in showFragment moves the
        // line to the chosen tab.
        fragmentContainerHelper = new FragmentContainerHelper(fmTabs);
    }

    /**
     * Created with the fragment, before `titles` exists. The navigator only asks it for a count
     * once initMagicIndicator sets it, which runs after initFragmentTitles.
     */
    CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            // When detached, requireActivity would throw, so a bare title with no text, colors or
            // click handling is returned instead.
            if (isAdded()) {
                simplePagerTitleView.setNormalColor(PGColor.getColor(requireActivity(), R.color.color_c8c8c8));
                simplePagerTitleView.setSelectedColor(PGColor.getColor(requireActivity(), R.color.color_eb4022));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_15));
                simplePagerTitleView.getPaint().setFakeBoldText(false);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tab's own index is captured by the listener, so each title selects
                        // its matching child.
                        currentIndex = index;
                        showFragment(currentIndex);
                        PGLog.e("LogFragment currentIndex => ", String.valueOf(currentIndex));
                    }
                });
            }
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return createDefaultIndicator();
        }
    };

    // 默认的指示器样式
    private IPagerIndicator createDefaultIndicator() {
        LinePagerIndicator indicator = new LinePagerIndicator(requireActivity());
        if (isAdded()) {
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            // One thousandth of the screen height, rounded up when there is a remainder. With an
            // integer height of 1920, 1920/1000 gives 1 with remainder 920, so the line is 2 px.
            // With 2000 the remainder is 0, so it stays 2.
            float lineHeight = ScreenUtil.getScreenHeight() * 1 / 1000;
            if (ScreenUtil.getScreenHeight() * 1 % 1000 > 0) {
                lineHeight++;
            }
            indicator.setLineHeight(lineHeight);
            indicator.setColors(PGColor.getColor(requireActivity(), R.color.color_eb4022));
        }
        return indicator;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * Bound to the floating button by LogFragment_ViewBinding. Returns at once when
     * DoubleClickHelper reports a double click.
     */
    public void onClick() {
        if (DoubleClickHelper.isOnDoubleClick()) {
            return;
        }
        StardustConsole console = AutoJs.getInstance().getGlobalConsole();
        // With no global console nothing is cleared, but the children are still notified.
        if (console != null) {
            console.clear();
        }
        notifyChild();
    }

    /**
     * Only attached children get afterClearLog, in the same order as the tabs.
     */
    private void notifyChild() {
        for (Fragment fragment : fragments
        ) {
            if (fragment instanceof AccountsFragment) {
                if (fragment.isAdded()) {
                    ((AccountsFragment) fragment).afterClearLog();
                }

            } else if (fragment instanceof AllAccountFragment) {
                if (fragment.isAdded()) {
                    ((AllAccountFragment) fragment).afterClearLog();
                }
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come after the base class returns the inflated view, since the lookups
        // search that view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the button listener. The binding throws
        // IllegalStateException if unbind is called a second time.
        unbinder.unbind();
    }
}
