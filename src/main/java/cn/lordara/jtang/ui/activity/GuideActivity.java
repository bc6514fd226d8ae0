/*
 * Shows onboarding guide pages in a ViewPager with three indicator dots, alongside a five-second
 * countdown label. Every exit path stores "first_yindao" as false through SpUtils, switches to
 * HomeActivity and finishes: countdown expiry, tapping the time area (onClick, wired by the
 * binding class), or the enter controls on the pages. onResume creates and starts a fresh timer
 * and onPause cancels it, so leaving and returning restarts the count from five seconds. The page
 * change listener keeps the dots in step with the selected page.
 */
package cn.lordara.jtang.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.base.BaseActivity;
import cn.lordara.jtang.ui.manager.CPResourceUtil;
import cn.lordara.jtang.ui.manager.UIManager;
import cn.lordara.jtang.utils.SpUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 引导页面
 */
public class GuideActivity extends BaseActivity {
    private static final String TAG = GuideActivity.class.getSimpleName();
    ViewPager vp;
    ImageView point1;
    ImageView point2;
    ImageView point3;
    LinearLayout llBottom;
    RelativeLayout RelGuide;
    FrameLayout mSplashSplashContainer;
    ImageView mSplashContainer;
    LinearLayout mSplashHalfSizeLayout;
    /**
     * Indicator dots, in page order; index i must match ViewPager position i for the highlight to
     * land on the right dot.
     */
    private ArrayList<ImageView> imageViewList;
    private ArrayList<View> viewList;
    /**
     * Number of page views inflated into viewList; the adapter's getCount decides how many are
     * actually shown.
     */
    private static final int PAGE_SIZE = 3;
    TextView tvTime;
    private CountDownTimer downTimer;

    private AdSlot adSlot;
    private TTAdNative mTTAdNative;
    private TTSplashAd mSplashAd;

    @Override
    protected void initView() {
        super.initView();
        /*继承基类BaseActiton后在这里面做一些基本初始化工作即可*/
        RelGuide.setVisibility(View.VISIBLE);
        mSplashHalfSizeLayout.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        viewList = new ArrayList<>();
        imageViewList = new ArrayList<>();
        imageViewList.clear();
        imageViewList.add(point1);
        imageViewList.add(point2);
        imageViewList.add(point3);
        for (int i = 0; i < PAGE_SIZE; i++) {
            // Each page is inflated once and cached, and the adapter reuses these same View
            // objects.
            viewList.add(View.inflate(context, R.layout.activity_guide_item, null));
        }
        vp.setAdapter(new GuidePageAdapter());
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                /*无需实现*/
            }

            @Override
            public void onPageSelected(int position) {
                // First resets every dot to the unselected drawable, then marks only the dot whose
                // index equals position; a position of 3 or more leaves all three unselected.
                for (int i = 0; i < imageViewList.size(); i++) {
                    ImageView iv = imageViewList.get(i);
                    iv.setImageResource(R.drawable.xiaobiaoqianfb);
                    if (i == position) {
                        iv.setImageResource(R.drawable.xiaobiaoqian);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                /*无需实现*/
            }
        });
    }

    /**
     * pages视图适配器类
     */
    class GuidePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // With a count of 1, only position 0 is ever instantiated, so only the first cached
            // view and image "guide01" appear.
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own View, because instantiateItem returns the view it adds.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = viewList.get(position);
            ImageView imgGuide = view.findViewById(R.id.imgGuide);
            // The mipmap is found by name: position 0 gives "guide01", position 2 gives "guide03".
            imgGuide.setImageResource(CPResourceUtil.getMipmapId(context,
                    "guide0" + (position + 1)));
            // Only index 2 (viewList.size() - 1) takes this branch. At position 0 the else branch
            // runs, and its button check (0 == getCount() - 1) is true, so the enter button is
            // visible.
            if (position == viewList.size() - 1) {
                /*判断是不是最后一页*/
                imgGuide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpUtils.put(context, "first_yindao", false);
                        UIManager.switcher(context, HomeActivity.class);
                        GuideActivity.this.finish();
                    }
                });
            } else {
                /*包含进入按钮的页面*/
                View button = view.findViewById(R.id.btnEnter);
                /*按钮是否显示-只在最后一页显示*/
                button.setVisibility((position == getCount() - 1) ? View.VISIBLE : View.GONE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(context, "Um_Guide_onCick");
                        /*按钮的点击事件--保存状态,跳转首页*/
                        SpUtils.put(context, "first_yindao", false);
                        UIManager.switcher(context, HomeActivity.class);
                        GuideActivity.this.finish();
                    }
                });
                /*下一页*/
                imgGuide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a page image advances the pager by one page.
                        vp.setCurrentItem(position + 1);
                    }
                });
            }
            // A cached view can have only one parent, so destroyItem must remove it before it is
            // added again.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the cached view by position instead of using the object argument; both refer
            // to the same view.
            container.removeView(viewList.get(position));
        }
    }

    /**
     * 初始化穿山甲SDK
     */
    private void initSdk() {
        // Starts the ad SDK with asynchronous init and without multi-process support; the app id
        // and name are passed as literals.
        TTAdSdk.init(this,
                new TTAdConfig.Builder()
                        .appId("5163519")
                        .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName("小钱迷")
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(false)
                        .directDownloadNetworkType(4) //允许直接下载的网络状态集合
                        .supportMultiProcess(false)//是否支持多进程，true支持
                        .asyncInit(true)
                        .build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Cancels the countdown first so its onFinish cannot switch to HomeActivity a second time
     * after this exit.
     */
    public void onClick() {
        if (downTimer != null) {
            downTimer.cancel();
        }
        MobclickAgent.onEvent(context, "Um_Onclick_welcome_sure");
        SpUtils.put(context, "first_yindao", false);
        UIManager.switcher(context, HomeActivity.class);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts 5000 ms in 1000 ms ticks. Integer division floors the remaining time, so 3999 ms
        // shows "3s".
        downTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long secondsLeft = millisUntilFinished / 1000;
                tvTime.setText(secondsLeft + "s");
            }

            @Override
            public void onFinish() {
                // Takes the same exit path as the onClick handler once the count reaches zero.
                tvTime.setText("0s");
                SpUtils.put(context, "first_yindao", false);
                UIManager.switcher(context, HomeActivity.class);
                GuideActivity.this.finish();
            }
        }.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Prevents the timer from firing HomeActivity while the guide is in the background;
        // onResume starts a new one.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logs an analytics event whenever the guide is destroyed, whichever exit path was taken.
        MobclickAgent.onEvent(context, "Um_GuideActivity");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_guide;
    }
}
