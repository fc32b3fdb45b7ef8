/*
 * Turns one subscription's details into label and value rows for a RecyclerView. setDetails
 * rebuilds the whole row list and triggers a full redraw, and onBindViewHolder fills each Holder's
 * two text views from the stored pair.
 */
package com.evritor.community.personal;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritor.community.data.RetSubscribeDetails;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows ("name: value") of a subscription's details, shared by both detail screens.
 */
class SubscribeDetailRows extends RecyclerView.Adapter<SubscribeDetailRows.Holder> {

    private final List<String[]> mRows = new ArrayList<>();

    /**
     * names must line up with the seven values in this order and hold at least seven entries. Null
     * or empty values are skipped, so positions shift: with an empty address, the fourth row shows
     * the creation time. It still keeps its own label, because each label is stored with its
     * value.
     */
    void setDetails(RetSubscribeDetails.SubscribeDetailsInfo info, String[] names) {
        mRows.clear();
        String[] values = {info.getSubscribeCode(), info.getSubject(), info.getBusinessName(), info.getAddr(),
                info.getCreateTime(), info.getDisplayPrice(), info.getDesc()};
        for (int i = 0; i < values.length; i++) {
            if (!TextUtils.isEmpty(values[i])) {
                mRows.add(new String[]{names[i], values[i]});
            }
        }
        // Only a full redraw fits here, since rows may be added or removed anywhere.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_detail_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(mRows.get(position)[0]);
        holder.value.setText(mRows.get(position)[1]);
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    /**
     * Finds the two text views once per inflated row, so binding only sets their text.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_subscribe_detail_name);
            value = (TextView) itemView.findViewById(R.id.tv_subscribe_detail_value);
        }
    }
}
