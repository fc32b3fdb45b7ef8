/*
 * Shows one notice fetched by the id passed in the "key_id_notice_detail" intent extra. onCreate
 * builds a request element from the cached token and that id, binds the views and sends a
 * GsonRequest. On success the listener fills the title, time, publisher, view count and image,
 * then renders the body. The body is parsed as HTML when it contains certain tags, and each inline
 * image is downloaded on its own thread and handed back through the handler, which swaps in the
 * bitmap and re-sets the text. On error the load state view shows a failure, and tapping it calls
 * reload; onDestroy passes the same element to cancelPendingRequests.
 */
package com.evritor.community.notice;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetNoticeDetails;
import com.evritor.community.download.NoticeDetailsElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.gyf.immersionbar.ImmersionBar;
import com.ixdatec.community.office.R;

import java.net.URL;

/**
 * 公告详情
 */
public class NoticeDetailsActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Notice fields filled in onResponse; they are looked up by id in init() rather than bound by
     * ButterKnife, so init() must run before the first response arrives.
     */
    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_company;
    private ImageView iv_pic;
    private TextView tv_content;
    private TextView tv_degree;
    private TextView tv_reader;

    /**
     * Read from the intent extra and set as the request params; a missing extra leaves it null and
     * it is passed on as is.
     */
    private String detailId;
    private RetNoticeDetails.NoticeDetailsInfo mNoticeInfo;

    /**
     * Built once in onCreate and reused by every reload, so retries send the same token and id;
     * onDestroy hands this same object to cancelPendingRequests.
     */
    private NoticeDetailsElement mNoticeDetailsElement;

    /**
     * Bound by ButterKnife; a click on it runs reload() through the generated binding.
     */
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.id_sview_activity_notice_detail)
    ScrollView mScrollView;

    /**
     * Created while the activity is constructed on the main thread, so it runs handleMessage
     * there; the image download threads post to it because views may only be touched on that
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message mg) {
            // 1030 is the what value set by the download threads in the ImageGetter below; other
            // messages are ignored.
            if (mg.what == 1030) {
                // obj is the two-element array built by the download thread: index 0 is the
                // drawable returned to Html.fromHtml, index 1 is the decoded bitmap.
                Object[] pair = (Object[]) mg.obj;
                LevelListDrawable drawable = (LevelListDrawable) pair[0];
                Bitmap bitmap = (Bitmap) pair[1];
                BitmapDrawable bd = new BitmapDrawable(null, bitmap);
                // Level 0 still holds the placeholder; level 1 gets the downloaded image, and
                // setLevel(1) below switches to it.
                drawable.addLevel(1, 1, bd);
                // Replaces the 200x200 placeholder bounds with the bitmap's pixel size, so a
                // 640x480 bitmap is laid out at 640x480.
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.setLevel(1);
                //   刷新
                CharSequence t = tv_content.getText();
                // Setting the same text again makes the TextView lay out its spans anew, so the
                // image span picks up the new bounds; invalidate alone would not resize it.
                tv_content.setText(t);
                tv_content.invalidate();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before ButterKnife.bind and init(), which look views up in this layout.
        setContentView(R.layout.activity_notice_details);
        ImmersionBar.with(this).statusBarColor(R.color.home_page_blue_new)
                .fitsSystemWindows(true).navigationBarColor(R.color.back_white).navigationBarDarkIcon(true)
                .init();
        ButterKnife.bind(this);
        mNoticeDetailsElement = new NoticeDetailsElement();
        // The token goes in as the fixed params and the notice id as the params; both are set
        // before the first request is built.
        mNoticeDetailsElement.setFixedParams(CacheUtils.getToken());
        detailId = getIntent().getStringExtra("key_id_notice_detail");
        mNoticeDetailsElement.setParams(detailId);
        initTitleBar();
        init();
        getNoticeDetail();
    }

    private void initTitleBar() {
        // A local that shadows the tv_title field: this is the title bar's text view, a different
        // id from the notice title.
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(getResources().getString(R.string.title_notice_details));
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        tv_title = (TextView) findViewById(R.id.tv_notice_title);
        tv_time = (TextView) findViewById(R.id.tv_notice_time);
        tv_company = (TextView) findViewById(R.id.tv_notice_company);
        iv_pic = (ImageView) findViewById(R.id.iv_notice_pic);
        tv_content = (TextView) findViewById(R.id.tv_notice_content);
        tv_degree = (TextView) findViewById(R.id.tv_notice_degree);
        tv_reader = (TextView) findViewById(R.id.tv_notice_reader);
    }

    /**
     * Clicks during a load are ignored, so repeated taps do not queue duplicate requests.
     */
    @OnClick(R.id.layout_loading_status)
    public void reload() {
        if (!mLoadStateView.isLoading()) {
            getNoticeDetail();
        }
    }

    /**
     * Puts the state view into loading, then queues the request; onResponse fills the views and
     * reveals the scroll view, and onErrorResponse leaves the state view showing failure.
     */
    private void getNoticeDetail() {
        mLoadStateView.loading();

        GsonRequest<RetNoticeDetails.NoticeDetailsInfo> noticeDetailRequest = new GsonRequest<>(
                mNoticeDetailsElement, RetNoticeDetails.NoticeDetailsInfo.class,
                new Response.Listener<RetNoticeDetails.NoticeDetailsInfo>() {
                    @Override
                    public void onResponse(RetNoticeDetails.NoticeDetailsInfo noticeDetailsInfo) {
                        mNoticeInfo = noticeDetailsInfo;
                        StringBuilder builder = new StringBuilder();
                        // With announcement name A and title T the result is "【A】T".
                        builder.append("【").append(mNoticeInfo.getAnnouncementName()).append("】").append(mNoticeInfo.getTitle());
                        tv_title.setText(builder.toString());
                        tv_time.setText(Utils.formatTime(mNoticeInfo.getCreateTime()));
                        tv_company.setText(mNoticeInfo.getPublisher());
                        // A view count of 12 shows as "浏览： 12".
                        tv_reader.setText("浏览： " + mNoticeInfo.getViewNum());
                        // TextUtils.isEmpty treats both null and "" as no image, and the image
                        // view is hidden.
                        if (TextUtils.isEmpty(mNoticeInfo.getImages())) {
                            ViewUtil.gone(iv_pic);
                        } else {
                            Glide.with(NoticeDetailsActivity.this)
                                    .load(mNoticeInfo.getImages())
                                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                    .crossFade()
                                    .fitCenter()
                                    .placeholder(R.drawable.tips_defalut)
                                    .into(iv_pic);
                        }
                        // The check is case-insensitive and looks only for these three tags:
                        // "<P>hi</P>" is parsed as HTML, while "<div>x</div>" is shown with its
                        // tags as literal text.
                        if (mNoticeInfo.getText().toLowerCase().contains("<p>")
                                || mNoticeInfo.getText().toLowerCase().contains("</p>")
                                || mNoticeInfo.getText().toLowerCase().contains("<span>")
                                ) {
                            tv_content.setText(Html.fromHtml(mNoticeInfo.getText(),
                                    new Html.ImageGetter() {

                                        @Override
                                        public Drawable getDrawable(final String source) {

                                            // The placeholder level and bounds are set here, before
                                            // the drawable is returned to the parser.
                                            final LevelListDrawable drawable = new LevelListDrawable();
                                            drawable.addLevel(0, 0, getResources().getDrawable(R.mipmap.ic_launcher));
                                            drawable.setBounds(0, 0, 200, 200);
                                            // Network access on a background thread keeps it off
                                            // the main thread; the result reaches the view only
                                            // through the handler.
                                            new Thread(new Runnable() {

                                                @Override
                                                public void run() {

                                                    try {
                                                        // A failed download or undecodable stream is only
                                                        // printed or skipped; the drawable then keeps the
                                                        // placeholder.
                                                        Bitmap bitmap = BitmapFactory.decodeStream(new URL(source).openStream());
                                                        if (bitmap != null) {
                                                            // The drawable and bitmap travel together in
                                                            // msg.obj, so each bitmap lands in the drawable
                                                            // created for its own img tag.
                                                            Message msg = handler.obtainMessage();
                                                            msg.what = 1030;
                                                            msg.obj = new Object[]{drawable, bitmap};
                                                            handler.sendMessage(msg);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                            }).start();

                                            return drawable;
                                        }
                                    }, null));
                        } else {
                            // Plain text path: the body is shown as is, with no tag parsing and no
                            // image loading.
                            tv_content.setText(mNoticeInfo.getText());
                        }

                        // When the degree is "1", the label gets its text from Utils.getDegreeStr;
                        // in both branches the view ends up GONE.
                        if (mNoticeInfo.getImportantDegree().equals("1")) {
                            tv_degree.setVisibility(View.GONE);
                            tv_degree.setText(Utils.getDegreeStr(mNoticeInfo.getImportantDegree()));
                        } else {
                            tv_degree.setVisibility(View.GONE);
                        }
                        // Swaps the loading view for the content only after every field is set.
                        ViewUtil.gone(mLoadStateView);
                        ViewUtil.visiable(mScrollView);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error is handled without a toast, and the state view then shows failure;
                // tapping it retries through reload().
                VolleyErrorHelper.handleErrorWithoutToast(error, NoticeDetailsActivity.this);
                mLoadStateView.loadDataFail();
            }
        });
        // Queued on the application-wide request queue held by MyApplication.
        MyApplication.getInstance().addToRequestQueue(noticeDetailRequest);
    }

    @Override
    protected void onDestroy() {
        mNoticeInfo = null;
        super.onDestroy();
        // Uses the same element the request was built from to cancel any request for it that is
        // still pending.
        MyApplication.getInstance().cancelPendingRequests(mNoticeDetailsElement);
    }
}
