/*
 * Shows the payment success screen for a booked shared space. After the views are bound, initData
 * reads a subscribe id and a space kind from the Intent, and initView sets the title and picks a
 * usage message from the kind. initEvent wires the back, how-to-use and go-to-detail taps. The
 * subscribe id read here is what the detail button forwards to SubscribeDetailsNewActivity.
 */
package com.evritor.community.supero.sharespace;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.ixdatec.community.office.R;

public class PaymentResultSuccessActivity extends BaseSwipBackAppCompatActivity {
    private static final String TAG = "ReserveDeskActivity";

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.tv_how_to_use)
    TextView mTvHowToUse;
    @BindView(R.id.btn_go_to_detail)
    TextView btn_go_to_detail;
    @BindView(R.id.tv_payment_success_result_content)
    TextView tv_payment_success_result_content;

    /**
     * Stays null when the kind extra is absent; initView maps null to the empty string before its
     * switch.
     */
    private String mSpaceKind;
    private String subscribeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        // Both values are read only when the space-kind extra is present. Without it, subscribeId
        // also stays null even if its own extra was sent.
        if (getIntent().hasExtra("key_code_share_space_kind")) {
            subscribeId = getIntent().getStringExtra("key_code_subscribeid");
            mSpaceKind = getIntent().getStringExtra("key_code_share_space_kind");
        }
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(R.string.reserve_payment_result));
        // Kind "1" builds the text from use_meet_room, app_name and share_desk, and kind "2" from
        // use_meet_room, app_name and share_meet_room. Any other kind clears the text. The
        // app_name string comes from the adapter library's R class.
        switch (mSpaceKind == null ? "" : mSpaceKind){
            case "1":
                tv_payment_success_result_content.setText(Utils.getString(R.string.use_meet_room) + Utils.getString(com.chad.library.R.string.app_name) + Utils.getString(R.string.share_desk));
                break;
            case "2":
                tv_payment_success_result_content.setText(Utils.getString(R.string.use_meet_room) + Utils.getString(com.chad.library.R.string.app_name) + Utils.getString(R.string.share_meet_room));
                break;
            default :
                tv_payment_success_result_content.setText("");
                break;
        }

    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back passes result code 1 to the caller before closing. The detail button below
                // finishes without setting a result.
                setResult(1);
                finish();
            }
        });
        mTvHowToUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_go_to_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the booking detail with subscribeId, which may be null, under
                // key_id_subscribe_detail. The screen then finishes, so it is not returned to from
                // the detail page.
                Intent intent = new Intent(PaymentResultSuccessActivity.this, SubscribeDetailsNewActivity.class);
                intent.putExtra("key_id_subscribe_detail", subscribeId);
                startActivity(intent);
                finish();

            }
        });

    }

}
