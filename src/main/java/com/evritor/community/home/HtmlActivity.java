/*
 * Builds the whole screen in one pass of onCreate, in this order: layout, title bar, web settings,
 * clients, then the load. A subclass that calls super.onCreate therefore finds its views in place
 * and the page already loading. The chrome client gets every activity result first. Back presses
 * and destroy both go through the single WebView.
 */
package com.evritor.community.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.UploadWebChromeClient;
import com.ixdatec.community.office.R;

/**
 * Shows a web page inside the app: the address comes in "key_home_detail_url", the title in
 * "key_home_detail_title"; "key_html_show_action_bar" false hides the title bar (the page has its
 * own). Links open in the same view, and back goes back in the page's history first.
 */
public class HtmlActivity extends BaseSwipBackAppCompatActivity {

    protected WebView mWebView;
    private UploadWebChromeClient mChromeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        mWebView = (WebView) findViewById(R.id.webview_html);
        ImageView imgBack = (ImageView) findViewById(R.id.img_back_action_bar_top);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_action_bar_top);
        String title = getIntent().getStringExtra("key_home_detail_title");
        tvTitle.setText(title == null ? "" : title);
        // The bar shows unless the extra is explicitly false, so callers that never set it get the
        // title bar.
        if (!getIntent().getBooleanExtra("key_html_show_action_bar", true)) {
            findViewById(R.id.layout_action_bar_top).setVisibility(View.GONE);
        }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings settings = mWebView.getSettings();
        // Script and DOM storage are turned on so pages that depend on them can run inside the
        // view.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mChromeClient = new UploadWebChromeClient(this, title, "image/*");
        mWebView.setWebChromeClient(mChromeClient);
        String url = getIntent().getStringExtra("key_home_detail_url");
        // Without an address the view stays blank, but the title bar and the back arrow still
        // work.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // Only results the chrome client does not claim, shown by a false return, reach the base
        // activity.
        if (!mChromeClient.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed before the activity's own teardown and must not be used
        // afterwards.
        mWebView.destroy();
        super.onDestroy();
    }
}
