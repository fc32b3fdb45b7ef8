/*
 * Builds the request that saves a new invoice or updates an existing one for the current user. A
 * caller sets the edit flag, the record id and the form fields through the setters. getUrl then
 * picks the save or update address from the flag, and generateParams turns the stored fields plus
 * the cached project id, token and user id into name-value pairs. The email that is sent is fixed
 * when setParams runs, taken from the login info according to the invoice type.
 */
package com.evritor.community.supero.invoice;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 新增发票（或编辑）
 */

public class ElementAddInvoice extends BaseElement {

    private final String TAG = ElementAddInvoice.class.getSimpleName();
    /**
     * Made distinct per instance by appending the creation time in milliseconds; for example, an
     * element built at 1700 ms gives "Action.ElementAddInvoice1700". Two elements built in the
     * same millisecond share one action.
     */
    private String mAction;

    private String mUrl;
    private boolean isEditInvoice;
    //发票类型 公司/个人
    private String type;
    private String email;
    private String title;
    private String taxNum;
    private String address;
    private String bank;
    private String bankAccount;
    //是否为默认
    private String isDefault;
    private String Id;
    /**
     * Stays a single space unless setParams replaces it, and setParams copies whatever it is
     * given, including null.
     */
    private String tel = " ";//默认传“ ”

    public ElementAddInvoice(){
        super();
        mAction = "Action.ElementAddInvoice" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        // The flag must be set before this call. It defaults to false, so an unset flag selects
        // saveInvoice. The chosen address is also stored in mUrl, which generateParams writes to
        // the request log.
        if (isEditInvoice) {
            mUrl = ConfigUtils.SERVER_HOME + "/electronicReceipt/updateInvoice";
        } else {
            mUrl = ConfigUtils.SERVER_HOME + "/electronicReceipt/saveInvoice";
        }
        return mUrl;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    public void setEditInvoice(boolean editInvoice) {
        isEditInvoice = editInvoice;
    }

    public void setId(String id) {
        Id = id;
    }

    @Override
    public void parseResponse(String response) {

    }

    /**
     * 设置对应数据
     * @param type   发票类型 ：公司/个人
     * @param title   抬头
     * @param taxNum  纳税人识别号
     * @param address  地址
     * @param bank   开户银行
     * @param bankAccount  开户银行账号
     * @param isDefault 是否为默认值
     * @param tel   电话
     */
    public void setParams(String type, String title, String taxNum, String address, String bank, String bankAccount, String isDefault,String tel) {
        this.type = type;
        // Type "1" takes the login info's getPEmail value; every other value, including null,
        // takes getCEmail.
        if ("1".equals(type)) {
            email = CacheUtils.getLoginInfo().getPEmail();
        } else {
            email = CacheUtils.getLoginInfo().getCEmail();
        }

        this.title = title;
        this.taxNum = taxNum;
        this.address = address;
        this.bank = bank;
        this.bankAccount = bankAccount;
        this.isDefault = isDefault;
        this.tel=tel;
    }

    @Override
    public List<NameValuePair> generateParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
            params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
            params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
            params.add(new BasicNameValuePair("type", type));
            params.add(new BasicNameValuePair("email", email));
            params.add(new BasicNameValuePair("title", title));
            params.add(new BasicNameValuePair("taxNum", taxNum));
            params.add(new BasicNameValuePair("address", address));
            params.add(new BasicNameValuePair("bank", bank));
            params.add(new BasicNameValuePair("bankAccount", bankAccount));
            params.add(new BasicNameValuePair("isDefault", isDefault));
            // Sent even when setId was never called, in which case its value is null.
            params.add(new BasicNameValuePair("Id", Id));
            params.add(new BasicNameValuePair("tel", tel));
            // The extra pairs from CacheUtils.addStatParams are appended after all the invoice
            // fields.
            CacheUtils.addStatParams(params);
            LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
            return params;
    }

    @Override
    public void clear() {

    }
}
