// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean), which no registry serves.
package com.umeng.socialize.bean;

/** The share targets the app offers. */
public enum SHARE_MEDIA {
    /**
     * The library's enum lists many more platforms than these two.
     */
    WEIXIN,
    WEIXIN_CIRCLE
}
