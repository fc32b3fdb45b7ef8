/*
 * Shows collection entries as rows, choosing a data row or a footer from each entry's data type.
 * Each data row gets its image, price, name and room type, and its reserve button is tagged with
 * the entry so one shared click listener can tell which entry was chosen. setList only stores the
 * reference and does not notify, so the caller has to refresh the adapter itself. The click
 * listener is read when a data holder is created, so it must be set before rows are laid out.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.RetFlatCollectionList;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.ixdatec.community.office.R;

import java.util.List;

/**
 * 收藏列表数据适配器
 */

public class CollectionRecyclerViewAdapter extends  RecyclerView.Adapter{
    /**
     * May be null until setList is called, and getItemCount reports 0 while it is.
     */
    private List<RetFlatCollectionList.FlatCollectionInfo> mList;

    private View.OnClickListener mListener;
    /**
     * Passed to GlideUtil as the context for loading each row's picture.
     */
    private Activity  rootActivity;
    public CollectionRecyclerViewAdapter(Activity rootActivity) {
        this.rootActivity =rootActivity;
    }

    public void setList(List<RetFlatCollectionList.FlatCollectionInfo> list) {
        mList = list;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // 列表数据项布局
        if (0 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_item_collection, parent, false);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder = new ListViewHolder(view);
        } else if (1 == viewType) {// 列表脚布局
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder = new RecyclerViewFootViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RetFlatCollectionList.FlatCollectionInfo model = mList.get(position);
        // Only non-null entries of type 0 are filled in, and footer rows get no binding.
        if (model!=null&&model.getDataType() == 0) {    // 列表数据项布局
            ListViewHolder viewHolder = (ListViewHolder)holder;
            // The reserve button carries its entry, so the listener from setOnClickListener can
            // fetch it with getTag.
            viewHolder.btn_reserve.setTag(model);
            // The placeholder drawable is given to GlideUtil together with the image path.
            GlideUtil.loadPic(rootActivity,model.getImgPath(),viewHolder.iv_pic,R.drawable.pic_smallpicplaceholder);
            viewHolder.tv_price.setText(model.getRoomPrice());
            viewHolder.tv_name.setText(model.getRoomName());
            viewHolder.tv_type.setText(Utils.getRoomType(model.getRoomType()));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's data type is used directly as the view type, so a footer entry in the list
        // must carry type 1.
        return mList.get(position).getDataType();
    }

    private class ListViewHolder extends BaseRecycleViewHolder {
        public ImageView iv_pic;
        public TextView  tv_price;
        public TextView  tv_name;
        public TextView  tv_type;
        public Button    btn_reserve;
        public View rootView;
        public ListViewHolder(View itemView) {
            super(itemView);
            iv_pic    =(ImageView)itemView.findViewById(R.id.iv_pic);
            tv_price  = (TextView)itemView.findViewById(R.id.tv_flat_price);
            tv_name   = (TextView)itemView.findViewById(R.id.tv_flat_name) ;
            tv_type   =(TextView)itemView.findViewById(R.id.tv_flat_type);
            btn_reserve =(Button)itemView.findViewById(R.id.btn_reserve);
            rootView  =itemView;
            // The listener field is read at creation, so setting it later does not reach existing
            // holders.
            btn_reserve.setOnClickListener(mListener);
        }
    }
}
