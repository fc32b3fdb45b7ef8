/*
 * Shows the same meeting-room summary as the bottom sheet, but inside a title-less DialogFragment
 * with its own style. onCreateView inflates the layout and keeps the Unbinder. onViewCreated fills
 * the name, price and first image from the arguments. Each button posts a MeetingRoomEvent with
 * the argument's host flag (confirm sets confirm to true) and then dismisses the dialog itself.
 * onDestroyView unbinds the views, so the fields never outlive the view hierarchy.
 */
package com.evritor.community.ework.ordermeeting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evritor.community.ework.EWorkConstantData;
import com.evritor.community.ework.data.MeetingRoomDetailModel;
import com.evritor.community.utils.GlideUtil;
import com.evritor.upload.UploadAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;

public class MeetingRoomConfirmLowAPIFragment extends DialogFragment {
    public static final String TAG="MeetingRoomConfirmLowAPIFragment";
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
    private boolean isInDetailActivity = true;
    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies the style only if it is set before the dialog is created, which
        // is why this call sits in onCreate rather than in a later callback.
        setStyle(STYLE_NO_TITLE,R.style.style_meeting_room_dialog_appcompat);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_meeting_room_deail_low_api, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound view fields.
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments nothing is filled, and isInDetailActivity keeps its default of true.
        if (bundle != null) {
            mDetailModel = (MeetingRoomDetailModel) bundle.getSerializable(EWorkConstantData.KEY_MEETING_ROOM_DETAIL_INFO);
            isInDetailActivity = bundle.getBoolean(EWorkConstantData.KEY_SHOW_CONFIRM_FRAGMENT_IN_DETAIL, true);
            // initView assumes the arguments carry a non-null detail model under
            // KEY_MEETING_ROOM_DETAIL_INFO.
            initView();
            initEvent();
        }
    }

    private void initView() {
        mTvNameMeetingRoom.setText(mDetailModel.getName());
        mTvPrice.setText(mDetailModel.getPriceUnit());
        String images = mDetailModel.getBoardroomImages();
        // Empty or absent image data, or a split result with no entries, leads to an empty path
        // with the placeholder drawable; otherwise the first split entry is loaded.
        if (!TextUtils.isEmpty(images)) {
            String[] productImage = UploadAdapter.splitImage(images);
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
                // The event is posted before dismiss() runs, so it goes out even though the dialog
                // then closes.
                MeetingRoomEvent confirmEvent=new MeetingRoomEvent(isInDetailActivity);
                confirmEvent.setConfirm(true);
                EventBus.getDefault().post(confirmEvent);
                dismiss();
                break;
            case R.id.btn_dismiss:
                // The cancel event carries the same host flag but is never marked as confirmed.
                MeetingRoomEvent dimissEvent=new MeetingRoomEvent(isInDetailActivity);
                EventBus.getDefault().post(dimissEvent);
                dismiss();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is assigned only in onCreateView, so the null check covers the case where that
        // method never ran.
        if(mUnbinder!=null){
            mUnbinder.unbind();

        }
    }

}
