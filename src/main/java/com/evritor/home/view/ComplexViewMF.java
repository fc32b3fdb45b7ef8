/*
 * Builds one marquee row per ServiceItemBean, choosing icon and text by the item's numeric type
 * code. Each recognised code casts the item to its matching message subclass, then formats the
 * text from that subclass's fields. Every recognised row gets the shared click listener and
 * carries its item as the view tag, so one listener can tell which message was tapped. The
 * listener is read when a row is built, so rows built before setOnClickListener keep the older
 * value.
 */
package com.evritor.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.data.ServiceMessageInfo;
import com.evritor.community.utils.Utils;
import com.gongwen.marqueen.MarqueeFactory;
import com.ixdatec.community.office.R;

public class ComplexViewMF extends MarqueeFactory<LinearLayout, ServiceItemBean> {
    private LayoutInflater inflater;

    /**
     * One listener shared by every generated row; it is read when each row is built.
     */
    View.OnClickListener mListener;

    public ComplexViewMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public LinearLayout generateMarqueeItemView(ServiceItemBean item) {
        // A fresh row is inflated for every item; nothing is reused between calls.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.layout_home_message, null);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg);


        // A null item, or a code outside 15, 16, 17, 18 and 20 such as 19, returns the inflated
        // row unchanged, with no listener and no tag.
        if (item != null) {
            if (item.getItemType() == 15) { //邀请函

                // The type code must match the subclass, or the cast throws ClassCastException.
                ServiceMessageInfo.MessageInvitationInfo invitation = (ServiceMessageInfo.MessageInvitationInfo) item;
                ivIcon.setImageResource(R.drawable.pic_invite_home);
                tvMsg.setVisibility(View.VISIBLE);
                // Arguments fill invitation_msg in order: the subscribe time formatted by
                // formatMDHMTime, then the guest.
                tvMsg.setText(String.format(mContext.getString(R.string.invitation_msg), Utils.formatMDHMTime(invitation.getSubscribeTime()), invitation.getGuest()));
                view.setOnClickListener(mListener);
                view.setTag(invitation);
            } else if (item.getItemType() == 16) { //打赏
                ServiceMessageInfo.MessageRewardInfo reward = (ServiceMessageInfo.MessageRewardInfo) item;
                ivIcon.setImageResource(R.drawable.pic_xhh);
                tvMsg.setVisibility(View.VISIBLE);
                // reward_msg takes three arguments in order: occupation, user name, record number.
                tvMsg.setText(String.format(mContext.getString(R.string.reward_msg), reward.getOccupation(), reward.getUserName(), reward.getRecordNum()));
                view.setOnClickListener(mListener);
                view.setTag(reward);
            } else if (item.getItemType() == 17) { //物业公告
                ServiceMessageInfo.MessageAnnouncementInfo bulletin = (ServiceMessageInfo.MessageAnnouncementInfo) item;
                ivIcon.setImageResource(R.drawable.pic_wygg);
                tvMsg.setVisibility(View.VISIBLE);
                // Announcements show their title as-is, with no format string.
                tvMsg.setText(bulletin.getTitle());
                view.setOnClickListener(mListener);
                view.setTag(bulletin);
            } else if (item.getItemType() == 18) {  //预约
                ServiceMessageInfo.MessageSubInfo sub = (ServiceMessageInfo.MessageSubInfo) item;
                ivIcon.setImageResource(R.drawable.pic_order_home);
                tvMsg.setVisibility(View.VISIBLE);
                // sub_msg is filled with the product name, then the current step.
                tvMsg.setText(String.format(mContext.getString(R.string.sub_msg), sub.getProductName(), sub.getCurrStep()));
                view.setOnClickListener(mListener);
                view.setTag(sub);
            } else if (item.getItemType() == 20) { //报修
                ServiceMessageInfo.MessageRepairInfo repair = (ServiceMessageInfo.MessageRepairInfo) item;
                ivIcon.setImageResource(R.drawable.pic_repair_home);
                tvMsg.setVisibility(View.VISIBLE);
                // Repairs show the incident state text directly.
                tvMsg.setText(repair.getIncidentState());
                view.setOnClickListener(mListener);
                view.setTag(repair);
            }
        }
        return view;
    }
}
