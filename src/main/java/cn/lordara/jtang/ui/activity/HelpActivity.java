/*
 * Help screen for login problems with three collapsible sections: debug, wifi and code. Each
 * section pairs a hidden text view with an arrow icon. onViewClicked, wired by the binding class,
 * chooses the section by the clicked view's id. It toggles that text's visibility, rotates the
 * arrow with the expand or collapse animation, and flips the section's state between 1 and 2.
 */
package cn.lordara.jtang.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.base.BaseActivity;

public class HelpActivity extends BaseActivity {
    TextView titleTxt;
    ImageView ivIamg1;
    ImageView ivIamg2;
    ImageView ivIamg3;
    TextView loginNo;
    LinearLayout llWifi;
    TextView loginSms;
    TextView loginWifi;
    /**
     * debugState, wifiState and codeState each track one section: 1 means the next tap expands
     * it, 2 means the next tap collapses it.
     */
    private int debugState = 1;
    private int wifiState = 1;
    private int codeState = 1;

    /**
     * Loaded once in initView and shared by all three arrow icons; they must be loaded before the
     * first click.
     */
    private Animation expandAnimation;
    private Animation collapseAnimation;

    @Override
    protected void initView() {
        super.initView();
        // Sets the title text and back icon through the base class's titleManager.
        titleManager.setTitleTxt("登录遇到的问题");
        titleManager.setLeftLayout(0, R.mipmap.title_back);
        expandAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        collapseAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_up);

    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_help;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // The binding also sends clicks from iv_iamg1 here, but that id has no case, so tapping
        // the first arrow icon does nothing.
        switch (view.getId()) {

            case R.id.ll_debug:
                // Only states 1 and 2 are handled; any other value would make a tap do nothing.
                if (debugState == 1) {
                    ivIamg1.startAnimation(expandAnimation);
                    debugState = 2;
                    loginNo.setVisibility(View.VISIBLE);
                } else if (debugState == 2) {
                    ivIamg1.startAnimation(collapseAnimation);
                    loginNo.setVisibility(View.GONE);
                    debugState = 1;
                }
                break;
            case R.id.ll_wifi:
                if (wifiState == 1) {
                    loginWifi.setVisibility(View.VISIBLE);
                    ivIamg2.startAnimation(expandAnimation);
                    wifiState = 2;
                } else if (wifiState == 2) {
                    loginWifi.setVisibility(View.GONE);
                    ivIamg2.startAnimation(collapseAnimation);
                    wifiState = 1;
                }
                break;
            case R.id.ll_code:
                if (codeState == 1) {
                    loginSms.setVisibility(View.VISIBLE);
                    ivIamg3.startAnimation(expandAnimation);
                    codeState = 2;
                } else if (codeState == 2) {
                    loginSms.setVisibility(View.GONE);
                    ivIamg3.startAnimation(collapseAnimation);
                    codeState = 1;
                }
                break;
        }
    }
}
