/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service that is not rebuilt:
 * its loaders never serve an ad, every request answers through onError.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    static final int NO_AD = 20001;

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                listener.onError(NO_AD, "no ad: the ad SDK is a stand-in");
            }

            @Override
            public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
                listener.onError(NO_AD, "no ad: the ad SDK is a stand-in");
            }
        };
    }
}
