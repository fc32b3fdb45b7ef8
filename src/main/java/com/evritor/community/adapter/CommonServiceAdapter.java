/*
 * Builds a multi-type list of function modules with BaseMultiItemQuickAdapter. Type-1 items are
 * bold section titles, and type-2 items draw their modules' icons and names along with a plus or
 * checkmark badge. Two flags, one for the head and one for the foot, turn on edit mode; either one
 * switches cells to the background layout. isEditHeadView decides whether a badge follows
 * isSelected under the head flag or isQuickSelected under the foot flag. The two delete setters
 * redraw everything only when their flag actually changes, while setEditHeadView stores its flag
 * without redrawing.
 */
package com.evritor.community.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.utils.LogUtils;
import com.ixdatec.community.office.R;

import java.util.List;

public class CommonServiceAdapter extends BaseMultiItemQuickAdapter<RetFunctionModuleNavigate.FunctionModuleInfo, BaseViewHolder> {

    /**
     * Tag used for every LogUtils call in this adapter.
     */
    private String TAG = "CommonServiceFragment";
    /**
     * Head edit flag: shows badges for recommended modules and, when isEditHeadView is set, for
     * the others.
     */
    private boolean mIsShowDelete = false;
    /**
     * Foot edit flag: shows badges driven by isQuickSelected when isEditHeadView is false.
     */
    private boolean mIsShowDeleteFoot = false;
    private boolean isEditHeadView;

