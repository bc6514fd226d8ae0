/*
 * Shows a login entry screen. Its button, wired by LoginFragment_ViewBinding, opens
 * Wet_Login_Activity once the runtime permissions are held. Before leaving, it sets
 * `waitingLogin`, so the next onResume checks App for a finished login and, if found, asks the
 * listener to switch to the Douyin fragment. onResume also shows a game dialog while both App
 * flags are set. Its button turns that dialog flag off and starts the same login flow.
 */
package cn.lordara.jtang.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.activity.HomeActivity;
import cn.lordara.jtang.ui.activity.Wet_Login_Activity;
import cn.lordara.jtang.ui.base.MyFragment;
import cn.lordara.jtang.ui.manager.DialogManager;
import cn.lordara.jtang.ui.manager.UIManager;

import com.xianwan.sdklibrary.constants.Constants;
import com.xianwan.sdklibrary.utils.AppUtils;

public class LoginFragment extends MyFragment<HomeActivity> {

    Unbinder unbinder;
    /**
     * Stays true until a resume finds the user logged in, so each later resume checks again after
     * an unfinished login.
     */
    private boolean waitingLogin = false;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initData() {

    }

    /**
     * Must be set before a resume finds a completed login, because it is then called directly.
     */
    private Change2DouyinListener change2DouyinListener;

    public void setChange2DouyinListener(Change2DouyinListener change2DouyinListener) {
        this.change2DouyinListener = change2DouyinListener;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("LoginFragment11", "onPause" + waitingLogin);

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("LoginFragment11", "onResume" + waitingLogin);
        if (waitingLogin) {
            // Cleared only after a successful switch, so one login causes exactly one switch.
            if (App.getApp().isLogin()) {
                change2DouyinListener.gotoDouyinFragment();
                waitingLogin = false;
            }
        }
        // The dialog appears on every resume while both flags hold. Tapping its button clears
        // `game_dialog`, which stops later resumes from showing it.
        if (App.getApp().b_Game && App.getApp().game_dialog) {
            DialogManager.game_dialog(mActivity, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    waitingLogin = true;
                    App.getApp().setGame_dialog(false);
                    UIManager.switcher(mActivity, Wet_Login_Activity.class);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onClick() {
        // Runtime permissions exist only from API 23, so older devices go straight to login.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (AppUtils.lacksPermissions(mActivity, Constants.PERMISSIONS)) {
                // The tap ends after the request. Login starts only on a tap made once every
                // permission in the list has been granted.
                mActivity.requestPermissions(Constants.PERMISSIONS, 1001);
                return;
            }
        }
        waitingLogin = true;
        UIManager.switcher(mActivity, Wet_Login_Activity.class);
    }
}
