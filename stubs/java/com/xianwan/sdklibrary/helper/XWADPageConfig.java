// Stand-in for the Xianwan SDK's XWADPageConfig (com.xianwan.sdklibrary.helper), which no registry serves.
package com.xianwan.sdklibrary.helper;

import java.io.Serializable;

/**
 * How the task page looks. The stand-in page shows only its action bar (colour, title colour,
 * title), so the user id, page type, bottom tab, float menu and OAID are not kept.
 */
public class XWADPageConfig implements Serializable {

    private final String mActionBarBgColor;
    private final String mActionBarTitleColor;
    private final String mActionBarTitle;

    private XWADPageConfig(Builder builder) {
        mActionBarBgColor = builder.mActionBarBgColor;
        mActionBarTitleColor = builder.mActionBarTitleColor;
        mActionBarTitle = builder.mActionBarTitle;
    }

    public String getActionBarBgColor() {
        return mActionBarBgColor;
    }

    public String getActionBarTitleColor() {
        return mActionBarTitleColor;
    }

    public String getActionBarTitle() {
        return mActionBarTitle;
    }

    public static class Builder {

        private String mActionBarBgColor = "#ffffff";
        private String mActionBarTitleColor = "#000000";
        private String mActionBarTitle = "";

        public Builder(String userId) {
        }

        public Builder pageType(int pageType) {
            return this;
        }

        public Builder actionBarBgColor(String color) {
            mActionBarBgColor = color;
            return this;
        }

        public Builder actionBarTitleColor(String color) {
            mActionBarTitleColor = color;
            return this;
        }

        public Builder actionBarTitle(String title) {
            mActionBarTitle = title;
            return this;
        }

        public Builder setNoBottomTab(boolean noBottomTab) {
            return this;
        }

        public Builder setShowFloatMenu(boolean showFloatMenu) {
            return this;
        }

        public Builder msaOAID(String oaid) {
            return this;
        }

        public XWADPageConfig build() {
            return new XWADPageConfig(this);
        }
    }
}
