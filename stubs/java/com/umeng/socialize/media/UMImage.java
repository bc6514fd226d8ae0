// Stand-in for Umeng share's UMImage (com.umeng.socialize.media), which no registry serves.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share (resource id, URL or bitmap) with a thumbnail. The stand-in ShareAction never
 * hands content on, so nothing is kept.
 */
public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    public void setThumb(UMImage thumb) {
    }
}
