/*
 * Hosts three child pages in one FrameLayout and switches between them by hiding the current child
 * and adding or showing the next. The home page gets a listener whose two callbacks open the
 * contact-us and iOS pages, and the title bar's left view, hidden on the home page and shown on
 * the others, leads back home when clicked. Every child is added once and then only hidden or
 * shown, so each keeps its own state across switches. initView must run after the views are bound,
 * since showHomePage reads tbTitle.
 */
package cn.lordara.jtang.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.activity.HomeActivity;
import cn.lordara.jtang.ui.base.MyFragment;
import cn.lordara.jtang.ui.fragment.service.ContactUsFragment;
import cn.lordara.jtang.ui.fragment.service.IosFragment;
import cn.lordara.jtang.ui.fragment.service.ServiceClickListener;
import cn.lordara.jtang.ui.fragment.service.ServiceHomeFragment;

import com.hjq.bar.TitleBar;

import java.util.ArrayList;

public class ServiceFragment extends MyFragment<HomeActivity> {


    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @Override
    protected int getLayoutId() {
        return R.layout.fm_service;
    }

    @BindView(R.id.fl_layout)
    FrameLayout flLayout;

    @Override
    protected void initView() {
        initFragments();
    }

    @Override
    protected void initData() {


    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public void onLeftClick(View v) {
        showHomePage();
    }


    /**
     * Positions in this list are the indexes the show methods pass in: 0 home, 1 contact us, 2
     * iOS.
     */
    private ArrayList<Fragment> fragments;
    private int currentIndex = 0;
    /**
     * Null until the first switch, which tells showFragment to add without hiding anything.
     */
    private Fragment currentFragment;

    /**
     * The home page's click listener is set before it is added, so its callbacks can switch pages
     * as soon as it is shown.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        ServiceHomeFragment fragment = ServiceHomeFragment.newInstance();
        fragment.setServiceClickListener(new ServiceClickListener() {
            @Override
            public void gotoContactUsFragment() {
                showContactUsPage();
            }

            @Override
            public void gotoIosFragment() {
                showIosPage();
            }
        });
        fragments.add(fragment);
        fragments.add(ContactUsFragment.newInstance());
        fragments.add(IosFragment.newInstance());
        showHomePage();
    }
    private void showHomePage() {
        // The left view is checked for null before its visibility is changed.
        if (tbTitle.getLeftView() != null)
            tbTitle.getLeftView().setVisibility(View.INVISIBLE);
        showFragment(0);
    }

    private void showContactUsPage() {
        if (tbTitle.getLeftView() != null)
            tbTitle.getLeftView().setVisibility(View.VISIBLE);
        showFragment(1);
    }
    private void showIosPage() {
        if (tbTitle.getLeftView() != null)
            tbTitle.getLeftView().setVisibility(View.VISIBLE);
        showFragment(2);
    }

    /**
     * Trace: the first call, showFragment(0), adds home; showFragment(1) hides home and adds
     * contact us; a later showFragment(0) finds home already added, so it hides contact us and
     * shows home.
     */
    private void showFragment(int index) {
        currentIndex = index;
        Fragment targetFragment = fragments.get(index);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (currentFragment == null) {
            transaction.add(R.id.fl_layout, targetFragment);
        } else {
            if (!targetFragment.isAdded()) {
                transaction.hide(currentFragment).add(R.id.fl_layout, targetFragment);
            } else {
                transaction.hide(currentFragment).show(targetFragment);
            }
        }
        // Updated before the commit, so the next switch hides this child even if the commit below
        // throws.
        currentFragment = targetFragment;
        try {
            // Allows the switch after the state is saved, so the change can be lost when the
            // fragment is restored; any exception is printed and swallowed.
            transaction.commitAllowingStateLoss();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }



}
