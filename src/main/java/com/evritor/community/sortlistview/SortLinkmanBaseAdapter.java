/*
 * Shows LinkmanBean rows grouped under letter headers, each with a checkbox, and keeps the checked
 * ones in mLinkmanList. Loading, search, letter lookup and headers follow the same steps as
 * SortBaseAdapter: fillData derives spelling, initial and sort letter, and searchList filters
 * mSourceList and sorts it again. Each bind sets the row's bean as the checkbox tag before calling
 * setChecked, so the listener updates the bean shown in that row. The selected flag kept on each
 * bean is what carries a row's state across view recycling.
 */
package com.evritor.community.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evritor.community.data.LinkmanBean;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortLinkmanBaseAdapter extends BaseAdapter implements SectionIndexer{
	private static final String TAG = "SortLinkmanBaseAdapter";
    private List<SortBean> mList;
    private List<SortBean> mSourceList;
    private Context mContext;
    private ListView mListView;
    private SortComparator mSortComparator;
    /**
     * Checked contacts in the order they were checked; setList and searchList never clear it, so
     * selections stay across filtering.
     */
    private List<LinkmanBean> mLinkmanList = new ArrayList<>();

    public SortLinkmanBaseAdapter(Context context, ListView listView) {
        mContext = context;
        mListView = listView;
        mSortComparator = new SortComparator();
    }

    public void setList(List<? extends SortBean> list) {
        // The same list object is kept in both fields, so the sort reorders the source too.
        mSourceList = fillData(list);
        mList = mSourceList;
        if(mList != null){
            Collections.sort(mList, mSortComparator);
        }
        notifyDataSetChanged();
    }

    public void searchList(String keyword) {
        // An empty key returns mSourceList itself from filterData, bringing back every row.
        mList = filterData(mSourceList, keyword);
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
        // Jumps to the first row whose sort letter starts with this char; nothing happens when no
        // row has it.
        int position = getPositionForSection(letter.charAt(0));
        if(position == -1){
            return;
        }
        if(mListView != null){
            mListView.setSelection(position);
        }
    }

    /**
     * One sort letter per group in display order, such as ["A", "K", "#"]; null when no rows are
     * shown.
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
        ViewHolder holder;
        // The cast needs every item passed to setList to be a LinkmanBean.
        LinkmanBean bean = (LinkmanBean) getItem(position);
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.layout_list_linkman_sort, null);
            holder = new ViewHolder();
            holder.tv_letter = (TextView) view.findViewById(R.id.tv_letter);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.followCheckBox = (CheckBox) view.findViewById(R.id.iv_select_linkman);
            // The listener is created once per inflated view, so it reads the row's bean from the
            // checkbox tag instead of capturing this bind's bean.
            final ViewHolder finalViewHolder = holder;
            // checkbox设置选中监听
            holder.followCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // The tag is reset on every bind, so after recycling this is the bean of the
                    // row now shown.
                    LinkmanBean bean = (LinkmanBean) finalViewHolder.followCheckBox.getTag();
                    if (bean.isSelected() == compoundButton.isChecked()) {
                        return;
                    }
                    bean.setSelected(compoundButton.isChecked());
                    if (bean.isSelected()) {
                        // Adds only when the bean's state actually changes, so re-applying the
                        // same state during a bind adds nothing.
                        mLinkmanList.add(bean);
                    } else {
                        mLinkmanList.remove(bean);
                    }
                }
            });
            view.setTag(holder);
            // The tag is set before setChecked below, so a listener call during the bind sees this
            // row's bean.
            holder.followCheckBox.setTag(bean);
        } else {
            // A recycled view keeps its old listener; only the tag has to move to the new bean.
            holder = (ViewHolder) view.getTag();
            holder.followCheckBox.setTag(bean);
        }
        if(bean != null) {
            // 根据position获取分类的首字母的Char ascii值
            if (isFirst(position)) {
                // Header text appears only on the first row of each letter group.
                holder.tv_letter.setVisibility(View.VISIBLE);
                holder.tv_letter.setText(bean.getSortLetter());
            }
            else {
                holder.tv_letter.setVisibility(View.GONE);
            }
            holder.tv_name.setText(bean.getSortName());
            // May fire the listener; it only re-applies the same state, which the listener ignores.
            holder.followCheckBox.setChecked(bean.isSelected());

        }
        return view;

    }

    /**
     * Returns the adapter's own live list when something is selected, so later checks change it;
     * with nothing selected, a fresh empty list comes back.
     */
    public List<LinkmanBean> getLinkmanList() {
        if (mLinkmanList != null && mLinkmanList.size() > 0) {
            return mLinkmanList;
        } else {
            return new ArrayList<>();
        }
    }

    final public class ViewHolder {
        private TextView tv_letter;
        private TextView tv_name;
        private CheckBox followCheckBox;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // sectionIndex is a char code, such as 75 for "K"; each call scans from row 0 and returns
        // the first match or -1.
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
     * Changes each non-null bean in place and gathers them into a new list, dropping nulls; null
     * or empty input yields null, which getCount shows as zero rows.
     */
    private List<SortBean> fillData(List<? extends SortBean> list) {
        if(list != null && list.size() >= 1) {
            List<SortBean> mSortList = new ArrayList<SortBean>();
            for(int i=0;i<list.size();i++) {
                SortBean bean = list.get(i);
                if(bean != null) {
                    String spelling = bean.getSpelling();
                    // Parsing runs only when no spelling is set yet; index 0 becomes the spelling
                    // and index 1 the initial.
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
                        // Spelling "li" gives "L"; a digit, a symbol or a missing spelling puts
                        // the bean under "#".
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
        // Nothing to filter, so the input list itself comes back.
        if(list == null || list.size() < 1 || filterStr == null || filterStr.equals("")) {
            return list;
        }

        List<SortBean> result = new ArrayList<SortBean>();

        for(SortBean b : list){
            if(b != null) {
                String sp = b.getSpelling();
                if(sp == null || sp.equals("")) {
                    String[] strs = CharacterParser.getInstance().getSpellingInitial(b.getSortName());
                    if(strs != null) {
                        b.setSpelling(strs[0]);
                        b.setInitial(strs[1]);
                    }
                }
                else {
                    // A bean with a spelling but no initial is parsed again, which also overwrites
                    // the spelling.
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
     * True when this row is the first with its letter; rows with letters "A","A","B" give true,
     * false, true.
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

        // The name test is a case-sensitive substring search; the spelling and initial tests
        // lower-case both sides, so "LI" matches a spelling "li".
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
