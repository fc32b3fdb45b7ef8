/*
 * Binds meeting-room rows for a RecyclerView and leaves footer rows unbound. For each content row,
 * convert builds a horizontal inner list through ReserveMeetRoomeTimeAdapter. It fills that list
 * with hour slots or with the next 31 dates, depending on the item's valuationType, and passes on
 * the item's selected, booked, week-cycle and unbookable data. setPayType then writes the price
 * label. The shared mStringList and mIsToday fields carry state from one bind to the next, so
 * setIsToday must run before rows are bound for the flag to reach the inner adapters.
 */
package com.evritor.community.supero.sharespace;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.ixdatec.community.office.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 预定-会议室
 */

public class ReserveMeetRoomAdapter extends BaseMultiItemQuickAdapter<ReserveMeetRoomBean, BaseViewHolder> {
    /**
     * Formats the daily-mode dates as year-month-day strings; one instance is shared by every
     * bind.
     */
    private DateFormat mDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Set only through setIsToday and copied into each inner time adapter while a row is bound in
     * either hourly mode.
     */
    private boolean mIsToday;
    private static final String TAG = "ReserveMeetRoomAdapter";
    /**
     * Each valuation-type branch assigns a fresh list here. The inner adapter is first constructed
     * with whatever list the previous bind left in this field, and setNewData then replaces it.
     */
    private List<String> mStringList;

    /**
     * Maps content rows to item_meet_room and footer rows to layout_foot_recyclerview; no layout
     * is registered here for any other item type.
     */
    public ReserveMeetRoomAdapter(List<ReserveMeetRoomBean> data) {
        super(data);
        addItemType(ReserveMeetRoomBean.ITEM_TYPE_CONTENT, R.layout.item_meet_room);
        addItemType(ReserveMeetRoomBean.ITEM_TYPE_FOOT, R.layout.layout_foot_recyclerview);
    }


    /**
     * Only content rows are filled in; footer rows fall through to the outer default and keep
     * their static layout. Each bind creates a new inner adapter and layout manager for the row's
     * time_rcy.
     */
    @Override
    protected void convert(BaseViewHolder helper, ReserveMeetRoomBean item) {
        switch (item.getItemType()) {
            case ReserveMeetRoomBean.ITEM_TYPE_CONTENT:
                LogUtils.i(TAG, item.toString());
                RecyclerView timeRcy = helper.getView(R.id.time_rcy);
                timeRcy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                ReserveMeetRoomeTimeAdapter timeRcyAdapter = new ReserveMeetRoomeTimeAdapter(R.layout.time_item, mStringList);
                timeRcy.setAdapter(timeRcyAdapter);

                // A null or empty valuationType skips the inner list setup, so the inner adapter
                // keeps the list it was built with and the price views are left untouched. The
                // name, unit and cover fields below are still set.
                if (!TextUtils.isEmpty(item.getValuationType())) {
                    switch (item.getValuationType()) {
                        // Type 1 always shows the free label with the hourly unit in the rmb row,
                        // whatever price and coin hold. It feeds the same hour slots as type 2.
                        case "1":
                            helper.setGone(R.id.ll_fwp, false);
                            helper.setVisible(R.id.ll_rmb, true);
                            helper.setText(R.id.tv_pay_rmb, Utils.getString(R.string.product_free));
                            helper.setText(R.id.tv_pay_rmb_num, Utils.getString(R.string.valuation_type_hour));

                            mStringList = new ArrayList<>();
                            // Hour slots run from the start hour up to but not including the end
                            // hour. If parseHour gives 9 and 18, the list is "9" through "17",
                            // nine entries; an end that is not after the start leaves the list
                            // empty.
                            int startIndex1 = ShareSpaceUtils.parseHour(item.getStartTime());
                            int endIndex2 = ShareSpaceUtils.parseHour(item.getEndTime());
                            for (int i = startIndex1; i < endIndex2; i++) {
                                mStringList.add(String.valueOf(i));
                            }
                            timeRcyAdapter.setSelectedTimeList(item.getSelectedTimeList());
                            timeRcyAdapter.setNewData(mStringList);
                            // Both hourly types hand "2" to the inner adapter, so it treats type 1
                            // and type 2 slots alike.
                            timeRcyAdapter.setValuationType("2");
                            timeRcyAdapter.setIsToday(mIsToday);
                            break;
                        case "2":
                            setPayType(helper, item, Utils.getString(R.string.valuation_type_hour));
                            mStringList = new ArrayList<>();
                            int startIndex = ShareSpaceUtils.parseHour(item.getStartTime());
                            int endIndex = ShareSpaceUtils.parseHour(item.getEndTime());
                            for (int i = startIndex; i < endIndex; i++) {
                                mStringList.add(String.valueOf(i));
                            }
                            timeRcyAdapter.setSelectedTimeList(item.getSelectedTimeList());

                            timeRcyAdapter.setNewData(mStringList);
                            timeRcyAdapter.setValuationType("2");
                            timeRcyAdapter.setIsToday(mIsToday);
                            break;
                        case "3":
                            // Daily mode lists 31 dates, today plus the next 30, each built by
                            // getMyTime and formatted as yyyy-MM-dd.
                            setPayType(helper, item, Utils.getString(R.string.valuation_type_day));
                            mStringList = new ArrayList<>();
                            for (int i = 0; i <= 30; i++) {
                                mStringList.add(mDateFormat1.format(getMyTime(i)));
                            }
                            timeRcyAdapter.setNewData(mStringList);
                            timeRcyAdapter.setValuationType("3");
                            //可预定日期
                            timeRcyAdapter.setBookedDateList(item.getBookedDateList());
                            timeRcyAdapter.setWeekCycleList(item.getWeekCycleList());

                            //不可预定日期单独列出来
                            List<ReserveMeetRoomBean.UnBookDateBean> unBookDateList = item.getUnBookDateList();
                            List<String> listCannotBook = new ArrayList<>();
                            // A missing or empty unbookable-date list yields an empty
                            // listCannotBook.
                            if (unBookDateList != null) {
                                for (ReserveMeetRoomBean.UnBookDateBean unBookDateBean : unBookDateList) {
                                    listCannotBook.add(unBookDateBean.getUnBookDate());
                                }
                            }
                            timeRcyAdapter.setUnBookDateList(listCannotBook);

                            break;
                        default:
                            break;
                    }
                }

                // These texts and the cover are set for every content row, whatever its valuation
                // type.
                helper.setText(R.id.tv_space_name, item.getSpaceName());
                helper.setText(R.id.tv_contain_people_name, item.getContainPeopleName());
                helper.setText(R.id.tv_unit_name, item.getUnitName());
                ImageView ivMeetRoomLogo = helper.getView(R.id.iv_meet_room_logo);
                // The placeholder is shown if spaceCover is null or empty. Only the first cover
                // image is loaded.
                if (item.getSpaceCover() != null && !item.getSpaceCover().isEmpty()) {
                    GlideUtil.loadPic(mContext, item.getSpaceCover().get(0).getFullUrl(), ivMeetRoomLogo, R.drawable.pic_smallpicplaceholder_home);
                } else {
                    ivMeetRoomLogo.setImageResource(R.drawable.pic_smallpicplaceholder_home);
                }
                // Lets code that holds the row view read the bound bean back with getTag.
                helper.getConvertView().setTag(item);
                break;
            default:
                break;
        }

    }

