/*
 * Binds each function module of the "my" page to a menu row. A row gets its name, its picture
 * loaded by Glide from the module's img address or a default icon when that is empty, a red point
 * and a top gap. The two constructor flags and the newServiceMessage flag decide, together with
 * the module code, which rows get the point and the gap; changing the message flag rebinds every
 * row. Row taps reach the BaseQuickAdapter child click listener.
 */
package com.evritor.community.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.ixdatec.community.office.R;

import java.util.List;

/**
 * The menu rows of the "my" page: one row per module. The retained-area (M0508) and setting
 * (M0509) rows come last and the first of them is set apart by a gap; "my service" (M0505) shows
 * a red point while there are new service messages.
 */
public class PersonMenuQuickAdapter extends BaseQuickAdapter<RetFunctionModuleNavigate.FunctionModuleInfo, BaseViewHolder> {

    private final boolean showPassArea;
    private final boolean showSetting;
    private boolean newServiceMessage;

    public PersonMenuQuickAdapter(List<RetFunctionModuleNavigate.FunctionModuleInfo> data, boolean showPassArea, boolean showSetting) {
        super(R.layout.item_person_menu, data);
        this.showPassArea = showPassArea;
        this.showSetting = showSetting;
    }

    /**
     * Rebinds all rows so the M0505 red point follows the new value at once.
     */
    public void setNewServiceMessage(boolean newServiceMessage) {
        this.newServiceMessage = newServiceMessage;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RetFunctionModuleNavigate.FunctionModuleInfo item) {
        String code = item.getCode();
        helper.setText(R.id.tv_person_menu_name, item.getName());
        ImageView icon = helper.getView(R.id.iv_person_menu_icon);
        if (!TextUtils.isEmpty(item.getImg())) {
            Glide.with(icon.getContext()).load(item.getImg()).placeholder(R.drawable.ic_person_menu).into(icon);
        } else {
            icon.setImageResource(R.drawable.ic_person_menu);
        }
        helper.getView(R.id.iv_person_menu_red_point)
                .setVisibility("M0505".equals(code) && newServiceMessage ? View.VISIBLE : View.GONE);
        // Exactly one row starts the last group. With showPassArea true it is M0508, e.g. both
        // flags true puts the gap above M0508 only; with showPassArea false and showSetting true
        // it is M0509.
        boolean groupStart = ("M0508".equals(code) && showPassArea)
                || ("M0509".equals(code) && showSetting && !showPassArea);
        helper.getView(R.id.view_person_menu_gap).setVisibility(groupStart ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.rl_person_menu_item);
    }
}
