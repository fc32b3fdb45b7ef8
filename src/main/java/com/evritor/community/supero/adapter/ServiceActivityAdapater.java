/*
 * Pages a list of activity cards for a ViewPager. Each page is inflated fresh in instantiateItem,
 * filled from an ActivityDetailInfo with cover image, title, formatted time range and address, and
 * tagged with that bean for the shared click listener. destroyItem removes the same view, and the
 * view object itself is the page key that isViewFromObject compares by identity.
 */
package com.evritor.community.supero.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evritor.community.supero.data.ServiceActivityInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceActivityAdapater extends PagerAdapter {


    private Context mContext;
    /**
     * Replaced wholesale by setList; a null list makes getCount report zero pages.
     */
    private List<ServiceItemBean> mList;
    private View.OnClickListener mListener;

    public ServiceActivityAdapater(Context context) {
        mContext = context;
        this.mList = new ArrayList<>();
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    public void setList(List<ServiceItemBean> list) {
        this.mList = list;
    }


    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without a parent and added to the container below. A null item
        // still adds a blank page with no listener, and any non-null item must be an
        // ActivityDetailInfo.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_item_service_activity, null);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        TextView tvAddr = (TextView) view.findViewById(R.id.tv_addr);

        ServiceItemBean item = mList.get(position);
        if (item != null) {
            ServiceActivityInfo.ActivityDetailInfo info = (ServiceActivityInfo.ActivityDetailInfo) item;
            Glide.with(mContext).load(info.getConver()).placeholder(R.drawable.pic_smallpicplaceholder_home)
                    .error(R.drawable.pic_smallpicplaceholder_home)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivIcon);
            tvName.setText(info.getTitle());
            String beginEndTime = getBeginEndTime(info.getActBtime(), info.getActEtime());
            tvTime.setText(beginEndTime);
            tvAddr.setText(info.getActAdd());
            view.setOnClickListener(mListener);
            view.setTag(info);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Expects each time as "<year>-<month>-<day> <hour>:<minute>" and returns text only when both
     * are non-empty. If month or day differ, it gives "M月D日 HH:mm 至 M月D日 HH:mm". If both match, it
     * gives "M月D日HH:mm-HH:mm", and the year is never compared. Seconds after the minute are
     * dropped.
     */
    private String getBeginEndTime(String actBtime, String actEtime) {
        String beginEndTime = "";
        String beginDate = "";
        String endDate = "";
        String[] dateBegin = {"", ""};
        String[] dateEnd = new String[2];
        String[] timeBegin = new String[2];
        String[] timeEnd = new String[2];
        if (!TextUtils.isEmpty(actBtime)) {
            String[] bTime = actBtime.split(" ");
            // A value that does not split into exactly a date part and a time part leaves that
            // side's formatted date empty.
            if (bTime.length == 2) {
                dateBegin = bTime[0].split("-");
                timeBegin = bTime[1].split(":");
                beginDate = dateBegin[1] + "月" + dateBegin[2] + "日";
            }
        }
        if (!TextUtils.isEmpty(actEtime)) {
            String[] eTime = actEtime.split(" ");
            if (eTime.length == 2) {
                dateEnd = eTime[0].split("-");
                timeEnd = eTime[1].split(":");
                endDate = dateEnd[1] + "月" + dateEnd[2] + "日";
            }
        }

        if (!TextUtils.isEmpty(actBtime) && !TextUtils.isEmpty(actEtime)) {
            if (!dateBegin[1].equals(dateEnd[1]) || !dateBegin[2].equals(dateEnd[2])) {
                beginEndTime = beginDate + " " + timeBegin[0] + ":" + timeBegin[1] + " 至 " + endDate + " " + timeEnd[0] + ":" + timeEnd[1];
            } else {
                // On the same day, text is produced only when both formatted dates are non-empty.
                if (!TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {
                    beginEndTime = beginDate + timeBegin[0] + ":" + timeBegin[1] + "-" + timeEnd[0] + ":" + timeEnd[1];
                }
            }
        }
        return beginEndTime;
    }
}
