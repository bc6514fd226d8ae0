/*
 * Binds the six view fields HtmlWebActivity uses to the ids in its layout and clears them again on
 * unbind. No listeners are attached here, because the activity sets its own. Each lookup throws if
 * its id is missing or holds another view type.
 */
package cn.lordara.jtang.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

public class HtmlWebActivity_ViewBinding implements Unbinder {
    private HtmlWebActivity target;

    public HtmlWebActivity_ViewBinding(HtmlWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HtmlWebActivity_ViewBinding(HtmlWebActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.titleTxt = Utils.findRequiredViewAsType(source,R.id.title_txt,"field 'titleTxt'",TextView.class);
        target.llWebView = Utils.findRequiredViewAsType(source,R.id.ll_WebView,"field 'llWebView'",LinearLayout.class);
        target.tvText = Utils.findRequiredViewAsType(source,R.id.tv_text,"field 'tvText'",TextView.class);
        target.llLoad = Utils.findRequiredViewAsType(source,R.id.ll_load,"field 'llLoad'",LinearLayout.class);
    }

    /**
     * Throws on a second call; after a successful call every bound field on the activity is null.
     */
    @Override
    public void unbind() {
        HtmlWebActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;
        target.progressBar = null;
        target.titleTxt = null;
        target.llWebView = null;
        target.tvText = null;
        target.llLoad = null;

    }
}
