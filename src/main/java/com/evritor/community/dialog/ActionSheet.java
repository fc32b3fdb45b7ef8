/*
 * Shows a bottom-anchored dialog that lists strings added with addItem, with a title and a cancel
 * button. Items and title are kept in fields and pushed to the views when the dialog is shown, at
 * which point the content slides up from below. Dismissing starts a slide back down. Tapping a row
 * reports its position to the OnItemSelectedListener and then dismisses; cancel dismisses without
 * calling it.
 */
package com.evritor.community.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部操作弹窗
 */
public class ActionSheet extends Dialog implements View.OnTouchListener, AdapterView.OnItemClickListener,
        View.OnClickListener {

    private Context mContext;
    /**
     * Backing list for SheetAdapter; positions reported to the listener are indexes into it, in
     * the order the items were added.
     */
    private List<String> mList;
    private SheetAdapter mAdapter;
    private ListView mListView;

    /**
     * 点击事件事件接口
     */
    public interface OnItemSelectedListener {
        /**
         * 当选择了操作项以后，回调该方法
         *
         * @param which 被选中的item的位置
         */
        void onItemSelected(int which);
    }

    private OnItemSelectedListener mListener;

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        this.mListener = l;
    }

    private String mTitle = "标题";
    private TextView tv_title;
    private Button btn_cancel;
    private View rootView;

    public ActionSheet(Context context) {
        super(context, R.style.actionSheetStyle);
        // The dialog's window already exists after the super constructor, so bottom gravity is set
        // before onCreate runs.
        getWindow().setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        mContext = context;
        mList = new ArrayList<String>();
        mAdapter = new SheetAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_actionsheet);
        rootView=findViewById(R.id.id_action_sheet);
        tv_title = (TextView) findViewById(R.id.tv_title);
        mListView = (ListView) findViewById(com.youth.banner.R.id.list_item);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        mListView.setOnItemClickListener(this);
        mListView.setOnTouchListener(this);
        mListView.setAdapter(mAdapter);
        btn_cancel.setOnClickListener(this);

        //初始化观察者
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The adapter is told of changes only here, so items should be added or cleared
                // before show().
                tv_title.setText(mTitle);
                mAdapter.notifyDataSetChanged();
                rootView.startAnimation(createTranslationInAnimation());
            }
        });

        //初始化观察者
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rootView.startAnimation(createTranslationOutAnimation());
            }
        });
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // This only stores the text; the show listener copies it into the title view. String
        // arguments pick this overload over Dialog's setTitle(CharSequence).
        mTitle = title;
    }

    private class SheetAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv_item;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_sheet, null);
                tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                // The row's TextView is cached as the view's tag so recycled rows skip the
                // findViewById lookup.
                convertView.setTag(tv_item);
            } else {
                tv_item = (TextView) convertView.getTag();
            }
            // The last row gets a rounded background; with three items, position 2 is rounded and
            // positions 0 and 1 use the normal item background.
            if (position == mList.size() - 1) {
                tv_item.setBackgroundResource(R.drawable.round_button_sheet_item);
            } else {
                tv_item.setBackgroundResource(R.drawable.button_sheet_normal_item);
            }
            tv_item.setText(mList.get(position));
            return convertView;
        }
    }


    /**
     * 清空所有item
     */
    public void clearItem(){
        mList.clear();
    }

    /**
     * 添加一个选项包
     *
     * @param item
     */
    public void addItem(String item) {
        mList.add(item);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        if (mListener != null) {
            // The listener runs before dismiss(), so the sheet is still showing when it is called;
            // with no listener the sheet just closes.
            mListener.onItemSelected(position);
        }
        dismiss();
        rootView.startAnimation(createTranslationOutAnimation());
    }

    //点击取消
    @Override
    public void onClick(View v) {
        dismiss();
        rootView.startAnimation(createTranslationOutAnimation());
    }

    public boolean onTouch(View v, MotionEvent event) {
        boolean result = true;
        switch (event.getAction()) {
            // Returning true for moves keeps drag gestures from reaching the ListView, so the list
            // does not scroll.
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                // Other actions go to the dialog's own onTouchEvent; when that returns false the
                // ListView still handles the event, which is how taps reach onItemClick.
                result = super.onTouchEvent(event);
        }
        return result;
    }


    //进入的动画
    private Animation createTranslationInAnimation(){
        int type = TranslateAnimation.RELATIVE_TO_SELF;
        // Y moves from one full height of the view below its place (1) to its laid-out place (0)
        // over 300 ms, with no horizontal movement.
        TranslateAnimation an = new TranslateAnimation(
                type,0,
                type,0,
                type,1,
                type,0);
        an.setDuration(300);
        return an;
    }

    //推出的动画
    private Animation createTranslationOutAnimation(){
        int type = TranslateAnimation.RELATIVE_TO_SELF;
        TranslateAnimation an = new TranslateAnimation(
                type,0,
                type,0,
                type,0,
                type,1);
        an.setDuration(300);
        // Fill-after keeps the view one height down once the 300 ms end, instead of snapping back
        // into place.
        an.setFillAfter(true);
        return an;
    }

}
