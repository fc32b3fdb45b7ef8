/*
 * Backs a ListView of SortBean rows grouped under letter headers, with search and jump-to-letter.
 * setList runs the beans through fillData, which fills in spelling, initial and sort letter, then
 * sorts them with SortComparator. searchList filters that full list into the displayed one and
 * sorts it again. getView, scrollToLetter and getLetters all rely on the same scan for the first
 * row with a given letter, and searchList needs setList to have run first, since it filters
 * mSourceList.
 */
package com.evritor.community.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortBaseAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Rows currently shown; either mSourceList itself or a filtered copy of it.
     */
    private List<SortBean> mList;
    /**
     * Full list built by setList; null when setList received a null or empty list.
     */
    private List<SortBean> mSourceList;
    private Context mContext;
    private ListView mListView;
    private SortComparator mSortComparator;

    public SortBaseAdapter(Context context, ListView listView) {
        mContext = context;
        mListView = listView;
        mSortComparator = new SortComparator();
    }

    public void setList(List<? extends SortBean> list) {
        // Both fields hold the same object, so the sort below also reorders the source list.
        this.mSourceList = fillData(list);
        this.mList = mSourceList;
        if(mList != null){
            Collections.sort(mList, mSortComparator);
        }
        notifyDataSetChanged();
    }

    public void searchList(String searchKey) {
        // A null or empty key makes filterData hand back mSourceList itself, restoring the full
        // list.
        this.mList = filterData(mSourceList, searchKey);
        if(mList != null){
            Collections.sort(mList, mSortComparator);
        }
        notifyDataSetChanged();
        if(mListView != null){
            mListView.setSelection(0);
        }
    }

    public void scrollToLetter(String letter) {
        if(letter == null || letter.equals("")){
            return;
        }
        // Only the first character counts; "B" looks up char code 66 and gets the first row whose
        // sort letter starts with it, or -1 when none does.
        int position = getPositionForSection(letter.charAt(0));
        if(position == -1){
            return;
        }
        if(mListView != null){
            mListView.setSelection(position);
        }
    }

    /**
     * Returns the sort letters in display order, one per group, such as ["A", "C", "#"], or null
     * rather than an empty array when no rows are shown.
     */
    public String[] getLetters() {
        if(mList != null && mList.size() != 0){
            List<String> list = new ArrayList<String>();
            for(int i=0;i<mList.size();i++){
                SortBean bean = mList.get(i);
                if(bean != null && isFirst(i)){
                    list.add(bean.getSortLetter());
                }
            }
            return list.toArray(new String[list.size()]);
        }
        return null;
    }

    @Override
    public int getCount() {
        return this.mList == null ? 0 : this.mList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mList == null ? null : this.mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        // A recycled view already carries its ViewHolder in its tag, so inflating and the view
        // lookups run only for new views.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.layout_list_item_sort, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_letter = (TextView) view.findViewById(R.id.tv_letter);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        
        SortBean bean = mList.get(position);
        if(bean != null) {
            // 根据position获取分类的首字母的Char ascii值
            if (isFirst(position)) {
                viewHolder.tv_letter.setVisibility(View.VISIBLE);
                viewHolder.tv_letter.setText(bean.getSortLetter());
            }
            else {
                viewHolder.tv_letter.setVisibility(View.GONE);
            }
            viewHolder.tv_name.setText(bean.getSortName());
        }
        return view;

    }


    final public class ViewHolder {
        private TextView tv_letter;
        private TextView tv_name;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Linear scan from row 0; sectionIndex is a char code as returned by getSectionForPosition,
     * such as 65 for "A", and the first row whose sort letter starts with that char wins.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for(int i=0;i<getCount();i++){
            char firstChar = mList.get(i).getSortLetter().charAt(0);
            if(firstChar == sectionIndex){
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return mList.get(position).getSortLetter().charAt(0);
    }

    /**
     * Fills in the derived fields of each non-null bean, changing the caller's objects, and
     * gathers them into a new list; null beans are dropped, and null or empty input gives null.
     */
    private List<SortBean> fillData(List<? extends SortBean> list) {
        if(list != null && list.size() >= 1) {
            List<SortBean> mSortList = new ArrayList<SortBean>();
            for(int i=0;i<list.size();i++) {
                SortBean bean = list.get(i);
                if(bean != null) {
                	String spelling = bean.getSpelling();
                	// The parser runs only when no spelling is set yet; index 0 of its result
                	// becomes the spelling and index 1 the initial.
                	if(spelling == null || spelling.equals("")) {
	                	String[] strs = CharacterParser.getInstance().getSpellingInitial(bean.getSortName());
	                	if(strs != null) {
	                		bean.setSpelling(strs[0]);
	                		bean.setInitial(strs[1]);
	                	}
                	}
                    String sortString = null;
                    spelling = bean.getSpelling();
                    if(spelling != null && !spelling.equals("")) {
                    	// Spelling "zhang" gives "Z"; an empty or missing spelling leaves
                    	// sortString null, so the bean goes under "#".
                    	sortString = spelling.substring(0, 1).toUpperCase();
                    }
                    // 正则表达式，判断首字母是否是英文字母
                    if(sortString != null && sortString.matches("[A-Z]")){
                        bean.setSortLetter(sortString);
                    } else{
                        bean.setSortLetter("#");
                    }
                    mSortList.add(bean);
                }
            }
            return mSortList;
        }
        
        return null;
    }
    
    /**
     * 根据输入框中的值来过滤数据
     */
    private List<SortBean> filterData(List<SortBean> list, String filterStr) {
    	if(list == null || list.size() < 1 || filterStr == null || filterStr.equals("")) {
    		return list;
    	}
    	
        List<SortBean> result = new ArrayList<SortBean>();
        
        for(SortBean b : list){
            if(b != null) {
            	String sp = b.getSpelling();
            	// A missing spelling or a missing initial both rerun the parser, which overwrites
            	// both fields from one result.
            	if(sp == null || sp.equals("")) {
            		String[] strs = CharacterParser.getInstance().getSpellingInitial(b.getSortName());
                	if(strs != null) {
                		b.setSpelling(strs[0]);
                		b.setInitial(strs[1]);
                	}
            	}
            	else {
            		String initial = b.getInitial();
            		if(initial == null || initial.equals("")) {
                		String[] strs = CharacterParser.getInstance().getSpellingInitial(b.getSortName());
                    	if(strs != null) {
                    		b.setSpelling(strs[0]);
                    		b.setInitial(strs[1]);
                    	}
                	}
            	}
            	
            	if(searchPicker(b, filterStr)) {
            		result.add(b);
            	}
            }
        }
        
        return result;
    }
    
    /**
     * A row is first in its group when the scan for its letter's char code lands on this same
     * position; rows with letters "A","A","B" give true, false, true.
     */
    private boolean isFirst(int position) {
        int section = getSectionForPosition(position);
        int first = getPositionForSection(section);
        if(position == first){
        	return true;
        }
        else {
        	return false;
        }
    }
    
    private boolean searchPicker(SortBean b, String key) {
    	if(b == null || key == null || key.equals("")) {
    		return false;
    	}
    	
    	// The name test is a case-sensitive substring search, while the spelling and initial tests
    	// lower-case both sides; key "ZS" matches an initial "zs".
    	String str = b.getSortName();
    	if(str != null && str.indexOf(key) != -1) {
    		return true;
    	}
    	
    	String filterStr = key.toLowerCase();
    	String sp = b.getSpelling();
    	if(sp != null && sp.toLowerCase().contains(filterStr)) {
    		return true;
    	}
    	
    	sp = b.getInitial();
    	if(sp != null && sp.toLowerCase().contains(filterStr)) {
    		return true;
    	}
    	
    	return false;
    }

}
