// Stand-in for Umeng share's UMWeb (com.umeng.socialize.media), which no registry serves.
package com.umeng.socialize.media;

/**
 * A web link to share, with title, description and thumbnail. The stand-in ShareAction never
 * hands content on, so nothing is kept.
 */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
