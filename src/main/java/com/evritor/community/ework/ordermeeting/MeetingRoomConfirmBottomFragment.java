/*
 * Shows a meeting room's name, price and first image in a bottom sheet, and reports the user's
 * choice through EventBus. onCreateView inflates and binds the layout. onViewCreated then reads
 * the detail model and a host flag from the arguments and fills the views. Both buttons post a
 * MeetingRoomEvent carrying that host flag; only the confirm button marks it as confirmed. The
 * fragment does not dismiss itself, so closing the sheet is left to whoever receives the event.
 * StatService is told about every resume and pause.
 */
package com.evritor.community.ework.ordermeeting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.evritor.community.ework.EWorkConstantData;
import com.evritor.community.ework.data.MeetingRoomDetailModel;
import com.evritor.community.utils.GlideUtil;
import com.evritor.upload.UploadAdapter;
import com.flipboard.bottomsheet.commons.BottomSheetFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;

public class MeetingRoomConfirmBottomFragment extends BottomSheetFragment {

    @BindView(R.id.iv_meeting_room)
    RoundedImageView mIvMeetingRoom;
    @BindView(R.id.tv_name_meeting_room)
    TextView mTvNameMeetingRoom;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.btn_dismiss)
    Button mBtnDismiss;
    private MeetingRoomDetailModel mDetailModel;
    /**
     * Defaults to true both here and in the getBoolean fallback, so a missing argument key still
     * counts as the detail-activity host.
     */
    private boolean isInDetailActivity = true;

    public MeetingRoomConfirmBottomFragment() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_meeting_room_deail, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments the views stay empty and mDetailModel stays null; the buttons still
        // post events using the default flag true.
        if (bundle != null) {
            mDetailModel = (MeetingRoomDetailModel) bundle.getSerializable(EWorkConstantData.KEY_MEETING_ROOM_DETAIL_INFO);
            isInDetailActivity = bundle.getBoolean(EWorkConstantData.KEY_SHOW_CONFIRM_FRAGMENT_IN_DETAIL, true);
            // initView dereferences mDetailModel, so when arguments exist they must hold the
            // detail model under KEY_MEETING_ROOM_DETAIL_INFO.
            initView();
            initEvent();
        }
    }

    private void initView() {
        mTvNameMeetingRoom.setText(mDetailModel.getName());
        mTvPrice.setText(mDetailModel.getPriceUnit());
        String images = mDetailModel.getBoardroomImages();
        // Only the first image of the split list is shown; for a null, empty or unsplittable
        // string, GlideUtil gets an empty path with the same placeholder drawable.
        if (!TextUtils.isEmpty(images)) {
            String[] productImage = UploadAdapter.splitImage(images);
            // The length check protects the access to element 0 when splitImage returns an empty
            // array.
            if (productImage.length >= 1) {
                GlideUtil.loadPic(this, productImage[0], mIvMeetingRoom, R.drawable.pic_smallpicplaceholder, true);
            } else {
                GlideUtil.loadPic(this, "", mIvMeetingRoom, R.drawable.pic_smallpicplaceholder, true);
            }
        } else {
            GlideUtil.loadPic(this, "", mIvMeetingRoom, R.drawable.pic_smallpicplaceholder, true);
        }
    }


    private void initEvent() {
    }

    @OnClick({R.id.btn_confirm, R.id.btn_dismiss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The event is built with the flag read from the arguments, and setConfirm(true)
                // marks it as the confirming choice.
                MeetingRoomEvent confirmEvent=new MeetingRoomEvent(isInDetailActivity);
                confirmEvent.setConfirm(true);
                EventBus.getDefault().post(confirmEvent);
                break;
            case R.id.btn_dismiss:
                // This event is built with the same flag but without setConfirm(true), which is
                // the only difference from the confirm event.
                MeetingRoomEvent dimissEvent=new MeetingRoomEvent(isInDetailActivity);
                EventBus.getDefault().post(dimissEvent);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The StatService onResume and onPause calls are paired in these two lifecycle methods so
        // that the page's visible time is recorded.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
