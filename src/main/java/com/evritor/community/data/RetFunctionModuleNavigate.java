/*
 * Reply carrying the function module menu: a list of modules, each of which may hold its own child
 * list of the same type, forming a tree. Each module extends ServiceItemBean, so it can be used
 * wherever that type is expected. The reply logs its code, description and list size under one
 * tag. Each module logs its key fields under that same tag.
 */
package com.evritor.community.data;

import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 功能模块导航（服务菜单）返回值：模块列表，模块可再带子模块。
 */
public class RetFunctionModuleNavigate extends RetBase {

    private static final String TAG = "FunctionModuleNavigate";

    /**
     * Only the top level is held here. Child modules sit inside each entry's modules field, so
     * walking the whole menu needs recursion over getModules.
     */
    private List<FunctionModuleInfo> list;

    public RetFunctionModuleNavigate() {
        super(TAG);
    }

    public List<FunctionModuleInfo> getList() {
        return list;
    }

    public void setList(List<FunctionModuleInfo> list) {
        this.list = list;
    }

    @Override
    public void print() {
        super.print();
        LogUtils.d(TAG, list == null ? "data:null" : "data:size=" + list.size());
    }

    @Override
    public void clear() {
        // Drops only the top-level list; the inherited code and describe keep their values.
        list = null;
    }

    /**
     * 一个功能模块；作为服务列表的一项显示，所以是 ServiceItemBean。
     */
    public static class FunctionModuleInfo extends ServiceItemBean implements Serializable {
        private String id;
        private String pid; // 上级模块id
        private String name;
        private String guideInfo; // 引导说明
        private String code; // 模块编码
        private String showType; // 打开方式
        private String url;
        private String img;
        private String selectImg; // 选中时的图标
        private String homePageImg; // 首页图标
        private String system;
        private String busCode; // 业务编码
        private String businessID;
        private String busName; // 业务名称
        private String classify; // 分类
        private String viewType;
        private String isRecommend; // "1" 推荐
        private String isSelected; // "1" 已加入我的应用
        private String isQuickSelected; // "1" 已加入快捷应用
        private String isForbidden; // 是否禁用
        /**
         * Kept as a string, so any comparison with the running Android version must parse it
         * first.
         */
        private String androidVersion; // 支持的最低安卓版本
        private String iosVersion;
        private String useQrCode;
        /**
         * Kept apart from modules, so a non-zero hasModules does not by itself mean modules is
         * non-null; check the list before iterating.
         */
        private int hasModules; // 是否有子模块，非 0 为有
        private List<FunctionModuleInfo> modules; // 子模块

        /**
         * Only name, code, showType, busCode, modules and isSelected have setters; the remaining
         * fields can only be read through this class.
         */
        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGuideInfo() {
            return guideInfo;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }

        public String getSelectImg() {
            return selectImg;
        }

        public String getHomePageImg() {
            return homePageImg;
        }

        public String getSystem() {
            return system;
        }

        public String getBusCode() {
            return busCode;
        }

        public void setBusCode(String busCode) {
            this.busCode = busCode;
        }

        public String getBusinessID() {
            return businessID;
        }

        public String getBusName() {
            return busName;
        }

        public String getClassify() {
            return classify;
        }

        public String getViewType() {
            return viewType;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public String getIsSelected() {
            return isSelected;
        }

        public String getIsQuickSelected() {
            return isQuickSelected;
        }

        public String getIsForbidden() {
            return isForbidden;
        }

        public String getAndroidVersion() {
            return androidVersion;
        }

        public String getIosVersion() {
            return iosVersion;
        }

        public String getUseQrCode() {
            return useQrCode;
        }

        public int getHasModules() {
            return hasModules;
        }

        public List<FunctionModuleInfo> getModules() {
            return modules;
        }

        /**
         * Stores the passed list as is, with no copy made here, so later changes to that list show
         * through.
         */
        public void setModules(List<FunctionModuleInfo> modules) {
            this.modules = modules;
        }

        /**
         * This is the only flag with a setter, so a module's selection state can change after it
         * is received without rebuilding the module.
         */
        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }

        @Override
        public void print() {
            // Uses the outer class's static TAG, so module lines share the reply's log tag; other
            // fields are left out of the log.
            LogUtils.d(TAG, "info:id=" + id + ",name=" + name + ",code=" + code + ",url=" + url);
        }
    }
}
