package cn.lordara.jtang.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.base.MyActivity;
import cn.lordara.jtang.ui.fragment.LogFragment;

import java.util.ArrayList;

/**
 * Hosts a single fragment, LogFragment, inside fl_log_layout.
 */
public class RunLogActivity extends MyActivity {

    FrameLayout flLogLayout;

    private int currentIndex=0;//当前的Fragment
    private ArrayList<Fragment> fragments;
    private Fragment currentFragment;




    @Override
    protected void initView() {
        super.initView();
        fragments=new ArrayList<>();
        fragments.clear();
        fragments.add(LogFragment.newInstance());

        showHomePage();


    }

    /**
     * 首页
     */
    private void showHomePage() {
        showFragment(0);
    }


    /**
     * The first call adds the fragment, replacing one that a restore put back. Later calls hide the current one, then add the target if
     * it is new or show it if not, so fragments are kept rather than replaced. position must be a
     * valid index into fragments, which holds only index 0.
     */
    private void showFragment(int position) {
        currentIndex=position ;
        Fragment targetFragment = fragments.get(position);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (null == currentFragment) {
            transaction.replace(R.id.fl_log_layout, targetFragment);
        } else {
            if (!targetFragment.isAdded()) {
                transaction
                        .hide(currentFragment)
                        .add(R.id.fl_log_layout, targetFragment);
            } else {
                transaction
                        .hide(currentFragment)
                        .show(targetFragment);
            }
        }
        currentFragment = targetFragment;
        try{
            // commitAllowingStateLoss does not throw once state is saved, but the change may then
            // be lost on restore. Any other exception is printed and swallowed.
            transaction.commitAllowingStateLoss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_runlog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
