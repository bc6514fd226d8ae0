// Stand-in for the Kuaishou ad SDK's KsFeedAd (com.kwad.sdk.api), which no registry serves.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** A loaded feed ad; the stand-in loader never delivers one. */
public interface KsFeedAd {

    interface AdInteractionListener {

        void onAdShow();

        void onAdClicked();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    void setVideoPlayConfig(KsAdVideoPlayConfig config);

    View getFeedView(Context context);

    void setAdInteractionListener(AdInteractionListener listener);
}
