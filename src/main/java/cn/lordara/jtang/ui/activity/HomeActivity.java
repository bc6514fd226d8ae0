package cn.lordara.jtang.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.base.MyActivity;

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
    private int currentTab = -1;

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
        tabs = new LinearLayout[]{llTabOne, llTabTwo, llTabThree, llTabFour, llTabFive};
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
     * 切换到第 index 个标签
     */
    private void showTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        currentTab = index;
    }
}
