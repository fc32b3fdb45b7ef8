/*
 * Reads the card id from the intent in onCreate and binds it on each tap of the bind button. bind
 * trims the entered number, sends it with the id through one reused element, and keeps a loading
 * dialog up until the server answers. Success shows a toast and finishes; a failure shows the
 * server's description when it sends one, or else goes to the general error handler. A pending
 * request is cancelled when the screen is destroyed.
 */
package com.evritor.community.cardpack;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.BindVipCardElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.ixdatec.community.office.R;

/**
 * 绑定会员卡: binds the membership card "key_code_card_type_one" (the card package's id) to the
 * phone number the user enters; an empty number is refused. Closes with RESULT_OK once bound.
 */
public class BindOneCardActivity extends BaseSwipBackAppCompatActivity {

    private EditText mEtTel;
    private BindVipCardElement mBindVipCardElement;
    private String mCardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_one_card);
        ImageView imgBack = (ImageView) findViewById(R.id.img_back_action_bar_top);
        ViewUtil.visiable(imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title_action_bar_top)).setText(R.string.title_bind_card);
        mEtTel = (EditText) findViewById(R.id.et_bind_card_tel);
        // Null when the extra is missing; it is passed on unchecked.
        mCardId = getIntent().getStringExtra("key_code_card_type_one");
        mBindVipCardElement = new BindVipCardElement();
        findViewById(R.id.btn_bind_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
    }

    private void bind() {
        // Trimmed first, so a number of only spaces counts as empty.
        String tel = mEtTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.shwoBottomToast(this, R.string.bind_card_tel_empty);
            return;
        }
        // The element is reused, so each tap overwrites the previous parameters before queueing.
        mBindVipCardElement.setParams(tel, mCardId);
        // The dialog is dismissed in both callbacks; once the request is cancelled in onDestroy,
        // neither runs.
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mBindVipCardElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(BindOneCardActivity.this, R.string.bind_card_success);
                // BindMoreCardActivity relies on this result to close itself.
                setResult(RESULT_OK);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                // A status the client does not map shows the server's describe text; all other
                // errors go to VolleyErrorHelper.
                if (error instanceof UnkonwStatusException) {
                    ToastUtil.shwoBottomToast(BindOneCardActivity.this, ((UnkonwStatusException) error).getDescribe());
                } else {
                    VolleyErrorHelper.handleError(error, BindOneCardActivity.this);
                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().cancelPendingRequests(mBindVipCardElement);
    }
}
