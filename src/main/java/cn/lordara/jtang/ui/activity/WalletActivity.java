/*
 * Wallet screen that hosts a single WalletAllFragment in the fl_wallet container. initView creates
 * the fragment, passes the intent's "type" value to it as the "data" argument, and shows it
 * through showFragment. showFragment swaps fragments with replace or hide/add/show transactions
 * and tracks the visible one in currentFragment. With one entry in fragments, index 0 is the only
 * index showFragment can take.
 */
package cn.lordara.jtang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.base.MyActivity;
import cn.lordara.jtang.ui.fragment.wallet.WalletAllFragment;

import java.util.ArrayList;

/**
 * 钱包
 */

public class WalletActivity extends MyActivity {
    View statusBar;
    /**
     * showFragment indexes into this list, and an index outside it makes get throw
     * IndexOutOfBoundsException.
     */
    private ArrayList<Fragment> fragments;
    private Fragment currentFragment;
    /**
     * Briefly holds the "type" extra, but showFragment(0) then overwrites it with 0. For example,
     * type 2 gives the bundle data 2 while currentIndex ends as 0.
     */
    private int currentIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {
        super.initView();
        WalletAllFragment walletAllFragment = WalletAllFragment.newInstance();


        fragments = new ArrayList<>();
        fragments.clear();
        fragments.add(walletAllFragment);
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is absent.
            currentIndex = intent.getIntExtra("type", 0);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("data", currentIndex);
        // Arguments are set before showHomePage adds the fragment.
        walletAllFragment.setArguments(bundle);
        showHomePage();
    }

    /**
     * 展示首页
     */
    private void showHomePage() {
        showFragment(0);
    }

    /**
     * 这个是用于展示Fragment
     */
    private void showFragment(int index) {
        this.currentIndex = index;
        Fragment to = fragments.get(index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //传入的currentFragment为空，说明没有任何添加fragment；replace 去掉恢复时放回的旧 fragment
        if (currentFragment == null) {
            transaction.replace(R.id.fl_wallet, to);
        } else {
            //判断传入的需要添加的Fragment是否已经被添加,to 没有被添加
            if (!to.isAdded()) {
                //隐藏当前Fragment，add当前的to到Activity
                transaction.hide(currentFragment).add(R.id.fl_wallet, to);
            } else {
                //隐藏当前Fragment，show当前的to到Activity
                transaction.hide(currentFragment).show(to);
            }
        }
        // Updated before the commit, so the next call hides this fragment even if the commit
        // fails.
        currentFragment = to;
        try {
            // commitAllowingStateLoss does not throw after state has been saved, at the cost of
            // possibly losing this change on restore; other failures are only printed.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected View getStatusBarView() {
        // Hands the bound status_bar view to MyActivity.
        return statusBar;
    }
}
