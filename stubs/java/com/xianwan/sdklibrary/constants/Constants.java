// Stand-in for the Xianwan SDK's Constants (com.xianwan.sdklibrary.constants), which no registry serves.
package com.xianwan.sdklibrary.constants;

import android.Manifest;

public final class Constants {

    /** What the task page asks for before it opens: the device state and storage for downloads. */
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private Constants() {
    }
}
