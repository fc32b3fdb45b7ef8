/*
 * Shows a scratch card result. It sets up the scratch view's cover image and eraser size, and
 * reads a ScratchCardBean from the launching Intent to choose the text shown under the cover. It
 * closes when the finish image is tapped. After binding views, onCreate runs the view, data and
 * event steps in that order.
 */
package com.evritor.community.supero;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.supero.data.ScratchCardBean;
import com.evritor.community.views.ScratchView;
import com.ixdatec.community.office.R;

public class ScratchCardActivity extends BaseSwipBackAppCompatActivity {
    private final String TAG = "ScratchCardActivity";


    @BindView(R.id.scratch_view)
    ScratchView mScratchView;

    @BindView(R.id.scratch_result)
    TextView mScratchResult;

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_card);
        // Binding comes before the init steps, which all use the bound view fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        setSwipeBackEnable(false);
        //设置刮刮卡的背景图
        mScratchView.setWatermark(R.drawable.guaguaka_3);
        //设置橡皮擦的大小
        mScratchView.setEraserSize(100);
    }

    private void initData() {
        //得到Intent传递过来的ScratchCardBean对象
        ScratchCardBean scratchCardBean = (ScratchCardBean) getIntent().getSerializableExtra
                ("key_code_scratch_card_bean");
        if (scratchCardBean != null) {
            String msg = scratchCardBean.getWinningTips();
            String prize = scratchCardBean.getProductName();
            boolean isWin = scratchCardBean.isWinning();

            // A winning card shows the product name and a losing one shows the tips text. For
            // example, isWinning true with product name X displays X.
            mScratchResult.setText(!isWin ? msg : prize);
        }
    }

    private void initEvent() {
        mIvFinish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mScratchView.setEraseStatusListener(new ScratchView.EraseStatusListener() {
            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onCompleted(View view) {
            }
        });
    }
}
