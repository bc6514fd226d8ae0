package cn.lordara.jtang.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.listener.FloatWindowListener;
import cn.lordara.jtang.permission.DialogWindowManager;
import cn.lordara.jtang.permission.FloatWindowManager;
import cn.lordara.jtang.ui.BasePresenter.version;
import cn.lordara.jtang.ui.Newfragment.HomeFragment;
import cn.lordara.jtang.ui.base.MyActivity;
import cn.lordara.jtang.ui.fragment.Change2DouyinListener;
import cn.lordara.jtang.ui.fragment.DialogCallback;
import cn.lordara.jtang.ui.fragment.HomeListener;
import cn.lordara.jtang.ui.fragment.LoginFragment;
import cn.lordara.jtang.ui.fragment.MySettingFragment;
import cn.lordara.jtang.ui.fragment.PrepareFragment;
import cn.lordara.jtang.ui.fragment.RobotFragment;
import cn.lordara.jtang.ui.fragment.ServiceFragment;

/**
 * 首页：底部标签切换
 */
public class HomeActivity extends MyActivity {
    FrameLayout flLayout;
    ImageView ivTabOne;
    TextView tvTabOne;
    LinearLayout llTabOne;
    ImageView ivTabTwo;
    TextView tvTabTwo;
    LinearLayout llTabTwo;
    ImageView ivTabThree;
    TextView tvTabThree;
    LinearLayout llTabThree;
    ImageView ivTabFour;
    TextView tvTabFour;
    LinearLayout llTabFour;
    ImageView ivTabFive;
    TextView tvTabFive;
    LinearLayout llTabFive;
    LinearLayout lin;
    View statusBar;
    LinearLayout llTabOneTop;
    LinearLayout llTabTwoTop;
    LinearLayout llTabThreeTop;
    LinearLayout llTabFourTop;
    LinearLayout llTabFiveTop;
    LinearLayout llTop;
    ImageView ivNewOne;
    LinearLayout llNewOne;
    ImageView ivNewTwo;
    LinearLayout llNewTwo;
    ImageView ivNewThree;
    LinearLayout llNewThree;
    ImageView ivNewFour;
    LinearLayout llNewFour;
    LinearLayout llNewOneTop;
    LinearLayout llNewTwoTop;
    LinearLayout llNewThreeTop;
    LinearLayout llNewFourTop;
    RelativeLayout llTabRel;
    RelativeLayout llAcHome;
    RelativeLayout rlLoad;
    LinearLayout llLoad;
    ImageView imageGif;

    private LinearLayout[] tabs;
    private PrepareFragment prepareFragment;
    private LoginFragment loginFragment;
    private RobotFragment robotFragment;
    private HomeFragment homeFragment;
    private ServiceFragment serviceFragment;
    private MySettingFragment mySettingFragment;
    private Fragment currentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected View getStatusBarView() {
        return statusBar;
    }

    @Override
    protected boolean isSwipeBackEnable() {
        return false;
    }

    @Override
    protected void initView() {
        // The array order matches showTab indices 0 to 4. The selected state is set by position.
        tabs = new LinearLayout[]{llTabOne, llTabTwo, llTabThree, llTabFour, llTabFive};
        // This listener is shared by the first tab and the login page, and both jump to the second
        // tab.
        Change2DouyinListener change2DouyinListener = new Change2DouyinListener() {
            @Override
            public void gotoDouyinFragment() {
                // showTab(1) checks login again, so after logging in, the same jump lands on the
                // robot page.
                showTab(1);
            }
        };
        prepareFragment = PrepareFragment.newInstance();
        prepareFragment.setChange2DouyinListener(change2DouyinListener);
        prepareFragment.setDialogListener(new DialogCallback() {
            @Override
            public void back() {
                DialogWindowManager.getInstance().showWindow(HomeActivity.this);
            }
        });
        loginFragment = LoginFragment.newInstance();
        loginFragment.setChange2DouyinListener(change2DouyinListener);
        robotFragment = new RobotFragment();
        homeFragment = HomeFragment.newInstance();
        homeFragment.setHomeListener(new HomeListener() {
            @Override
            public void gotoshopping() {
                // The home page's shopping link also opens the second tab.
                showTab(1);
            }
        });
        serviceFragment = ServiceFragment.newInstance();
        mySettingFragment = MySettingFragment.newInstance();
        mySettingFragment.setFloatWindowListener(new FloatWindowListener() {
            @Override
            public void showWindow() {
                FloatWindowManager.getInstance().showWindow(HomeActivity.this);
            }
        });
        // 在线配置：客服、设置页的活动入口开关
        new version(this).setVersionView(mySettingFragment).GetKai(this);
        // This runs last, because showTab reads the fragments and tabs set up above.
        showTab(0);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_one:
                showTab(0);
                break;
            case R.id.ll_tab_two:
                showTab(1);
                break;
            case R.id.ll_tab_three:
                showTab(2);
                break;
            case R.id.ll_tab_four:
                showTab(3);
                break;
            case R.id.ll_tab_five:
                showTab(4);
                break;
        }
    }

    /**
     * 切换到第 index 个标签；第二个标签未登录时是登录页，登录后是机器人页
     */
    private void showTab(int index) {
        // Exactly one tab is marked selected. An index outside 0 to 4 clears them all.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        Fragment target;
        switch (index) {
            case 0:
                target = prepareFragment;
                break;
            case 1:
                // Login is checked on every switch, so the second tab swaps pages after login
                // without a restart.
                target = App.getApp().isLogin() ? robotFragment : loginFragment;
                break;
            case 2:
                target = homeFragment;
                break;
            case 3:
                target = serviceFragment;
                break;
            // Any index above 3, and any negative index, lands on the settings page.
            default:
                target = mySettingFragment;
                break;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The previous page is hidden, not removed, so its views and state survive switching tabs.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // A page added earlier is only shown again, never added twice.
        if (target.isAdded()) {
            transaction.show(target);
        } else if (currentFragment == null) {
            // 第一次显示时替换掉恢复时放回的旧 fragment
            transaction.replace(R.id.fl_layout, target);
        } else {
            // Later first-time pages are added beside the hidden ones rather than replacing them.
            transaction.add(R.id.fl_layout, target);
        }
        // This is recorded before the commit, so the next switch hides this page.
        currentFragment = target;
        // This lets a switch go through even after state is saved. That change may be lost if the
        // activity is restored.
        transaction.commitAllowingStateLoss();
    }
}
