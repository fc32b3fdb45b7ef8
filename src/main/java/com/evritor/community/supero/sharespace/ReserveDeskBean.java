/*
 * Holds a desk-package query result as two lists of CardBean. Each card carries an id, display
 * texts, a money price and a service-point price, a pay type code, a validity and a row type. The
 * adapter reads the pay type and amounts to decide which price labels to show, and uses the row
 * type to pick a layout. Both classes implement Serializable, so a whole result can be written
 * with Java serialization.
 */
package com.evritor.community.supero.sharespace;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：查询工位套餐实体DeskBean
 *
 */
public class ReserveDeskBean implements Serializable {

    /**
     * Either list stays null until its setter runs. The getters return the stored list itself, so
     * edits made through it change this bean.
     */
    private List<CardBean> thebridgeCardList;
    private List<CardBean> personalThebridgeCardList;


    public List<CardBean> getThebridgeCardList() {
        return thebridgeCardList;
    }

    public void setThebridgeCardList(List<CardBean> thebridgeCardList) {
        this.thebridgeCardList = thebridgeCardList;
    }

    public List<CardBean> getPersonalThebridgeCardList() {
        return personalThebridgeCardList;
    }

    public void setPersonalThebridgeCardList(List<CardBean> personalThebridgeCardList) {
        this.personalThebridgeCardList = personalThebridgeCardList;
    }

    @Override
    public String toString() {
        return "ReserveDeskBean{" +
                "thebridgeCardList=" + thebridgeCardList +
                ", personalThebridgeCardList=" + personalThebridgeCardList +
                '}';
    }

    /**
     * Each card doubles as a list row: getItemType is what the adapter's multi-type base calls to
     * pick the row's layout.
     */
    public static class CardBean implements MultiItemEntity, Serializable {
        /**
         * These codes match the comment on itemType; the adapter registers layouts only for
         * CONTENT and FOOT.
         */
        public static final int ITEM_TYPE_CONTENT = 0;
        public static final int ITEM_TYPE_HEAD = 1;
        public static final int ITEM_TYPE_FOOT = 2;
        private String id;//id工位套餐id
        private String title;//标题
        private String introduction;//使用次数
        private String description;//缺省名称
        /**
         * Amounts are kept as strings; the adapter formats them for display when it binds a row.
         */
        private String payAmount;//网点计价（元）
        private String payAmountFWP;//服务点购买的价格
        /**
         * The adapter compares these codes as exact strings, so "1" matches but " 1" falls to its
         * default case and hides both prices.
         */
        private String payType;//0：无需支付 1：人民币 2：FWP 3：人民币和服务点
        private String useMonth;//有效期
        private int itemType;//0：内容 1:头 2:尾
        private String subId;

        /**
         * This is the class's only constructor, and itemType has no setter, so a card's row type
         * is fixed once the card is created.
         */
        public CardBean(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getSubId() {
            return subId;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }

        public String getPayAmountFWP() {
            return payAmountFWP;
        }

        public void setPayAmountFWP(String payAmountFWP) {
            this.payAmountFWP = payAmountFWP;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getUseMonth() {
            return useMonth;
        }

        public void setUseMonth(String useMonth) {
            this.useMonth = useMonth;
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

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        @Override
        public String toString() {
            return "CardBean{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", introduction='" + introduction + '\'' +
                    ", description='" + description + '\'' +
                    ", payAmount='" + payAmount + '\'' +
                    ", useMonth='" + useMonth + '\'' +
                    ", itemType=" + itemType +
                    '}';
        }
    }

}