    /**
     * @param type 计价单位文字（按小时/按天）
     */
    private void setPayType(BaseViewHolder helper, ReserveMeetRoomBean item, String type) {
        if (TextUtils.isEmpty(item.getChargeType())) {

            return;
        }
        switch (item.getChargeType()) {
            case "1":
                // Both branches of type 1 use the rmb row; only the amount text differs.
                if ("0".equals(ShareSpaceUtils.formartMoney(item.getPrice()))) {
                    helper.setGone(R.id.ll_fwp, false);
                    helper.setVisible(R.id.ll_rmb, true);
                    helper.setText(R.id.tv_pay_rmb, Utils.getString(R.string.product_free));
                    helper.setText(R.id.tv_pay_rmb_num, type);
                } else {
                    helper.setGone(R.id.ll_fwp, false);
                    helper.setVisible(R.id.ll_rmb, true);
                    helper.setText(R.id.tv_pay_rmb, ShareSpaceUtils.formartMoney(item.getPrice()) + Utils.getString(R.string.rmb));
                    helper.setText(R.id.tv_pay_rmb_num, type);
                }
                break;
            case "2":
                // A coin that formats to "0" is shown as free in the rmb row; otherwise the coin
                // amount goes in the fwp row.
                if ("0".equals(ShareSpaceUtils.formartMoney(item.getCoin()))) {
                    helper.setGone(R.id.ll_fwp, false);
                    helper.setVisible(R.id.ll_rmb, true);
                    helper.setText(R.id.tv_pay_rmb, Utils.getString(R.string.product_free));
                    helper.setText(R.id.tv_pay_rmb_num, type);
                } else {
                    helper.setGone(R.id.ll_rmb, false);
                    helper.setVisible(R.id.ll_fwp, true);
                    helper.setText(R.id.tv_pay_fwp, ShareSpaceUtils.formartMoney(item.getCoin()) + Utils.getString(R.string.fwp));
                    helper.setText(R.id.tv_pay_fwp_num, type);
                }
                break;
            case "3":
                // Free only when both amounts format to "0"; if either is nonzero, both are shown.
                // For example, if formartMoney returns "100" for coin and "299" for price, the
                // text is 100 and the fwp string, followed by 299 and the rmb string in brackets.
                if ("0".equals(ShareSpaceUtils.formartMoney(item.getPrice())) && "0".equals(ShareSpaceUtils.formartMoney(item.getCoin()))) {
                    helper.setGone(R.id.ll_fwp, false);
                    helper.setVisible(R.id.ll_rmb, true);
                    helper.setText(R.id.tv_pay_rmb, Utils.getString(R.string.product_free));
                    helper.setText(R.id.tv_pay_rmb_num, type);
                } else {
                    helper.setGone(R.id.ll_rmb, false);
                    helper.setVisible(R.id.ll_fwp, true);
                    String format = ShareSpaceUtils.formartMoney(item.getCoin()) + Utils.getString(R.string.fwp) + "(" + ShareSpaceUtils.formartMoney(item.getPrice()) + Utils.getString(R.string.rmb) + ")";
                    helper.setText(R.id.tv_pay_fwp, format);
                    helper.setText(R.id.tv_pay_fwp_num, type);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Returns the current moment shifted by cou days through Calendar.add, which rolls over month
     * and year; a negative cou goes back in time. The time of day is kept, and the yyyy-MM-dd
     * formatter drops it.
     */
    public Date getMyTime(int cou) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, cou);  //得到前/后几天
        return c.getTime();
    }

    /**
     * Only stores the flag; rows already bound keep the old value until they are bound again.
     */
    public void setIsToday(boolean isToday) {
        mIsToday = isToday;
    }
}
