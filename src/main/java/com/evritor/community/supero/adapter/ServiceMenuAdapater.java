/*
 * Splits a flat list of menu entries into ViewPager pages of four slots each. getCount rounds the
 * entry count up to whole pages, and instantiateItem fills one page's four slots from the matching
 * slice of the list, loading each image through Glide. Filled slots carry their entry as the tag
 * and share one click listener. setList only swaps the list reference and does not notify the
 * pager.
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
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.utils.ConfigUtils;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceMenuAdapater extends PagerAdapter {
	private Context mContext;
	private List<ServiceItemBean> mList;
	private final int PAGESIZE = 4;
	private OnClickListener mListener;
	
	public ServiceMenuAdapater(Context context) {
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
		// This is ceiling division: 9 entries give (9 + 3) / 4 = 3 pages, 4 entries give 1, and 0
		// entries or a null list give none.
		return mList != null ? ((mList.size() + PAGESIZE - 1) / PAGESIZE) : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = LayoutInflater.from(container.getContext()).inflate(
				R.layout.layout_item_service_menu, null);
		// Index i in these arrays is slot i + 1 of the layout, so the ids must stay paired in that
		// order.
		View itemView[] = new View[PAGESIZE];
		ImageView iv[] = new ImageView[PAGESIZE];
		TextView tv[] = new TextView[PAGESIZE];
		itemView[0] = view.findViewById(R.id.id_item1);
		itemView[1] = view.findViewById(R.id.id_item2);
		itemView[2] = view.findViewById(R.id.id_item3);
		itemView[3] = view.findViewById(R.id.id_item4);
		iv[0] = (ImageView) view.findViewById(R.id.iv_item1);
		iv[1] = (ImageView) view.findViewById(R.id.iv_item2);
		iv[2] = (ImageView) view.findViewById(R.id.iv_item3);
		iv[3] = (ImageView) view.findViewById(R.id.iv_item4);
		tv[0] = (TextView) view.findViewById(R.id.tv_item1);
		tv[1] = (TextView) view.findViewById(R.id.tv_item2);
		tv[2] = (TextView) view.findViewById(R.id.tv_item3);
		tv[3] = (TextView) view.findViewById(R.id.tv_item4);
		for (int i = 0; i < PAGESIZE; i++) {
			// This is the flat index of the slot: on page 2, slot 1 reads entry 2 * 4 + 1 = 9.
			// Slots past the end, or holding null, are made INVISIBLE rather than GONE, so the
			// filled slots keep their positions in the row.
			int ilen = position * PAGESIZE + i;
			if(ilen < mList.size()) {
				// Every entry must be a FunctionModuleInfo; any other ServiceItemBean here throws
				// ClassCastException.
				RetFunctionModuleNavigate.FunctionModuleInfo info = (RetFunctionModuleNavigate.FunctionModuleInfo) mList.get(ilen);
				if(info != null) {
					itemView[i].setVisibility(View.VISIBLE);
					// An entry of type 14 shows a fixed image from ConfigUtils.more and the fixed
					// func_more_class label instead of its own image and name.
					if(info.getItemType() == 14) {
						Glide.with(mContext).load(ConfigUtils.more)
						.placeholder(R.drawable.pic_picplaceholder)
						.error(R.drawable.pic_picplaceholder)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(iv[i]);
						tv[i].setText(R.string.func_more_class);
					} else {
						Glide.with(mContext).load(info.getHomePageImg())
						.placeholder(R.drawable.pic_picplaceholder)
						.error(R.drawable.pic_picplaceholder)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(iv[i]);
						tv[i].setText(info.getName());
					}
					itemView[i].setTag(info);
					itemView[i].setOnClickListener(mListener);
				} else {
					itemView[i].setVisibility(View.INVISIBLE);
				}
			} else {
				itemView[i].setVisibility(View.INVISIBLE);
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
