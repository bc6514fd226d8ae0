// Stand-in for the Kuaishou ad SDK's KsScene (com.kwad.sdk.api), which no registry serves.
package com.kwad.sdk.api;

/** An ad request (placement id, number of ads). The stand-in loader serves no ads, so it keeps neither. */
public class KsScene {

    public static class Builder {

        public Builder(long posId) {
        }

        public Builder adNum(int adNum) {
            return this;
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
