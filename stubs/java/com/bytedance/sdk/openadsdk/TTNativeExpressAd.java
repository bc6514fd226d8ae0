/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service that is not rebuilt:
 * it never serves an ad, so no instance of this type is ever made.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A loaded template ad: render() draws it into getExpressAdView(). */
public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();
}
