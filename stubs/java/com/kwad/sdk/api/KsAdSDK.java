// Stand-in for the Kuaishou ad SDK's entry point KsAdSDK (com.kwad.sdk.api), which no registry serves.
package com.kwad.sdk.api;

public final class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
