/*
 * Shows a list of HouseBean entries in a RecyclerView, where each entry's dataType picks the row:
 * 0 builds a site card and 1 builds a footer row. A caller sets the two click listeners first and
 * then supplies data through setList. Each holder attaches those listeners when it is created.
 * When a card is bound, the card root and its book button both get the bound HouseBean as their
 * view tag, so the one shared listener can tell which entry was tapped. The list is never null,
 * because setList swaps null for an empty list.
 */
package com.evritor.community.ework2.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.adapter.RecyclerViewFootViewHolder;
import com.evritor.community.ework2.data.CommonHouseBean;
import com.evritor.community.ework2.data.HouseBean;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 场地租赁--场地列表
 */

public class SiteListRecyclerAdapter extends RecyclerView.Adapter {
	/**
	 * Activity passed to GlideUtil.loadPic as the context for loading each card's picture.
	 */
	private Activity root;
	/**
	 * Shared by every card root; read only when a holder is constructed, so it must be set before
	 * the first rows are built or those rows get no click listener.
	 */
	private View.OnClickListener mOnClickListener;
	/**
	 * Shared by every card's book button; like mOnClickListener it is captured at holder
	 * construction, so setting it later does not reach holders that already exist.
	 */
	private View.OnClickListener mOnBookClickListener;
	/**
	 * Backing data; never null after the constructor has run.
	 */
	private List<HouseBean> mList;

	public SiteListRecyclerAdapter(Activity activity) {
		this.root = activity;
		// Starts with an empty list so getItemCount returns 0 instead of failing before any data
		// arrives.
		setList(null);
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.mOnClickListener = onClickListener;
	}

	public void setOnBookClickListener(View.OnClickListener onClickListener) {
		this.mOnBookClickListener = onClickListener;
	}

	/**
	 * Replaces all rows and redraws them; the caller's list is kept by reference, so later edits
	 * to it appear only after another notify call.
	 */
	public void setList(List<HouseBean> list) {
		this.mList = list != null ? list : new ArrayList<>();
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		BaseRecycleViewHolder viewHolder;
		// viewType comes from getItemViewType, i.e. the bean's dataType; any value other than 0 or
		// 1 throws here.
		switch (viewType) {
			case 0:
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_site, parent, false);
				view.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				viewHolder = new SiteListViewHolder(view);
				break;
			case 1:
				View footView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
				footView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				// Footer holders receive no data; onBindViewHolder skips them.
				viewHolder = new RecyclerViewFootViewHolder(footView);
				break;
			default:
				throw new RuntimeException("there is no type that matches the type " + viewType);
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Only site cards are bound, so a footer entry's fields in mList are never read.
		if (holder instanceof SiteListViewHolder) {
			SiteListViewHolder viewHolder = ((SiteListViewHolder) holder);
			viewHolder.setView(mList.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// The row type is taken from each bean, so an entry built with dataType 1 is drawn as the
		// footer but still counts in getItemCount.
		return mList.get(position).getDataType();
	}

	private class SiteListViewHolder extends BaseRecycleViewHolder {
		private View mVRoot;
		private ImageView mIvPic;
		private TextView mTvName;
		private TextView mTvPrice;
		private TextView mTvUnit;
		private TextView mTvAddr;
		/**
		 * Five fixed tag slots; a tag list longer than five shows only its first five entries.
		 */
		private TextView mTvTag[];
		private Button mBtnBook;

		public SiteListViewHolder(View itemView) {
			super(itemView);
			mVRoot = itemView;
			mIvPic = (ImageView) itemView.findViewById(R.id.iv_pic);
			mTvName = (TextView) itemView.findViewById(R.id.tv_name);
			mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);
			mTvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
			mTvAddr = (TextView) itemView.findViewById(R.id.tv_addr);
			mTvTag = new TextView[5];
			mTvTag[0] = (TextView) itemView.findViewById(R.id.tv_tag_1);
			mTvTag[1] = (TextView) itemView.findViewById(R.id.tv_tag_2);
			mTvTag[2] = (TextView) itemView.findViewById(R.id.tv_tag_3);
			mTvTag[3] = (TextView) itemView.findViewById(R.id.tv_tag_4);
			mTvTag[4] = (TextView) itemView.findViewById(R.id.tv_tag_5);
			mBtnBook = (Button) itemView.findViewById(R.id.btn_book);
			// Both listeners are read here and not on bind, so a recycled holder keeps whatever
			// listeners existed when it was first created.
			mVRoot.setOnClickListener(mOnClickListener);
			mBtnBook.setOnClickListener(mOnBookClickListener);
		}

		public void setView(HouseBean houseBean) {
			// A null bean leaves the recycled row showing its previous content, because nothing is
			// cleared in that case.
			if (houseBean != null) {
				CommonHouseBean commonHouseBean = houseBean.getCommonHouseBean();
				GlideUtil.loadPic(root, houseBean.getHouseImage(), mIvPic, R.drawable.pic_smallpicplaceholder);
				mTvName.setText(houseBean.getHouseName());
				// The price string is shown after a yen sign and a space, e.g. "120" becomes "¥
				// 120".
				mTvPrice.setText("¥ " + houseBean.getPrice());
				// With no common config the unit is cleared to an empty string, so a recycled row
				// does not keep an old unit.
				mTvUnit.setText(commonHouseBean != null ? commonHouseBean.getUnit() : "");
				mTvAddr.setText(houseBean.getHouseAddr());
				List<String> tagList = null;
				// The tag source depends on the rank: "4" uses supportBusiness and "5" uses lable,
				// each passed to Utils.getList with a comma separator; for any other rank tagList
				// stays null and all slots are hidden.
				if ("4".equals(houseBean.getHouseRank())) {
					tagList = Utils.getList(houseBean.getSupportBusiness(), ",");
				} else if ("5".equals(houseBean.getHouseRank())) {
					tagList = Utils.getList(houseBean.getLable(), ",");
				}
				// Every slot is set to either VISIBLE or GONE on each bind, so a recycled row
				// never keeps tags from an earlier bean; e.g. two tags show slots 0 and 1 and hide
				// slots 2 to 4.
				for (int i = 0; i < mTvTag.length; i++) {
					if (tagList != null && tagList.size() > i) {
						mTvTag[i].setVisibility(View.VISIBLE);
						mTvTag[i].setText(tagList.get(i));
					} else {
						mTvTag[i].setVisibility(View.GONE);
					}
				}
				// Tags carry the bean to the shared click listeners, which have no position
				// information of their own.
				mVRoot.setTag(houseBean);
				mBtnBook.setTag(houseBean);
			}
		}
	}
}
