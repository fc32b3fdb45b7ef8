/*
 * Turns one ServiceADInfo into banner pages for a ViewPager and draws them. setInfo builds the
 * page list first, and getCount and instantiateItem then read it. Each page is a freshly inflated
 * view whose image is loaded through Glide. Clickable pages carry their data as the view tag, so
 * the one shared listener can tell them apart.
 */
package com.evritor.community.supero.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evritor.community.data.ServiceADInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceBannerAdapater extends PagerAdapter {
	private Context mContext;
	private List<ServiceItemBean> mList;
	private OnClickListener mListener;
	private ServiceADInfo mInfo;
	
	public ServiceBannerAdapater(Context context) {
		mContext = context;
		mList = new ArrayList<ServiceItemBean>();
	}

	public void setOnItemClickListener(OnClickListener listener) {
		mListener = listener;
	}

	/**
	 * Entries are appended to mList, which this method never clears, so a second call adds to the
	 * pages of the first. A null info falls straight through to the placeholder step.
	 */
	public void setInfo(ServiceADInfo info) {
		mInfo = info;
		if(mInfo != null) {
			// Suppose isEmpty is "1" and there are three news items, one of them null: two pages
			// of type 13 are added. Otherwise the info itself becomes a single type 1 page when
			// its static cover is not empty.
			if("1".equals(mInfo.getIsEmpty()) && mInfo.getNews() != null) {
				for (int i = 0; i < mInfo.getNews().size(); i++) {
					ServiceADInfo.ServiceNewsInfo newsInfo = (ServiceADInfo.ServiceNewsInfo) mInfo.getNews().get(i);
					if(newsInfo != null) {
						newsInfo.setItemType(13);
						mList.add(newsInfo);
					}
				}
			} else if(!TextUtils.isEmpty(mInfo.getStaticCover())){
				mInfo.setItemType(1);
				mList.add(mInfo);
			} 
		} 
		// Ensures there is at least one page, a bare type 0 bean drawn as the placeholder, so the
		// banner is never empty after setInfo.
		if(mList.isEmpty()) {
			mList.add(new ServiceItemBean(0));
		}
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
				R.layout.layout_item_service_banner, null);
		ImageView iv = (ImageView) view.findViewById(R.id.iv_banner);
		TextView tvName= (TextView) view.findViewById(R.id.tv_name);
		ServiceItemBean item = mList.get(position);
		if(item != null) {
			if(item.getItemType() == 13) {
				ServiceADInfo.ServiceNewsInfo info = (ServiceADInfo.ServiceNewsInfo) item;
				if(info != null) {
					Glide.with(mContext)
					.load(info.getNewsCover())
					.placeholder(R.drawable.pic_smallpicplaceholder_home)
					.error(R.drawable.pic_smallpicplaceholder_home)
					.diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
					tvName.setText(info.getTitle());
					view.setOnClickListener(mListener);
					view.setTag(info);
				}
			} else if(item.getItemType() == 1) {
				ServiceADInfo info = (ServiceADInfo) item;
				if(info != null) {
					Glide.with(mContext)
					.load(info.getStaticCover())
					.placeholder(R.drawable.pic_smallpicplaceholder_home)
					.error(R.drawable.pic_smallpicplaceholder_home)
					.diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
					tvName.setText(info.getDefaultTitle());
					// Only an isEmpty of "0" makes the cover page clickable; any other value shows
					// the page without a listener or tag.
					if("0".equals(info.getIsEmpty())) {
						view.setOnClickListener(mListener);
						view.setTag(info);
					}
				}
			} else {
				// The placeholder page shows only the image, with the title hidden and no click
				// handling.
				Glide.with(mContext).
				load(R.drawable.pic_smallpicplaceholder_home).into(iv);
				tvName.setVisibility(View.GONE);
			}
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}
