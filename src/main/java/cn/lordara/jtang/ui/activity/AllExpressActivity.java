package cn.lordara.jtang.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.BaseImpl.BaiDuView;
import cn.lordara.jtang.ui.BasePresenter.user.BaiDuPresenter;
import cn.lordara.jtang.ui.base.BaseActivity;
import cn.lordara.jtang.ui.baseModel.user.BiaDuIdModel;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/**
 * 看广告领金币：开屏、两个信息流、横幅（穿山甲）和快手信息流五个广告位，每行显示广告位的状态，
 * “领取”领金币（第一行走百度订单号，其余走视频回调）
 */
public class AllExpressActivity extends BaseActivity implements BaiDuView {

    /**
     * 广告位 id
     */
    private static final String SPLASH_CODE_ID = "887000001";
    /**
     * Both information-flow rows use this id. Each row sends its own request and gets its own ad.
     */
    private static final String EXPRESS_CODE_ID = "945000001";
    private static final String BANNER_CODE_ID = "945000002";
    /**
     * This needs a long literal because the value is larger than an int can hold.
     */
    private static final long KS_FEED_POS_ID = 6793000002L;

    FrameLayout expressContainer;
    LinearLayout showAllExpress;
    FrameLayout mSplashSplashContainer;
    LinearLayout splashHalfSizeLayout;
    TextView titleTxt;
    FrameLayout expressContainer1;
    FrameLayout mBannerContainer;
    FrameLayout fmContainer;
    TextView tvShowSize;
    TextView tvShowSize1;
    TextView tvShowSize2;
    TextView tvShowJl;
    TextView tvShowJl1;
    TextView tvShowJl2;
    TextView tvShowSize3;
    TextView tvShowJl3;
    TextView tvShowJl4;
    TextView tvShowSize4;

    private BaiDuPresenter baiDuPresenter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_all_express;
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("看广告领金币");
        titleManager.setLeftLayout(0, R.mipmap.title_back);
        // The presenter is wired before any row can be tapped, since onViewClicked and GetBaiDuId
        // both use it.
        baiDuPresenter = new BaiDuPresenter(this);
        baiDuPresenter.setBaiDuView(this);

        // One TTAdNative instance loads the splash ad and all three express slots.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
        tvShowSize.setText("开屏广告：加载中");
        // 3000 is the splash timeout. When it runs out, onTimeout hides the row exactly as an
        // error does.
        adNative.loadSplashAd(new AdSlot.Builder().setCodeId(SPLASH_CODE_ID).build(), new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // Error and timeout hide splashHalfSizeLayout, not just the splash container.
                noAd(splashHalfSizeLayout, tvShowSize, "开屏广告");
            }

            @Override
            public void onTimeout() {
                noAd(splashHalfSizeLayout, tvShowSize, "开屏广告");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                show(mSplashSplashContainer, ad.getSplashView(), tvShowSize, "开屏广告");
            }
        }, 3000);
        loadExpress(adNative, EXPRESS_CODE_ID, expressContainer, tvShowSize1, "信息流广告一");
        loadExpress(adNative, EXPRESS_CODE_ID, expressContainer1, tvShowSize2, "信息流广告二");
        loadExpress(adNative, BANNER_CODE_ID, mBannerContainer, tvShowSize3, "横幅广告");

        tvShowSize4.setText("快手信息流：加载中");
        KsAdSDK.getLoadManager().loadFeedAd(new KsScene.Builder(KS_FEED_POS_ID).adNum(1).build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                noAd(fmContainer, tvShowSize4, "快手信息流");
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // A null or empty list counts as no ad. Only the first entry is shown, because
                // adNum(1) requests one.
                if (list == null || list.isEmpty()) {
                    noAd(fmContainer, tvShowSize4, "快手信息流");
                } else {
                    show(fmContainer, list.get(0).getFeedView(AllExpressActivity.this), tvShowSize4, "快手信息流");
                }
            }
        });
    }

    private void loadExpress(TTAdNative adNative, String codeId, FrameLayout container, TextView state, String name) {
        state.setText(name + "：加载中");
        // The width is fixed at 350 and the height is 0. One ad is requested, so only index 0 is
        // ever used.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(350, 0).setAdCount(1).build();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                noAd(container, state, name);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    noAd(container, state, name);
                } else {
                    show(container, ads.get(0).getExpressAdView(), state, name);
                    // render() is called after the view is already in the container.
                    ads.get(0).render();
                }
            }
        });
    }

    private void show(FrameLayout container, View ad, TextView state, String name) {
        // Clearing first means a second load never stacks two ads in one slot.
        container.removeAllViews();
        container.addView(ad);
        state.setText(name + "：已展示");
    }

    private void noAd(View container, TextView state, String name) {
        // GONE collapses the slot. The status text stays visible and reports the outcome.
        container.setVisibility(View.GONE);
        state.setText(name + "：暂无广告");
    }

    /**
     * Row 0 fetches an order id first. Rows 1 to 4 pass their row number straight to
     * VideoCallback.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_show_jl:
                baiDuPresenter.GetBaiDuId(this);
                break;
            case R.id.tv_show_jl1:
                baiDuPresenter.VideoCallback(this, 1);
                break;
            case R.id.tv_show_jl2:
                baiDuPresenter.VideoCallback(this, 2);
                break;
            case R.id.tv_show_jl3:
                baiDuPresenter.VideoCallback(this, 3);
                break;
            case R.id.tv_show_jl4:
                baiDuPresenter.VideoCallback(this, 4);
                break;
        }
    }

    /**
     * 拿到订单号后凭它领奖，同一订单号只发一次
     */
    @Override
    public void GetBaiDuId(BiaDuIdModel model) {
        // The reward is claimed with the trans_id from the order-id reply.
        baiDuPresenter.PutBaiDu(this, model.getData().getTrans_id());
    }
}
