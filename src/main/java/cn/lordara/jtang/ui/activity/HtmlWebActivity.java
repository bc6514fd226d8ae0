/*
 * Shows a web page in a WebView under a title bar, and switches to an error pane with a retry
 * control when the main page fails to load. initView reads the title and URL from the launching
 * Intent, sets up the title bar and WebView settings, and installs a client that toggles between
 * the page container and the error container; then it starts the load. The loadSucceeded flag is
 * shared by the error callbacks, onPageFinished and the retry click. Errors clear it, only a retry
 * sets it again, and onPageFinished shows the page only while it is true.
 */
package cn.lordara.jtang.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.base.BaseActivity;
import cn.lordara.jtang.ui.util.StringUtils;

public class HtmlWebActivity extends BaseActivity {
    /**
     * These views are assigned by HtmlWebActivity_ViewBinding through ButterKnife.bind and stay
     * null until that runs.
     */
    WebView webView;
    ProgressBar progressBar;
    TextView titleTxt;
    LinearLayout llWebView;
    TextView tvText;
    LinearLayout llLoad;

    private String title = null;
    private String htmlUrl = null;

    private String shareTitle = null;
    private String shareSonTitle = null;
    private String shareUrl = null;
    private String shareImg = null;

    /**
     * Starts true so the first good page is shown; once an error sets it false, later page
     * finishes keep the error pane up until tvText is tapped.
     */
    public boolean loadSucceeded = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the view fields above from the current layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_html_web;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            htmlUrl = intent.getStringExtra("htmlUrl");
            shareTitle = intent.getStringExtra("shareTitle");

            //分享副标题
            shareSonTitle = intent.getStringExtra("shareSonTitle");
            //分享链接
            shareUrl = intent.getStringExtra("shareUrl");
            //分享图标
            shareImg = intent.getStringExtra("shareImg");

        }
        // A null or empty title falls back to the app name.
        if (!StringUtils.isEmpty(title)) {
            titleManager.setTitleTxt(title);
        } else {
            titleManager.setTitleTxt(getString(R.string.app_name));
        }
        // Back in the title bar walks the WebView history first and closes the activity only when
        // there is no earlier page.
        titleManager.setLeftLayout(0, R.mipmap.title_back, v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }


        });

        titleManager.setToolBarBg();
        // setTextSize with a float uses sp units, so this gives 16sp white text.
        titleTxt.setTextColor(Color.parseColor("#FFFFFF"));
        titleTxt.setTextSize(16f);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Pages are always fetched from the network rather than the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);

        // Application Caches 的最大缓冲区大小（8M）
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCacheDir); // 设置 Application Caches 缓存目录
        webView.getSettings().setAllowFileAccess(true); // 允许访问文件
        webView.getSettings().setAppCacheEnabled(true); // 应用可以有缓存
        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView not to load URLs that start with "intent" or
                // "youku", so they are ignored and the current page stays.
                if (url.startsWith("intent") || url.startsWith("youku")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On Android 6.0 and later the request-based overload below handles errors and
                // filters out subresource failures, so this older callback returns early rather
                // than react a second time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                //加载失败时显示错误页
                llWebView.setVisibility(View.GONE);
                llLoad.setVisibility(View.VISIBLE);
                loadSucceeded = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the top-level document shows the error pane; failed images or
                // scripts leave the page visible.
                if (request.isForMainFrame()) {
                    //加载失败时显示错误页
                    llWebView.setVisibility(View.GONE);
                    llLoad.setVisibility(View.VISIBLE);
                    loadSucceeded = false;
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also fires after a failed load, so the flag stops it from hiding
                // the error pane again.
                if (loadSucceeded) {
                    //正常显示网页
                    llWebView.setVisibility(View.VISIBLE);
                    llLoad.setVisibility(View.GONE);
                }
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // When no URL was passed nothing is loaded, and both containers keep the visibility the
        // layout gives them.
        if (!StringUtils.isEmpty(htmlUrl)) {
            try {
                if (!TextUtils.isEmpty(app.getUserId_2())) {
                    app.getUserId_2();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            webView.loadUrl(htmlUrl);
        }
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is reset before the reload, so a successful reload lets onPageFinished
                // swap back to the page; a new error clears it again.
                loadSucceeded = true;
                webView.reload();
            }
        });
    }

}
