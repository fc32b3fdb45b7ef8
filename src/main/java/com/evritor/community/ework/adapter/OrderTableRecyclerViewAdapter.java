/*
 * Lists office table entries in a RecyclerView, drawing each one as a table card or a footer row
 * according to the type code it carries. A card shows a slider with at most one image, the first
 * non-empty one parsed from the entry's image string. It also shows type, seat, monthly fee, daily
 * fee and area text. The list may stay null until setList: getItemCount treats null as empty, and
 * getList puts an empty list in its place. Taps on the card and on its slider both pass the card's
 * container view, whose tag holds the bound entry, to the one shared listener.
 */
package com.evritor.community.ework.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.adapter.RecyclerViewFootViewHolder;
import com.evritor.community.ework.Util;
import com.evritor.community.ework.data.RetTableList;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

public class OrderTableRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<RetTableList.TableInfo> mList;

    private View.OnClickListener mListener;

    public OrderTableRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list by reference, null allowed, then redraws every row.
     */
    public void setList(List<RetTableList.TableInfo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Swaps a null list for a new empty one and returns the adapter's own list. Edits made through
     * it reach the rows only after a notify call.
     */
    public List<RetTableList.TableInfo> getList(){
        if(null==mList){
            mList=new ArrayList<>();
        }
        return mList;
    }
    /**
     * Holders copy this listener into the container view when built, but the slider handler reads
     * the field at click time. A later change therefore reaches slider taps but not card taps on
     * holders already built.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 0 is a table card and type 1 the footer. Any other code throws below.
        if(0 == viewType) {
            View item = LayoutInflater.from(mContext).inflate(R.layout.layout_recycle_item_order_table, parent, false);
            item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new RealViewHolder(item);
        } else if(1 == viewType) {
            View item = LayoutInflater.from(mContext).inflate(R.layout.layout_foot_recyclerview, parent, false);
            item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new RecyclerViewFootViewHolder(item);
        }else {
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are left unbound.
        if(holder instanceof RealViewHolder) {
            final RetTableList.TableInfo tableInfo = mList.get(position);
            // A null entry skips binding, so a recycled card keeps showing its earlier entry.
            if(tableInfo!=null){
                final RealViewHolder viewHolder = (RealViewHolder) holder;

                // The tag is set on the container view, the same view passed to the listener on
                // both card and slider taps.
                viewHolder.rootView.setTag(tableInfo);

                // Util.getImageList parses the image string, and its result may be null.
                ArrayList<String> imgList = Util.getImageList(tableInfo.getOfficeImages());

                ArrayList<String> imgListOne = new ArrayList<>();

                // Keeps only the first entry that is neither null nor empty. For example, [null,
                // "", a, b] gives [a]. If no entry qualifies, the slider gets an empty list.
                if (imgList != null && imgList.size() > 0) {
                    for (int i = 0; i < imgList.size(); i++) {
                        if(imgList.get(i) != null && !imgList.get(i).equals("")) {
                            imgListOne.add(imgList.get(i));
                            break;
                        }
                    }
                }

                SliderLayoutUtils.initTableSliderLayout(viewHolder.sliderLayout, imgListOne,
                        mContext, new BaseSliderView.OnSliderClickListener(){

                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                // Passes the container view, not the slider, so the listener reads
                                // the same tag as it does for a card tap.
                                mListener.onClick(viewHolder.rootView);
                            }
                        });

                viewHolder.tv_decoration.setText(tableInfo.getOfficeType());

                viewHolder.tv_seat.setText(tableInfo.getOfficeSeat());

                viewHolder.tv_monthly_price.setText(tableInfo.getFeeMonthUnit());

                viewHolder.tv_daily_price.setText(tableInfo.getFeeDayUnit());

                viewHolder.tv_area.setText(tableInfo.getOfficeArea());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 items.
        return null == mList ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, so a null list never reaches
        // this line.
        return mList.get(position).getDataType();
    }

    /**
     * Finds each view by id once per holder. It also sets the slider's indicator position and
     * wires clicks on the container.
     */
    private class RealViewHolder extends BaseRecycleViewHolder {
        public SliderLayout sliderLayout;

        public TextView tv_decoration;

        public TextView tv_seat;

        public TextView tv_monthly_price;

        public TextView tv_daily_price;

        public TextView tv_area;

        public View rootView;

        public RealViewHolder(View itemView) {
            super(itemView);
            sliderLayout = (SliderLayout)itemView.findViewById(R.id.slider_table);

            tv_decoration = (TextView)itemView.findViewById(R.id.tv_decoration);

            tv_seat = (TextView)itemView.findViewById(R.id.tv_seat);

            tv_monthly_price = (TextView)itemView.findViewById(R.id.tv_monthly_price);

            tv_daily_price = (TextView)itemView.findViewById(R.id.tv_daily_price);

            tv_area = (TextView)itemView.findViewById(R.id.tv_area);

            // The click target is the id_container view inside itemView, not itemView itself.
            rootView = itemView.findViewById(R.id.id_container);

            // Places the slider's page indicator at the bottom right.
            sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);

            rootView.setOnClickListener(mListener);
        }
    }
}
