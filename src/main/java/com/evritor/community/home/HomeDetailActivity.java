/*
 * Adds a share button to the web page screen of HtmlActivity. By the time the button is looked up,
 * super.onCreate has already built the layout and started loading the page. Each tap reads the
 * share fields again from the captured address and hands them to ShareAdapter together with one
 * listener. Share results reach ShareAdapter before the base class sees them, and every outcome
 * ends in a toast.
 */
package com.evritor.community.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evritor.community.share.ShareAdapter;
import com.evritor.community.share.ShareUrlUtil;
import com.evritor.community.utils.ToastUtil;
import com.ixdatec.community.office.R;

/**
 * A news or activity page, opened from the home lists. The address comes in "key_home_detail_url".
 * The share button in the title bar shares the page: its share address, title, summary and picture
 * are read from the page's address (ShareUrlUtil); a page without a title there shares the screen's.
 */
public class HomeDetailActivity extends HtmlActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here and captured by the click listener, so every tap parses this same address
        // again.
        final String url = getIntent().getStringExtra("key_home_detail_url");
        View share = findViewById(R.id.img_share_action_bar_top);
        share.setVisibility(View.VISIBLE);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = ShareUrlUtil.getHomeShareTitle(url);
                // Only the title falls back to the screen's title. An empty summary, picture or
                // share address is passed on just as ShareUrlUtil returns it.
                if (TextUtils.isEmpty(title)) {
                    title = getIntent().getStringExtra("key_home_detail_title");
                }
                ShareAdapter.shareImg(HomeDetailActivity.this, title, ShareUrlUtil.getHomeShareText(url),
                        ShareUrlUtil.getHomeShareImgUrl(url), ShareUrlUtil.getHomeShareUrl(url), mShareListener);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ShareAdapter sees the result first. HtmlActivity then offers it to its chrome client
        // before the base activity gets it.
        ShareAdapter.onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A completed auth shows nothing. Auth errors and share errors show the fail toast, both kinds
     * of cancel show the canceled toast, and a result shows the success toast.
     */
    private final ShareAdapter.ShareListener mShareListener = new ShareAdapter.ShareListener() {
        @Override
        public void onAuthComplete(String share_media, int code) {
        }

        @Override
        public void onAuthError(String share_media, int code, String message) {
            ToastUtil.shwoBottomToast(HomeDetailActivity.this, R.string.push_share_fail);
        }

        @Override
        public void onAuthCancel(String share_media, int code) {
            ToastUtil.shwoBottomToast(HomeDetailActivity.this, R.string.push_share_canceled);
        }

        @Override
        public void onError(String share_media, String message) {
            ToastUtil.shwoBottomToast(HomeDetailActivity.this, R.string.push_share_fail);
        }

        @Override
        public void onResult(String share_media) {
            ToastUtil.shwoBottomToast(HomeDetailActivity.this, R.string.push_share_success);
        }

        @Override
        public void onCancel(String share_media) {
            ToastUtil.shwoBottomToast(HomeDetailActivity.this, R.string.push_share_canceled);
        }
    };
}
