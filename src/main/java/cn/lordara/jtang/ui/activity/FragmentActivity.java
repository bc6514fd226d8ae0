/*
 * Hosts the SDK's XWPageFragment ad page inside fl_container, configured with the device's Android
 * ID as user id and an OAID value. On Android P and above, initView asks MittUtils for the OAID
 * and shows the page only when the callback answers. On older versions it shows the page at once,
 * keeping the default OAID. showFragment builds and attaches the fragment at most once, so the
 * config values are fixed by the first call.
 */
package cn.lordara.jtang.ui.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.base.MyActivity;
import cn.lordara.jtang.ui.util.MittUtils;

import com.xianwan.sdklibrary.helper.XWADPageConfig;
import com.xianwan.sdklibrary.page.XWPageFragment;
import com.xianwan.sdklibrary.utils.AppUtils;

public class FragmentActivity extends MyActivity {
    private XWPageFragment xwPageFragment;
    private Context mContext;
    /**
     * Stays "0" below Android P, or when the OAID callback delivers an empty string.
     */
    private String msaOAID = "0";
    /**
     * Replaced in initView by the Android ID before any fragment is built.
     */
    private String userId = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        userId = AppUtils.getAndroidId(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            MittUtils mittUtils = new MittUtils();
            mittUtils.getDeviceIds(mContext, new MittUtils.AppIdsUpdater() {
                @Override
                public void OnIdsAvailed(boolean isSupported, String oaid) {
                    // Only a non-empty OAID overwrites the "0" default.
                    if (!TextUtils.isEmpty(oaid)) {
                        msaOAID = oaid;
                    }
                    // Posts showFragment to the main thread, so the fragment transaction runs
                    // there whichever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showFragment();
                        }
                    });

                }
            });
        } else {
            showFragment();
        }
    }

    public void showFragment() {
        // The null guard makes later calls no-ops, so a repeated callback cannot replace the page
        // or change its OAID.
        if (xwPageFragment == null) {
            xwPageFragment = XWPageFragment.newInstance(new XWADPageConfig.Builder(userId)
                    .pageType(0)
                    .actionBarBgColor("#ff5200")
                    .actionBarTitleColor("#ffffff")
                    .actionBarTitle("小钱迷")
                    .setNoBottomTab(true)
                    .setShowFloatMenu(true)
                    .msaOAID(msaOAID)
                    .build());
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, xwPageFragment).commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
