/*
 * Builds drop-down popup windows on one shared list layout: one lists project entries, the other
 * lists food sort options. Both inflate the layout, attach an adapter to its list, make the window
 * focusable and closable by an outside touch, and send item clicks to the caller's listener. The
 * caller shows and dismisses the returned window.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evritor.community.adapter.FoodSortTypeAdapter;
import com.evritor.community.adapter.ProjectListAdapter;
import com.evritor.community.data.RetLogin;
import com.ixdatec.community.office.R;

import java.util.List;

public class PopMenuUtil {
    public static PopupWindow getHomePopMenu(Context context, List<RetLogin.ProjectInfo> projectInfos, AdapterView.OnItemClickListener itemClickListener){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_popmenu,null);
        ListView listView = (ListView) view.findViewById(R.id.list_project);
        ProjectListAdapter listAdapter = new ProjectListAdapter(context);
        listAdapter.setList(projectInfos);
        listView.setAdapter(listAdapter);
        // The window spans the full width, and its height fits the list rows.
        PopupWindow mPopupMenu = new PopupWindow(view, LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        mPopupMenu.setAnimationStyle(R.style.popwindowAnimStyle);
        mPopupMenu.setFocusable(true);
        // A non-null background lets outside touches dismiss the window on older platform
        // versions.
        mPopupMenu.setBackgroundDrawable(new PaintDrawable());
        mPopupMenu.setOutsideTouchable(true);
        listView.setOnItemClickListener(itemClickListener);
        return mPopupMenu;
    }
    
    public static PopupWindow getChangeFoodSortPopMenu(Context context, AdapterView.OnItemClickListener itemClickListener){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_popmenu,null);
        ListView listView = (ListView) view.findViewById(R.id.list_project);
        FoodSortTypeAdapter adapter = new FoodSortTypeAdapter(context);
        listView.setAdapter(adapter);
        // The width comes from Utils.getDip(84, context) instead of the full width, so this menu
        // is narrow; its height still fits the rows.
        PopupWindow mPopupMenu = new PopupWindow(view, Utils.getDip(84, context),LayoutParams.WRAP_CONTENT);
        mPopupMenu.setAnimationStyle(R.style.popwindowAnimStyle);
        mPopupMenu.setFocusable(true);
        mPopupMenu.setBackgroundDrawable(new PaintDrawable());
        mPopupMenu.setOutsideTouchable(true);
        listView.setOnItemClickListener(itemClickListener);
        return mPopupMenu;
    }
}
