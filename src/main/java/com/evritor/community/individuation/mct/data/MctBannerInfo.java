/*
 * Models the banner and news payload that MctBannerElement.parseResponseData builds with Gson. It
 * holds a module-level header (cover, default title, module name and codes, display type) plus a
 * list of nested news entries. Both the outer class and ServiceNewsInfo extend RcyCommonItemBean,
 * so a parsed header or any news entry can be placed directly into the multi-type list adapter.
 * Every field is a String, so flags and type codes arrive and are compared as text. The newsType
 * predicates at the bottom turn that code into booleans for callers that branch on entry kind.
 */
package com.evritor.community.individuation.mct.data;

import java.util.List;

/**
 * Gson builds this through the implicit no-arg constructor, which runs the RcyCommonItemBean
 * constructor, so a parsed object starts with item type ITEM_TYPE_NONE and span 12 unless a caller
 * changes them.
 */
public class MctBannerInfo extends RcyCommonItemBean{
    private static final String TAG = "ServiceADInfo";

    /**
     * Held as a String rather than a boolean, so whatever text the server sends is kept as is; it
     * is null when the JSON omits the key.
     */
    private String isEmpty;
    private String staticCover;//封面
    private String defaultTitle;//默认标题
    private String moduleName;//新闻名称
    private String moduleCode;
    private String busCode;//业务模板编码
    private String showType;

    /**
     * Null, not empty, when the response has no news key, because Gson only assigns fields present
     * in the JSON; callers that iterate it must check for null first.
     */
    private List<ServiceNewsInfo> news;

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getBusCode() {
        return busCode;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public void setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public String getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(String isEmpty) {
        this.isEmpty = isEmpty;
    }

    public String getStaticCover() {
        return staticCover;
    }

    public void setStaticCover(String staticCover) {
        this.staticCover = staticCover;
    }

    public List<ServiceNewsInfo> getNews() {
        return news;
    }

    public void setNews(List<ServiceNewsInfo> news) {
        this.news = news;
    }

    @Override
    public String toString() {
        return "MctBannerInfo{" +
                "isEmpty='" + isEmpty + '\'' +
                ", staticCover='" + staticCover + '\'' +
                ", defaultTitle='" + defaultTitle + '\'' +
                ", moduleName='" + moduleName + '\'' +
                ", moduleCode='" + moduleCode + '\'' +
                ", busCode='" + busCode + '\'' +
                ", showType='" + showType + '\'' +
                ", news=" + news +
                '}';
    }

    /**
     * One entry of the news list. It has its own busCode, moduleName, showType and moduleCode, so
     * each entry carries these values independently of the enclosing banner object.
     */
    public static class ServiceNewsInfo extends RcyCommonItemBean {

        private String id;//id
        private String title;//标题
        private String newsCover;//新闻封面地址
        private String newsUrl;//新闻地址
        private String newsType;//新闻类型：1 新闻；2 疯狂抢购；3 团购；4 摇一摇；5 抽奖；
        private String busCode;//业务编码
        private String moduleName;
        private String showType;
        private String moduleCode;

        public String getBusCode() {
            return busCode;
        }

        public void setBusCode(String busCode) {
            this.busCode = busCode;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public String getModuleCode() {
            return moduleCode;
        }

        public void setModuleCode(String moduleCode) {
            this.moduleCode = moduleCode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNewsCover() {
            return newsCover;
        }

        public void setNewsCover(String newsCover) {
            this.newsCover = newsCover;
        }

        public String getNewsUrl() {
            return newsUrl;
        }

        public void setNewsUrl(String newsUrl) {
            this.newsUrl = newsUrl;
        }

        public String getNewsType() {
            return newsType;
        }

        public void setNewsType(String newsType) {
            this.newsType = newsType;
        }

        @Override
        public String toString() {
            return "ServiceNewsInfo{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", newsCover='" + newsCover + '\'' +
                    ", newsUrl='" + newsUrl + '\'' +
                    ", newsType='" + newsType + '\'' +
                    ", busCode='" + busCode + '\'' +
                    ", moduleName='" + moduleName + '\'' +
                    ", showType='" + showType + '\'' +
                    ", moduleCode='" + moduleCode + '\'' +
                    '}';
        }

        /**
         * Each predicate compares a constant to newsType with the constant first, so a null
         * newsType makes all of them return false instead of throwing, and at most one of them can
         * be true for any given value.
         */
        public boolean isNews() {
            return "1".equals(newsType);
        }

        public boolean isCrazyBuy() {
            return "2".equals(newsType);
        }

        public boolean isGroupon() {
            return "3".equals(newsType);
        }

        public boolean isShake() {
            return "4".equals(newsType);
        }

        public boolean isLottery() {
            return "5".equals(newsType);
        }

        /**
         * isSix, isSeven and isZero test for the codes "6", "7" and "0", which the type list on
         * newsType does not name.
         */
        public boolean isSix() {
            return "6".equals(newsType);
        }

        public boolean isSeven() {
            return "7".equals(newsType);
        }

        public boolean isZero() {
            return "0".equals(newsType);
        }


    }

}
