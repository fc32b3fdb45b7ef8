/*
 * Shows the firm feature pictures in a pager. Each page is inflated on demand, filled from the
 * matching list entry and returned as its own key. The page is removed when the pager drops it.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evritor.community.supero.data.ServiceFeatureInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the firm features one picture a page; a tap hands the feature (the page's tag) to the
 * listener.
 */
public class ServiceFeatureAdapater extends PagerAdapter {
	private Context mContext;
	/**
	 * Starts empty; setList stores the caller's list itself, and a null list counts as zero pages.
	 */
	private List<ServiceItemBean> mList;
	private OnClickListener mListener;

	public ServiceFeatureAdapater(Context context) {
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
		// Inflated without a parent, then added to the container by hand below.
		View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_item_service_banner, null);
		ImageView iv = (ImageView) view.findViewById(R.id.iv_banner);
		TextView tvName = (TextView) view.findViewById(R.id.tv_name);
		// Every entry must be a FirmFeatureInfo, or this cast fails.
		ServiceFeatureInfo.FirmFeatureInfo info = (ServiceFeatureInfo.FirmFeatureInfo) mList.get(position);
		// The same placeholder shows while loading and on failure, and both the source and the
		// resized image are cached on disk.
		Glide.with(mContext).load(info.getPhoto())
				.placeholder(R.drawable.pic_smallpicplaceholder_home)
				.error(R.drawable.pic_smallpicplaceholder_home)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
		tvName.setText(info.getName());
		// The listener and tag are set per page, so a later setOnItemClickListener reaches only
		// pages made after it.
		view.setOnClickListener(mListener);
		view.setTag(info);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
