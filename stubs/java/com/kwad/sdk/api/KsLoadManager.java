// Stand-in for the Kuaishou ad SDK's KsLoadManager (com.kwad.sdk.api), which no registry serves.
package com.kwad.sdk.api;

import java.util.List;

/** Loads ads. The stand-in serves none: every request answers through onError. */
public class KsLoadManager {

    public interface FeedAdListener {

        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> adList);
    }

    KsLoadManager() {
    }

    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        listener.onError(-1, "no ad: the ad SDK is a stand-in");
    }
}
