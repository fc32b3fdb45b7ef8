/*
 * Holds a list of invitation records, each an InvitationInfo of thirteen text fields covering the
 * visit, its QR code path, validity period, contact details, parking and statuses. Every field has
 * a plain getter and setter with no defaults, so unset values come back null. print logs the base
 * output, the list size and each record, and clear empties the list in place and drops it.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

public class RetInvitation extends RetBase {

    private static final String TAG = "Invitation";

    /**
     * Stored by reference from setList; null until set, and null again after clear.
     */
    private List<InvitationInfo> mList;

    public RetInvitation() {
        super(TAG);
    }

    public void setList( List<InvitationInfo> list ) {
        mList = list;
    }
    /**
     * May return null, so callers need to check before iterating.
     */
    public List<InvitationInfo> getList() {
        return mList;
    }

    /**
     * A null list logs "data:null" instead of throwing, and an empty list logs only "data:size=0".
     */
    @Override
    public void print() {
        super.print();
        if( mList == null ) {
            LogUtils.d( TAG, "data:null" );
        } else {
            LogUtils.d( TAG, "data:size=" + mList.size() );
            for( int i = 0; i < mList.size(); i++ ) {
                mList.get( i ).print();
            }
        }
    }

    /**
     * Does not call super.clear. Emptying the list before nulling it also empties the caller's
     * list, since setList kept no copy.
     */
    @Override
    public void clear() {
        if( mList != null ) {
            mList.clear();
            mList = null;
        }
    }

    /**
     * 预约信息
     */
    public static class InvitationInfo {

        /**
         * Per-entry log tag, distinct from the outer "Invitation" tag.
         */
        private final String TAG = "InvitationInfo";

        private String id;//记录ID
        private String qrCode;//二维码路径
        /**
         * Stored as text as received; no date parsing or validity check happens here.
         */
        private String period;//有效期
        private String subscribeStatus;//预约状态

        private String subTime;//预约时间
        private String guest;//来访人
        private String subject;//事由
        private String addr;//来访地址
        private String contactPerson;//联系人
        private String contactPhone;//联系电话
        private String parking;//停车

        /**
         * Separate from subscribeStatus. Both are free text, and this class neither compares nor
         * interprets either one.
         */
        private String status;//类型

        private String description;

        public InvitationInfo() {
        }

        public void setId( String val ) {
            id = val;
        }
        public String getId() {
            return id;
        }

        public void setQrCode( String val ) {
            qrCode = val;
        }
        public String getQrCode() {
            return qrCode;
        }

        public void setSubTime( String val ) {
            subTime = val;
        }
        public String getSubTime() {
            return subTime;
        }

        public void setPeriod( String val ) {
            period = val;
        }
        public String getPeriod() {
            return period;
        }

        public void setGuest( String val ) {
            guest = val;
        }
        public String getGuest() {
            return guest;
        }

        public void setSubject( String val ) {
            subject = val;
        }
        public String getSubject() {
            return subject;
        }

        public void setAddr( String val ) {
            addr = val;
        }
        public String getAddr() {
            return addr;
        }

        public void setContactPerson( String val ) {
            contactPerson = val;
        }
        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPhone( String val ) {
            contactPhone = val;
        }
        public String getContactPhone() {
            return contactPhone;
        }

        public void setParking( String val ) {
            parking = val;
        }
        public String getParking() {
            return parking;
        }

        public void setStatus( String val ) {
            status = val;
        }
        public String getStatus() {
            return status;
        }

        public void setSubscribeStatus( String val ) {
            subscribeStatus = val;
        }
        /**
         * Returns the raw status text; no mapping to names or codes is done here.
         */
        public String getSubscribeStatus() {
            return subscribeStatus;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Logs all thirteen fields, one per line, in a fixed order that differs from their
         * declaration order; null fields appear as "null".
         */
        public void print() {
            LogUtils.d( TAG, "info:id=" + id );
            LogUtils.d( TAG, "    :qrCode=" + qrCode );
            LogUtils.d( TAG, "    :subTime=" + subTime );
            LogUtils.d( TAG, "    :period=" + period );
            LogUtils.d( TAG, "    :guest=" + guest );
            LogUtils.d( TAG, "    :subject=" + subject );
            LogUtils.d( TAG, "    :addr=" + addr );
            LogUtils.d( TAG, "    :contactPerson=" + contactPerson );
            LogUtils.d( TAG, "    :contactPhone=" + contactPhone );
            LogUtils.d( TAG, "    :parking=" + parking );
            LogUtils.d( TAG, "    :status=" + status );
            LogUtils.d( TAG, "    :subscribeStatus=" + subscribeStatus );
            LogUtils.d( TAG, "    :description=" + description );
        }
    }
}
