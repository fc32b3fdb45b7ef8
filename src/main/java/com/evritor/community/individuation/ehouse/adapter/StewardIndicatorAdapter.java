/*
 * Feeds an indicator-backed ViewPager with one page per StewardBean, showing the head image, the
 * name and the unit name. setList swaps in a list, turning null into an empty list, and then
 * notifies. Because getItemPosition returns POSITION_NONE, the pager rebuilds every page on each
 * notify instead of keeping stale ones. Tabs get a plain inflated layout with no data bound.
 */
package com.evritor.community.individuation.ehouse.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritor.community.individuation.ehouse.bean.StewardBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.ixdatec.community.office.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class StewardIndicatorAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
    private Context mContext;

    private View.OnClickListener mOnClickListener;

    private List<StewardBean> mStewardBeanList;
    private final String TAG = "StewardIndicatorAdapter";

    public StewardIndicatorAdapter(Context context) {
        mContext = context;
        // mStewardBeanList is still null here, so this installs an empty list and getCount never
        // meets null.
        setList(mStewardBeanList);
    }

    public void setList(List<StewardBean> stewardBeanList) {
        this.mStewardBeanList = (stewardBeanList == null) ? new ArrayList<StewardBean>() : stewardBeanList;
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.mOnClickListener = clickListener;
    }

    @Override
    public int getCount() {
        return mStewardBeanList.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tab_guide, container, false);
        }
        return convertView;
    }

    @Override
    public View getViewForPage(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_steward, container, false);
            // Attached only when the page view is first inflated, so setOnClickListener must run
            // before pages are built to take effect.
            convertView.setOnClickListener(mOnClickListener);
        }

        AutoUtils.autoSize(convertView);

        SimpleDraweeView simpleDraweeView = convertView.findViewById(R.id.sdv_head);
        TextView tvName=convertView.findViewById(R.id.tv_name);
        TextView tvAddress=convertView.findViewById(R.id.tv_address);
        StewardBean stewardBean = mStewardBeanList.get(position);
        simpleDraweeView.setImageURI(stewardBean.getImgUrl());
        // Stores the bean as the image view's tag, where other code can read it back.
        simpleDraweeView.setTag(stewardBean);
        tvName.setText(stewardBean.getName());
        tvAddress.setText(stewardBean.getUnitName());

        return convertView;
    }
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    public StewardBean getItem(int position) {
        // Wraps the index around the list size: with 3 stewards, position 7 gives index 1. With an
        // empty list the modulo divides by zero and throws ArithmeticException.
        return mStewardBeanList.get(position % getCount());
    }

}
