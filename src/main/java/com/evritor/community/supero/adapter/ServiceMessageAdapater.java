/*
 * Shows one ViewPager page per message, all built from the same layout. For each item, its type
 * constant picks the ServiceMessageInfo subclass it is cast to, the icon and title resource, which
 * of the two text lines are shown, and which format string fills them. Times go through
 * Utils.formatMDHMTime. Recognised messages carry themselves as the view tag and share one click
 * listener. A null item or an unmatched type leaves the inflated layout unfilled and unclickable.
 * setList keeps the given reference as it is.
 */
package com.evritor.community.supero.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.data.ServiceMessageInfo;
import com.evritor.community.utils.Utils;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceMessageAdapater extends PagerAdapter {
	private Context mContext;
	private List<ServiceItemBean> mList;
	private OnClickListener mListener;

	public ServiceMessageAdapater(Context context) {
		mContext = context;
		mList = new ArrayList<ServiceItemBean>();
	}

	public void setOnItemClickListener(OnClickListener listener) {
		mListener = listener;
	}

	public void setList(List<ServiceItemBean> list) {
		mList = list;
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = LayoutInflater.from(container.getContext()).inflate(
				R.layout.layout_item_service_message, null);
		ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
		TextView tvName = (TextView) view.findViewById(R.id.tv_name);
		TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
		TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg);
		TextView tvMsgExtras = (TextView) view.findViewById(R.id.tv_msg_extras);
		ServiceItemBean item = mList.get(position);
		if (item != null) {
			// Each cast depends on the type constant matching the object's real class; a mismatch
			// throws ClassCastException when the page is built.
			if (item.getItemType() == ServiceItemBean.ITEM_TYPE_MSG_INVITATION) {
				ServiceMessageInfo.MessageInvitationInfo info = (ServiceMessageInfo.MessageInvitationInfo) item;
				ivIcon.setImageResource(R.drawable.pic_invite_home);
				tvName.setText(R.string.message_invitation);
				tvTime.setText(Utils.formatMDHMTime(info.getCreateTime()));
				tvMsg.setVisibility(View.VISIBLE);
				// The arguments go in the order subscribe time, then guest, and must line up with
				// the placeholders in R.string.invitation_msg.
				tvMsg.setText(String.format(
						mContext.getString(R.string.invitation_msg),
						Utils.formatMDHMTime(info.getSubscribeTime()),
						info.getGuest()));
				tvMsgExtras.setVisibility(View.VISIBLE);
				// The cause line is the label string followed directly by the description, joined
				// by concatenation rather than a format string.
				tvMsgExtras.setText(mContext.getString(R.string.invite_cause)
						+ info.getDescription());
				view.setOnClickListener(mListener);
				view.setTag(info);
			} else if (item.getItemType() == ServiceItemBean.ITEM_TYPE_MSG_REWARD) {
				ServiceMessageInfo.MessageRewardInfo info = (ServiceMessageInfo.MessageRewardInfo) item;
				ivIcon.setImageResource(R.drawable.pic_xhh);
				tvName.setText(R.string.message_reward);
				tvTime.setText(Utils.formatMDHMTime(info.getCreateTime()));
				// Every branch sets the visibility of both text lines itself, so each message type
				// fixes its own arrangement regardless of what the layout declares.
				tvMsg.setVisibility(View.VISIBLE);
				tvMsg.setText(String.format(
						mContext.getString(R.string.reward_msg),
						info.getOccupation(), info.getUserName(),
						info.getRecordNum()));
				tvMsgExtras.setVisibility(View.GONE);
				view.setOnClickListener(mListener);
				view.setTag(info);
			} else if (item.getItemType() == ServiceItemBean.ITEM_TYPE_MSG_ANNOUNCEMENT) {
				ServiceMessageInfo.MessageAnnouncementInfo info = (ServiceMessageInfo.MessageAnnouncementInfo) item;
				ivIcon.setImageResource(R.drawable.pic_wygg);
				tvName.setText(R.string.message_announcement);
				tvTime.setText(Utils.formatMDHMTime(info.getCreateTime()));
				tvMsg.setVisibility(View.VISIBLE);
				// Announcements show their title unformatted as the message line.
				tvMsg.setText(info.getTitle());
				tvMsgExtras.setVisibility(View.GONE);
				view.setOnClickListener(mListener);
				view.setTag(info);
			} else if (item.getItemType() == ServiceItemBean.ITEM_TYPE_MSG_SUB) {
				ServiceMessageInfo.MessageSubInfo info = (ServiceMessageInfo.MessageSubInfo) item;
				ivIcon.setImageResource(R.drawable.pic_order_home);
				tvName.setText(R.string.message_sub);
				tvTime.setText(Utils.formatMDHMTime(info.getCreateTime()));
				tvMsg.setVisibility(View.VISIBLE);
				// The format receives the product name and then the current step, in that order.
				tvMsg.setText(String.format(
						mContext.getString(R.string.sub_msg),
						info.getProductName(), info.getCurrStep()));
				tvMsgExtras.setVisibility(View.GONE);
				view.setOnClickListener(mListener);
				view.setTag(info);
			} else if (item.getItemType() == ServiceItemBean.ITEM_TYPE_MSG_CMPLAIN) {
				ServiceMessageInfo.MessageCmplainInfo info = (ServiceMessageInfo.MessageCmplainInfo) item;
				ivIcon.setImageResource(R.drawable.pic_suggest_home);
				tvName.setText(R.string.message_complain);
				tvTime.setText(Utils.formatMDHMTime(info.getCreateTime()));
				// Complaints are the only type with the main line hidden; just the extras line
				// shows, holding the reply name and the comment.
				tvMsg.setVisibility(View.GONE);
				tvMsgExtras.setVisibility(View.VISIBLE);
				tvMsgExtras.setText(String.format(
						mContext.getString(R.string.complain_msg),
						info.getReplyName(), info.getAppraisalComment()));
				view.setOnClickListener(mListener);
				view.setTag(info);
			} else if (item.getItemType() == ServiceItemBean.ITEM_TYPE_MSG_REPAIR) {
				ServiceMessageInfo.MessageRepairInfo info = (ServiceMessageInfo.MessageRepairInfo) item;
				ivIcon.setImageResource(R.drawable.pic_repair_home);
				tvName.setText(R.string.message_repair);
				tvTime.setText(Utils.formatMDHMTime(info.getCreateTime()));
				tvMsg.setVisibility(View.VISIBLE);
				// For repairs, the main line shows the raw incident state, and the subject goes
				// into the repair_msg format on the extras line.
				tvMsg.setText(info.getIncidentState());
				tvMsgExtras.setVisibility(View.VISIBLE);
				tvMsgExtras.setText(String.format(
						mContext.getString(R.string.repair_msg),
						info.getSubject()));
				view.setOnClickListener(mListener);
				view.setTag(info);
			}
		}
		// The inflated view is both added to the pager and returned as the page key, which
		// isViewFromObject compares by identity and destroyItem removes.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}
