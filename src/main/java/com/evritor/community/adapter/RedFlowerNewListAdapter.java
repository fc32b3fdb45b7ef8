/*
 * Shows the red flower list from setList, where each bean's type picks its layout: type 1 gets the
 * footer layout and is left unbound, any other type gets a full row. Clicks are not handled here.
 * The two listeners from the setters are shared by every row and find their row's data through the
 * view tag, so they reach a row only if they were set before it was bound.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evritor.community.data.RedFlowerNewListBean;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Red flower rows: head picture, name and flowers, and a button to give one more; the row and the
 * button carry their bean as tag. A bean of type 1 is the "no more" footer.
 */
public class RedFlowerNewListAdapter extends RecyclerView.Adapter<RedFlowerNewListAdapter.Holder> {

    /**
     * Both the bean type that marks the footer and the view type returned for it; every other bean
     * maps to view type 0.
     */
    private static final int TYPE_FOOTER = 1;

    private final Context mContext;
    private List<RedFlowerNewListBean> mList = new ArrayList<>();
    private View.OnClickListener mItemOnClickListener;
    private View.OnClickListener mGiveOneClickListener;

    public RedFlowerNewListAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<RedFlowerNewListBean> list) {
        // A null list is accepted and counts as zero rows.
        mList = list;
        notifyDataSetChanged();
    }

    public void setItemOnClickListener(View.OnClickListener listener) {
        mItemOnClickListener = listener;
    }

    public void setGiveOneClickListener(View.OnClickListener listener) {
        mGiveOneClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getType() == TYPE_FOOTER ? TYPE_FOOTER : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_FOOTER) {
            return new Holder(inflater.inflate(R.layout.item_coupon_footer, parent, false));
        }
        return new Holder(inflater.inflate(R.layout.item_red_flower, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // Footer rows get no data, tag or listener.
            return;
        }
        RedFlowerNewListBean bean = mList.get(position);
        holder.name.setText(bean.getUserName());
        holder.count.setText(bean.getFlowerCount());
        Glide.with(mContext).load(bean.getHeadPhoto()).placeholder(R.drawable.pic_headplaceholder).into(holder.head);
        // A shared listener reads the bean back with getTag on the clicked view, e.g. tapping the
        // button of row 3 gives that row's bean.
        holder.itemView.setTag(bean);
        // A listener set later reaches only rows bound after that.
        holder.itemView.setOnClickListener(mItemOnClickListener);
        holder.giveOne.setTag(bean);
        holder.giveOne.setOnClickListener(mGiveOneClickListener);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView head;
        TextView name;
        TextView count;
        TextView giveOne;

        Holder(View itemView) {
            super(itemView);
            head = (ImageView) itemView.findViewById(R.id.iv_red_flower_head);
            name = (TextView) itemView.findViewById(R.id.tv_red_flower_name);
            count = (TextView) itemView.findViewById(R.id.tv_red_flower_count);
            giveOne = (TextView) itemView.findViewById(R.id.tv_red_flower_give_one);
        }
    }
}
