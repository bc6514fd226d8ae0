// Stand-in for the Toast library's ToastUtils (com.hjq.toast), which no registry serves.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

/** Shows texts as short toasts; {@link #init(Application)} must run first (in the Application). */
public final class ToastUtils {

    private static Application sApplication;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        // Unlike ToastUtils, this stub needs a Looper thread.
        Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
    }
}