    public CommonServiceAdapter(List<RetFunctionModuleNavigate.FunctionModuleInfo> data) {
        super(data);
        // addItemType maps the type each item reports to its layout: 1 is the title row and 2 the
        // module cell.
        addItemType(1, R.layout.fragment_service_item_text_view);
        // 版本类型固定为 0，case 4 为 ehouse 版本的布局
        switch (0) {
            case 4:
                addItemType(2, R.layout.fragment_service_item_iamge_view_ehouse);
                break;
            default:
                addItemType(2, R.layout.fragment_service_item_iamge_view);
        }

    }
    /**
     * Stores the flag only. Rows already bound keep their badges until the next refresh.
     */
    public void setEditHeadView(boolean isEditHeadView) {
        this.isEditHeadView = isEditHeadView;
    }
    @Override
    protected void convert(BaseViewHolder holder, RetFunctionModuleNavigate.FunctionModuleInfo item) {
        // Uses the view type registered in the constructor, and any other type is left undrawn.
        switch (holder.getItemViewType()) {
            case 1:
                TextView view = holder.getView(R.id.tv_service_title);
                holder.setText(R.id.tv_service_title, item.getName());
                // Bolds the title through the text paint and not through a typeface.
                view.getPaint().setFakeBoldText(true);
                switch (0) {
                    case 4:
                        holder.setVisible(R.id.iv, true);
                        holder.setBackgroundColor(R.id.ll_text, 0xFFFFFF);
                        View ll_text = holder.getView(R.id.ll_text);
                        ll_text.setVisibility(TextUtils.isEmpty(item.getName()) ? View.GONE : View.VISIBLE);
                        break;
                    default:
                        // With the switch fixed at 0, this default branch always runs and hides
                        // the iv image.
                        holder.setGone(R.id.iv, false);
                }
                break;
            case 2:
                List<RetFunctionModuleNavigate.FunctionModuleInfo> modules = item.getModules();
                // Registers iv_add as a child click target, so taps on it reach the adapter's
                // item-child click listener.
                holder.addOnClickListener(R.id.iv_add);
                // Each pass writes the same views and tags of this one holder, so after the loop
                // they show the last module in the list.
                for (RetFunctionModuleNavigate.FunctionModuleInfo module : modules) {
                    // Recommended modules ignore the selection fields: only the checkmark can
                    // appear, and only while mIsShowDelete is true.
                    if ("1".equals(module.getIsRecommend())) {
                        holder.setVisible(R.id.iv_add1, mIsShowDelete);//对勾
                        holder.setGone(R.id.iv_add, false);//加号
                    } else {
                        // For example, with isEditHeadView true, isSelected "0" and mIsShowDelete
                        // true, the plus shows and the checkmark is gone. Values other than "1" or
                        // "0" leave both badges as they were.
                        if (isEditHeadView) {
                            if ("1".equals(module.getIsSelected())) {
                                LogUtils.i(TAG, "mIsShowDelete:" + mIsShowDelete + "是我的应用了-->显示对勾");
                                holder.setVisible(R.id.iv_add1, mIsShowDelete);//对勾
                                holder.setGone(R.id.iv_add, false);//加号
                            } else if ("0".equals(module.getIsSelected())) {
                                LogUtils.i(TAG, "mIsShowDelete:" + mIsShowDelete + "是常规应用-->显示加号");
                                holder.setVisible(R.id.iv_add, mIsShowDelete);//加号
                                holder.setGone(R.id.iv_add1, false);//对勾
                            }

                        } else {
                            // Foot mode works the same way but reads isQuickSelected and
                            // mIsShowDeleteFoot.
                            if ("1".equals(module.getIsQuickSelected())) {
                                LogUtils.i(TAG, "mIsShowDeleteFoot:" + mIsShowDeleteFoot + "是快捷应用了-->显示对勾");
                                holder.setVisible(R.id.iv_add1, mIsShowDeleteFoot);
                                holder.setGone(R.id.iv_add, false);
                            } else if ("0".equals(module.getIsQuickSelected())) {
                                LogUtils.i(TAG, "mIsShowDeleteFoot:" + mIsShowDeleteFoot + "是常规应用-->显示加号");
                                holder.setVisible(R.id.iv_add, mIsShowDeleteFoot);
                                holder.setGone(R.id.iv_add1, false);
                            }
                        }

                    }

                    // With both flags false the plain ll_no_bg layout is used. Once either flag is
                    // true, ll_has_bg is shown with its own text and image views.
                    if (!mIsShowDelete && !mIsShowDeleteFoot) {
                        holder.setVisible(R.id.ll_no_bg, true);
                        holder.setGone(R.id.ll_has_bg, false);
                        holder.setText(R.id.tv_service_item, module.getName());
                        // The same drawable serves as the placeholder and the error image.
                        Glide.with(mContext).
                                load(module.getImg()).crossFade().
                                placeholder(R.drawable.pic_smallpicplaceholder)
                                .error(R.drawable.pic_smallpicplaceholder)
                                .into((ImageView) holder.getView(R.id.iv_service_item));
                    } else {
                        holder.setVisible(R.id.ll_has_bg, true);
                        holder.setGone(R.id.ll_no_bg, false);
                        holder.setText(R.id.tv_service_item_bg, module.getName());
                        Glide.with(mContext).
                                load(module.getImg()).crossFade().
                                placeholder(R.drawable.pic_smallpicplaceholder)
                                .error(R.drawable.pic_smallpicplaceholder)
                                .into((ImageView) holder.getView(R.id.iv_service_item_bg));

                    }
                    // The row and the plus button both carry the module, so click handlers can
                    // read it from either view.
                    holder.getConvertView().setTag(module);
                    holder.getView(R.id.iv_add).setTag(module);

                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置是否显示删除的按钮
     *
     * @param isShowDelete
     */
    public void setShowDelete(boolean isShowDelete) {
        // Returning early avoids a full redraw when the flag is unchanged.
        if (mIsShowDelete == isShowDelete) {
            return;
        }
        mIsShowDelete = isShowDelete;
        notifyDataSetChanged();

    }

    /**
     * 设置是否显示底部删除按钮
     * @param showDelete
     */
    public void setShowDeleteFoot(boolean showDelete) {
        // Same early return for the foot flag, so a repeated call costs no redraw.
        if (mIsShowDeleteFoot == showDelete) {
            return;
        }
        mIsShowDeleteFoot = showDelete;
        notifyDataSetChanged();

    }
}
