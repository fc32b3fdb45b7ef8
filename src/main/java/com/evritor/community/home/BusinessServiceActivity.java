/*
 * Loads one business record by the "businessId" extra and fills the name, hours, notice, address,
 * logo and content views. onCreate sets up the immersive bars and binds the views, and initData
 * sends a Gson request. Its success callback stores the model and calls initView, so the views are
 * filled only after data arrives. Content containing paragraph or span tags is rendered as HTML.
 * Each embedded image is downloaded on a worker thread and posted to the main-thread handler,
 * which swaps in the bitmap and re-sets the text.
 */
package com.evritor.community.home;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework.data.BusinessSeriviceDetailModel;
import com.evritor.community.ework.download.BusinessServiceDetailElement;
import com.evritor.community.utils.ViewUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.ixdatec.community.office.R;

import java.net.URL;

public class BusinessServiceActivity extends BaseSwipBackAppCompatActivity  {

    @BindView(R.id.business_name)
    TextView mTvBusinessName;
    @BindView(R.id.business_hours)
    TextView mTvBusinessHours;
    @BindView(R.id.business_notice)
    TextView mTvBusinessNotice;
    @BindView(R.id.business_content)
    TextView mTvBusinessContent;
    @BindView(R.id.business_address)
    TextView mTvBusinessAddress;
    @BindView(R.id.business_img)
    ImageView mTvBusinessImg;
    private String mBusinessId;
    /**
     * Null until a non-null response arrives; initView reads it without checks.
     */
    private BusinessSeriviceDetailModel mDetailModel;
    private static final String TAG = "BusinessServiceActivity";
    private BusinessServiceDetailElement mBusinessServiceDetailElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_service_detail);

        ImmersionBar.with(this)
                .statusBarColor(R.color.home_page_blue_new)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.theme_white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .init();
        ButterKnife.bind(this);

        // Null when the extra is absent; it is passed to the request unchanged.
        mBusinessId = getIntent().getStringExtra("businessId");
        initData();

    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(getResources().getString(R.string.title_subscribe_details));
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        mBusinessServiceDetailElement = new BusinessServiceDetailElement();
        getBusinessServiceDetail();

    }

    private void initView() {
        mTvBusinessName.setText(mDetailModel.getName());
        mTvBusinessHours.setText("营业时间：" + mDetailModel.getBusiness_hours());
        mTvBusinessNotice.setText("商铺公告：" + mDetailModel.getNotice());
        mTvBusinessAddress.setText(mDetailModel.getAddress());
        // An empty logo hides the image view instead of showing the placeholder.
        if (TextUtils.isEmpty(mDetailModel.getLogo())) {
            ViewUtil.gone(mTvBusinessImg);
        } else {
            // The same placeholder shows while loading and when loading fails.
            Glide.with(this).load(mDetailModel.getLogo()).diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade().fitCenter().placeholder(R.drawable.pic_smallpicplaceholder_home)
                    .error(R.drawable.pic_smallpicplaceholder_home).into(mTvBusinessImg);
        }
        // The tag test is case-insensitive, so "<P>Open</P>" is rendered as HTML, while text
        // without any of the three tags is set as-is.
        if (mDetailModel.getContent().toLowerCase().contains("<p>") || mDetailModel.getContent().toLowerCase().contains("</p>") || mDetailModel.getContent().toLowerCase().contains("<span>")) {
            String content = mDetailModel.getContent();
            mTvBusinessContent.setText(Html.fromHtml(content, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(final String source) {
                    // Each image source gets its own drawable and starts its own download thread,
                    // because network access is not allowed on the main thread.
                    final LevelListDrawable drawable = new LevelListDrawable();
                    // Level 0 is a launcher-icon placeholder sized 200x200, so the image takes
                    // space before its bitmap arrives.
                    drawable.addLevel(0, 0,
                            getResources().getDrawable(R.mipmap.ic_launcher));
                    drawable.setBounds(0, 0, 200, 200);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // If the download or decoding fails, nothing is posted and the
                                // placeholder remains.
                                Bitmap bmp = BitmapFactory.decodeStream(new URL(source).openStream());
                                if (bmp != null) {
                                    Message msg = handler.obtainMessage();
                                    // The what value must match the one tested in handleMessage.
                                    msg.what = 1030;
                                    // The drawable travels with its bitmap, so the handler updates
                                    // the right image when several download at once.
                                    msg.obj = new Object[]{drawable, bmp};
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
            mTvBusinessContent.setText(mDetailModel.getContent());
        }
    }

    private void getBusinessServiceDetail() {
        showLoadingDialog();
        mBusinessServiceDetailElement.setId(mBusinessId);
        GsonRequest<BusinessSeriviceDetailModel> mGsonRequest = new GsonRequest<>(mBusinessServiceDetailElement, BusinessSeriviceDetailModel.class, new Response.Listener<BusinessSeriviceDetailModel>() {
            @Override
            public void onResponse(BusinessSeriviceDetailModel businessServiceDetailModel) {
                dissmissLoadingDialog();
                // A null response only dismisses the dialog and leaves the views empty.
                if (businessServiceDetailModel != null) {
                    mDetailModel = businessServiceDetailModel;
                    initView();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dissmissLoadingDialog();
                // Failures are reported with the generic network-error string.
                VolleyErrorHelper.handleError(volleyError,BusinessServiceActivity.this,R.string.error_network);
            }
        });
        MyApplication.getInstance().addToRequestQueue(mGsonRequest);
    }

    /**
     * Runs on the main thread and applies a downloaded bitmap as level 1 of its image's drawable.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1030) {
                Object[] pair = (Object[]) msg.obj;
                LevelListDrawable levelDrawable = (LevelListDrawable) pair[0];
                Bitmap bitmap = (Bitmap) pair[1];
                BitmapDrawable bmpDrawable = new BitmapDrawable(null, bitmap);
                levelDrawable.addLevel(1, 1, bmpDrawable);
                // The bounds grow from the placeholder's 200x200 to the bitmap's pixels, for
                // example 640x480, before level 1 is selected.
                levelDrawable.setBounds(0, 0, bitmap.getWidth(),
                        bitmap.getHeight());
                levelDrawable.setLevel(1);
                // 这一步必须要做,否则不会显示.
                CharSequence t = mTvBusinessContent.getText();
                mTvBusinessContent.setText(t);
                mTvBusinessContent.invalidate();
            }
        }
    };
}
