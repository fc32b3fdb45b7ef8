/*
 * Shows a fixed agreement text under a titled action bar with a visible back arrow, and tapping
 * the arrow closes the screen. onCreate sets the layout, binds the views, and then fills the title
 * and the agreement text from a string resource.
 */
package com.evritor.community.ework.ordermeeting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.ViewUtil;
import com.ixdatec.community.office.R;

public class MeetingRoomAgreementActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_meeting_room);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText("租赁协议");
        mTvAgreement.setText(getString(R.string.agreement_elite_center_book));

    }

    /**
     * The binding calls this handler with no arguments, because the back arrow is the only
     * clickable view.
     */
    @OnClick(R.id.img_back_action_bar_top)
    public void onClick() {
        finish();
    }
}
