// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize), which no registry serves.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Sharing would return through an activity result from the host app (WeChat); that app is not
 * part of this build, so no share is ever pending and results are ignored.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
