// Stand-in for Auto.js's GlobalAppContext (com.stardust.app), which no registry serves.
package com.stardust.app;

import android.content.Context;

/** Holds the application context for code that has none at hand; set it once from the Application. */
public final class GlobalAppContext {

    private static Context sContext;

    private GlobalAppContext() {
    }

    public static void set(Context context) {
        sContext = context.getApplicationContext();
    }

    public static String getString(int resId) {
        return sContext.getString(resId);
    }
}
