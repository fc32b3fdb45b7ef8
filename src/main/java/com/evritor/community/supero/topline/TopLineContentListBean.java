/*
 * Models one page of news as parsed by Gson from the news-list response. Each entry is a
 * ServiceItemBean fixed to the firm-headline item type, so the shared service-list rendering can
 * draw it. The fields are only read through getters.
 */
package com.evritor.community.supero.topline;

import com.evritor.community.supero.data.ServiceItemBean;

import java.util.List;

/**
 * One page of top-line news.
 */
public class TopLineContentListBean {
    /**
     * Null when the response has no showData key.
     */
    private List<ShowDataBean> showData;

    public List<ShowDataBean> getShowData() {
        return showData;
    }

    /**
     * One news entry; in the service lists it is a headline row.
     */
    public static class ShowDataBean extends ServiceItemBean {
        private String id;
        private String type; // "1" video, "2" audio
        private String title;
        private String newsTypeName;
        private String publishTime;
        private String conver;
        private String url;

        public ShowDataBean() {
            // Every entry takes the headline item type regardless of its own type field, which is
            // only the media kind.
            super(ITEM_TYPE_FIRM_HEADLINE);
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getNewsTypeName() {
            return newsTypeName;
        }

        public String getPublishTime() {
            return publishTime;
        }

        /**
         * conver must keep this name because Gson maps it to the JSON key of the same name;
         * renaming it silently leaves the value null.
         */
        public String getConver() {
            return conver;
        }

        public String getUrl() {
            return url;
        }
    }
}
