/*
 * Creates or edits one invoice header. When an id extra is present, loadInvoice fetches that
 * invoice and fills the form; otherwise the form starts empty for a new one. chooseType keeps
 * mType, the paired check boxes and the visibility of the company-only fields in step. save
 * validates the form and sends mElementAddInvoice with an edit flag and the id, blanking the
 * company fields for personal headers. Both requests go through the application request queue
 * behind a loading dialog that each callback dismisses; a successful save sets result 1 and
 * finishes.
 */
package com.evritor.community.supero.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.ixdatec.community.office.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增或编辑发票抬头：带 "key_code_invoice_id" 打开时先取出该发票再编辑，否则新增。
 * 公司抬头要填纳税人识别号等，个人抬头只填名称；保存成功后关闭。
 */
public class AddOrEditInvoiceActivity extends BaseSwipBackAppCompatActivity {
    private static final String TAG = "AddOrEditInvoiceActivity";
    /** 发票类型：个人 */
    private static final String TYPE_PERSONAL = "1";
    /** 发票类型：公司 */
    private static final String TYPE_COMPANY = "2";

    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.cb_company)
    LinearLayout cb_company;
    @BindView(R.id.cb_personal)
    LinearLayout cb_personal;
    @BindView(R.id.ll_company_invoice_must)
    LinearLayout ll_company_invoice_must;
    @BindView(R.id.ll_invoice_defalut)
    LinearLayout ll_invoice_defalut;
    @BindView(R.id.cb_company_invoice)
    CheckBox cb_company_invoice;
    @BindView(R.id.cb_personal_invoice)
    CheckBox cb_personal_invoice;
    @BindView(R.id.cb_invoice_defalut)
    CheckBox cb_invoice_defalut;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_invoice_num)
    EditText et_invoice_num;
    @BindView(R.id.et_company_addr)
    EditText et_company_addr;
    @BindView(R.id.et_bank_num)
    EditText et_bank_num;
    @BindView(R.id.open_account_bank)
    EditText open_account_bank;
    @BindView(R.id.et_phone_num)
    EditText et_phone_num;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    private ElementAddInvoice mElementAddInvoice;
    private ElementInvoiceList mElementInvoiceList;
    private String mInvoiceId;
    /**
     * Starts as company. Only chooseType changes it, and save reads it to decide whether the tax
     * number is required and which fields to send.
     */
    private String mType = TYPE_COMPANY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_edit_invoice);
        ButterKnife.bind(this);
        mElementAddInvoice = new ElementAddInvoice();
        mElementInvoiceList = new ElementInvoiceList();
        // A null or empty id means add mode. This one value decides the title, whether loadInvoice
        // runs, and the edit flag and id sent by save.
        mInvoiceId = getIntent().getStringExtra("key_code_invoice_id");
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(TextUtils.isEmpty(mInvoiceId) ? R.string.invoice_add : R.string.invoice_edit));
        // Runs before any load so the form starts in company mode with the company fields shown;
        // loadInvoice may switch the type afterwards.
        chooseType(TYPE_COMPANY);
        initEvent();
        if (!TextUtils.isEmpty(mInvoiceId)) {
            loadInvoice();
        }
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cb_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseType(TYPE_COMPANY);
            }
        });
        cb_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseType(TYPE_PERSONAL);
            }
        });
        // The whole row flips the checkbox, so tapping its label works as well as tapping the box.
        ll_invoice_defalut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_invoice_defalut.setChecked(!cb_invoice_defalut.isChecked());
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /** 公司抬头才显示必填的税号、地址、银行 */
    private void chooseType(String type) {
        // Any value other than TYPE_COMPANY, including an empty string from a response with no
        // type, is shown as personal. mType still keeps that raw value, and save sends it
        // unchanged.
        mType = type;
        boolean company = TYPE_COMPANY.equals(type);
        cb_company_invoice.setChecked(company);
        cb_personal_invoice.setChecked(!company);
        ll_company_invoice_must.setVisibility(company ? View.VISIBLE : View.GONE);
    }

    private void loadInvoice() {
        showLoadingDialog();
        // Queries the list endpoint with the stored id. Only the first element of the returned
        // array is used, and an empty array leaves the form untouched.
        mElementInvoiceList.setParams("1", "1", mInvoiceId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementInvoiceList, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is dismissed before parsing, so a JSONException, which is only
                // printed, still leaves the screen usable.
                dissmissLoadingDialog();
                try {
                    JSONArray list = new JSONArray(response);
                    if (list.length() > 0) {
                        JSONObject invoice = list.getJSONObject(0);
                        // The type is applied first so the company fields are shown or hidden
                        // before they are filled.
                        chooseType(invoice.optString("type"));
                        et_company_name.setText(invoice.optString("title"));
                        et_invoice_num.setText(invoice.optString("taxNum"));
                        et_company_addr.setText(invoice.optString("address"));
                        open_account_bank.setText(invoice.optString("bank"));
                        et_bank_num.setText(invoice.optString("bankAccount"));
                        // Trimming turns the single space that save sends for an empty phone back
                        // into an empty field.
                        et_phone_num.setText(invoice.optString("tel").trim());
                        // Only the exact string "1" marks the header as default; any other value,
                        // or a missing key, leaves the box unchecked.
                        cb_invoice_defalut.setChecked("1".equals(invoice.optString("isDefault")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dissmissLoadingDialog();
                // Server status errors pass their own describe text to the helper; every other
                // error passes null as the message.
                VolleyErrorHelper.handleError(volleyError, AddOrEditInvoiceActivity.this, volleyError instanceof UnkonwStatusException
                        ? ((UnkonwStatusException) volleyError).getDescribe() : null);
            }
        }));
    }

    private void save() {
        String title = et_company_name.getText().toString().trim();
        String taxNum = et_invoice_num.getText().toString().trim();
        // A title is required for both types, while a tax number is required only when mType is
        // company.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.shwoBottomToast(this, Utils.getString(R.string.invoice_title_empty));
            return;
        }
        if (TYPE_COMPANY.equals(mType) && TextUtils.isEmpty(taxNum)) {
            ToastUtil.shwoBottomToast(this, Utils.getString(R.string.invoice_tax_num_empty));
            return;
        }
        boolean company = TYPE_COMPANY.equals(mType);
        String tel = et_phone_num.getText().toString().trim();
        // One element serves both add and edit. The flag and id follow mInvoiceId, which is null
        // in add mode.
        mElementAddInvoice.setEditInvoice(!TextUtils.isEmpty(mInvoiceId));
        mElementAddInvoice.setId(mInvoiceId);
        // Personal headers send null for the tax number, address, bank and account, even if the
        // hidden fields still hold text from an earlier company choice. The default flag goes as
        // "1" or "0", and an empty phone is sent as a single space.
        mElementAddInvoice.setParams(mType, title, company ? taxNum : null,
                company ? et_company_addr.getText().toString().trim() : null,
                company ? open_account_bank.getText().toString().trim() : null,
                company ? et_bank_num.getText().toString().trim() : null,
                cb_invoice_defalut.isChecked() ? "1" : "0", TextUtils.isEmpty(tel) ? " " : tel);
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementAddInvoice, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(AddOrEditInvoiceActivity.this, Utils.getString(R.string.invoice_saved));
                // Result code 1 is set only on success. The error path keeps the activity open, so
                // the user can correct the form and retry.
                setResult(1);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(volleyError, AddOrEditInvoiceActivity.this, volleyError instanceof UnkonwStatusException
                        ? ((UnkonwStatusException) volleyError).getDescribe() : null);
            }
        }));
    }
}
