/*
 * Shows a table's detail web page and lets the user call its phone number or go on to book it.
 * onCreate reads the table id, area, tenancy, begin time and phone number from the launching
 * intent, then runs its setup steps in order. initView turns the id into mUrl through HtmlUtils,
 * initEvent installs the WebViewClient, and initData then loads mUrl, so the client is in place
 * before the first load. mLoadError is shared: initData clears it before each load, and the client
 * callbacks set it and then read it when the page finishes, to either hide LoadStateView or show
 * the failure state.
 */
package com.evritor.community.ework.ordertable;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.ework.EWorkConstantData;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

public class OrderTableDetailsWebActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.webView_detail)
    WebView mWebView;
    @BindView(R.id.id_container)
    View v_container;
    @BindView(R.id.btn_add_to_shopping_trolley)
    Button btn_phone;

    /**
     * These five extras are only shown or forwarded: mTableId builds the URL and goes to booking
     * along with mArea, mTenancy and mBeginTime, and mPhoneNo labels and feeds the call button.
     */
    private String mTableId;//id
    private String mArea;//区域
    private String mTenancy;
    private String mBeginTime;
    private String mPhoneNo;//电话号码
    private String mUrl;
    private boolean mLoadError = false;//页面加载失败

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_table_details_web);
        ButterKnife.bind(this);
        mTableId = getIntent().getStringExtra(EWorkConstantData.KEY_ORDER_TABLE_ID);
        mArea = getIntent().getStringExtra(EWorkConstantData.KEY_ORDER_CHOOSE_AREA);
        mTenancy = getIntent().getStringExtra(EWorkConstantData.KEY_ORDER_CHOOSE_TENANCY);
        mBeginTime = getIntent().getStringExtra(EWorkConstantData.KEY_ORDER_CHOOSE_BEGIN_TIME);
        mPhoneNo = getIntent().getStringExtra(EWorkConstantData.KEY_ORDER_TABLE_PHONE);
        initTitleBar();
        // initView must run before initData, because initData loads mUrl, which stays null until
        // initView sets it.
        initView();
        initEvent();
        initData();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(R.string.web_details);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // With no connection the WebView is never asked to load; the failure view stays up, and a
        // tap on it calls reload, which comes back here.
        if (!Utils.isNetworkConnected(OrderTableDetailsWebActivity.this)) {
            mLoadStateView.setVisibility(View.VISIBLE);
            mLoadStateView.loadNetWorkFail();
        } else {
            mLoadStateView.setVisibility(View.VISIBLE);
            mLoadStateView.loading();
            // Cleared before each load so a failure from an earlier attempt does not mark a
            // successful retry as failed.
            mLoadError = false;
            mWebView.loadUrl(mUrl);
        }
    }

    private void initView() {
        btn_phone.setText(mPhoneNo);
        mUrl = HtmlUtils.getFoodDetail(mTableId);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        initData();
    }

    @OnClick(R.id.btn_add_to_shopping_trolley)//电话
    public void callPhone() {
        // A missing or empty number makes the tap do nothing, as does a repeat tap that
        // Utils.isFastDoubleClick flags as too quick.
        if (!Utils.isFastDoubleClick() && mPhoneNo != null && !mPhoneNo.equals("")) {
            Utils.callUp(OrderTableDetailsWebActivity.this, mPhoneNo);
        }
    }

    @OnClick(R.id.btn_buy)//预定
    public void book() {
        // Forwards the four values this screen received, so the booking screen starts from the
        // same table and filter choices.
        if (!Utils.isFastDoubleClick()) {
            Intent intent = new Intent(this, OrderTableBookActivity.class);
            intent.putExtra(EWorkConstantData.KEY_ORDER_TABLE_ID, mTableId);
            intent.putExtra(EWorkConstantData.KEY_ORDER_CHOOSE_AREA, mArea);
            intent.putExtra(EWorkConstantData.KEY_ORDER_CHOOSE_TENANCY, mTenancy);
            intent.putExtra(EWorkConstantData.KEY_ORDER_CHOOSE_BEGIN_TIME, mBeginTime);
            // REQUEST_ORDER_TABLE_BOOK is matched in onActivityResult; a successful booking closes
            // this screen as well.
            startActivityForResult(intent, EWorkConstantData.REQUEST_ORDER_TABLE_BOOK);
        }
    }

    private void initEvent() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count; a failed image or script inside an otherwise
                // loaded page leaves mLoadError false and the page visible.
                if (request.isForMainFrame()) {
                    mLoadError = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // WebView also reports a finished page after a failed main-frame load, so this
                // flag, not the callback itself, decides whether the overlay hides or switches to
                // the failure state.
                if (mLoadError) {
                    mLoadStateView.setVisibility(View.VISIBLE);
                    mLoadStateView.loadNetWorkFail();
                } else {
                    mLoadStateView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Refuse pages with invalid certificates and show the failure state
                mLoadError = true;
                handler.cancel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is passed up so the screen that opened this one also sees the booking succeed;
        // any other result leaves this page open.
        if (requestCode == EWorkConstantData.REQUEST_ORDER_TABLE_BOOK && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
