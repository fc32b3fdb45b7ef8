/*
 * Shows circle activity entries in a RecyclerView, each row with a cover image and title taken
 * from the item's show data. Tapping a row opens HomeDetailActivity on a web page for that
 * activity, with the action bar hidden. Rows are inflated once in onCreateViewHolder and refilled
 * in onBindViewHolder from the item at the bound position. The caller's list is kept by reference,
 * so count and binding follow whatever it currently holds.
 */
package com.evritor.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.home.HomeDetailActivity;
import com.evritor.community.supero.data.ServiceCircleActListInfo;
import com.evritor.community.utils.HtmlUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdatec.community.office.R;

import foundation.helper.ImageLoaderUtils;
import foundation.helper.Utils;

import java.util.ArrayList;

public class CircleActServiceAdapter extends RecyclerView.Adapter<CircleActServiceAdapter.MyViewHolder> {

    private Context mContext;
    private int mWidth;
    public ArrayList<ServiceCircleActListInfo.CircleActDetailInfo> list;
    private LayoutInflater inflater;

    public CircleActServiceAdapter(Context context, ArrayList<ServiceCircleActListInfo.CircleActDetailInfo> list){
        mContext = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.circle_act_item,null);
        MyViewHolder holder = new MyViewHolder(convertView);
        holder.mImage = (SimpleDraweeView) convertView.findViewById(R.id.circle_act_item_image);
        holder.mTitle = (TextView) convertView.findViewById(R.id.circle_act_item_name);
        convertView.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ServiceCircleActListInfo.CircleActDetailInfo product = list.get(position);

        // An empty title is set explicitly so a recycled row does not show the previous item's
        // text.
        if (!Utils.isEmpty(product.getShowData().getTitle())) {
            holder.mTitle.setText(product.getShowData().getTitle());
        } else {
            holder.mTitle.setText("");
        }

        // Only a null cover uses the default banner with center-crop; any non-null value, even
        // empty, goes to the image loader.
        if (product.getShowData().getConver() != null) {
            ImageLoaderUtils.getInstance().setImage(holder.mImage, product.getShowData().getConver());
        } else {
            holder.mImage.setImageResource(R.drawable.banner_default);
            holder.mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // A new listener is attached on each bind so the click uses the product currently shown in
        // this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HomeDetailActivity.class);
                intent.putExtra("key_html_show_action_bar", false);
                // The page URL is built from the show data's id by HtmlUtils.getActUrl;
                // HomeDetailActivity receives it under "key_home_detail_url".
                intent.putExtra("key_home_detail_url", HtmlUtils.getActUrl(product.getShowData().getId()));
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public long getItemId(int position) {
        // Returning the position means ids change whenever the list order changes.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView mImage;
        private TextView mTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

    }
}
