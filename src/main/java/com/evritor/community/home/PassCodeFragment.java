/*
 * Moves between three states: loading, showing the pass code, or showing why there is none. The QR
 * record the server returns decides which. loadQrInfo starts every round: on view creation, on a
 * tap on the load view, and after a successful certification. A record with a QR number leads to
 * showPassCode; anything else leads to showPassFail. showPassCode lets GenerateCodeUtil redraw
 * through showCode and opens the CodeConnectUtil connection whose pushes force a new code.
 * showPassFail and onDestroyView stop the generator, and onDestroyView also closes the connection
 * and cancels both requests.
 */
package com.evritor.community.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.app.MyApplication;
import com.evritor.community.code.CodeActivity;
import com.evritor.community.data.PassCodePushModel;
import com.evritor.community.data.RetCertificate;
import com.evritor.community.download.QRInfoElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.passphrase.CodeConnectUtil;
import com.evritor.community.passphrase.EncodeUtil;
import com.evritor.community.passphrase.GenerateCodeUtil;
import com.evritor.community.passphrase.PassCodeRefreshElement;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.QRCodeUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.ixdatec.community.office.R;

/**
 * The door pass code. A user with a QR record gets the code that GenerateCodeUtil counts on from
 * the private value, mixed with the private number by EncodeUtil; it steps on the util's timer,
 * on a tap (after the server refreshed the QR record) and on an "updateQrVal" push. A user without
 * one sees why, and a tap there opens the identity certification.
 */
public class PassCodeFragment extends BaseFragment {
    /**
     * Request code for CodeActivity. Only a RESULT_OK answer to it reloads the QR record.
     */
    private static final int REQUEST_CERTIFICATE = 1;

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    RelativeLayout uiContainer;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.star_container)
    RelativeLayout starLayout;
    @BindView(R.id.tv_pass_fail_notice)
    TextView mTvPassFailNotice;
    @BindView(R.id.ll_container_pass_fail_info)
    LinearLayout mLlContainerPassFailInfo;
    @BindView(R.id.ll_pass_notice)
    LinearLayout mLlPassNotice;
    @BindView(R.id.ll_container_activities)
    LinearLayout mLlContainerActivities;
    @BindView(R.id.tv_activities)
    TextView mTvActivities;

    /**
     * Looked up by hand and set to null in onDestroyView; showCode uses that null to tell that the
     * view is gone.
     */
    private TextView tvPassCode;
    private Unbinder mUnbinder;
    private QRInfoElement mQRInfoElement;
    private PassCodeRefreshElement mPassCodeRefreshElement;
    /**
     * The last record that had a QR number. It is set only on the success path, and
     * clickRefreshPassCode does nothing while it is null.
     */
    private RetCertificate.CertificateInfo mQrInfo;

    public static PassCodeFragment newInstance(String projectId) {
        PassCodeFragment fragment = new PassCodeFragment();
        Bundle args = new Bundle();
        args.putString("key_project_id", projectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pass_code, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        tvPassCode = (TextView) v.findViewById(R.id.tv_pass_code);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the first load so they can serve as the request tags that onDestroyView
        // cancels.
        mQRInfoElement = new QRInfoElement();
        mPassCodeRefreshElement = new PassCodeRefreshElement();
        mLlContainerPassFailInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastDoubleClick()) {
                    // Quick repeat taps are dropped so certification opens once; its answer comes
                    // back in onActivityResult.
                    startActivityForResult(new Intent(getActivity(), CodeActivity.class), REQUEST_CERTIFICATE);
                }
            }
        });
        mLlPassNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PassCodeHelpActivity.class));
            }
        });
        loadQrInfo();
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Ignored while loading, so a tap cannot start a second QR request.
        if (!mLoadStateView.isLoading()) {
            loadQrInfo();
        }
    }

    private void loadQrInfo() {
        // The pass UI stays hidden until either a response or an UnkonwStatusException arrives.
        ViewUtil.gone(uiContainer);
        mLoadStateView.loading();
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<RetCertificate.CertificateInfo>(mQRInfoElement,
                RetCertificate.CertificateInfo.class, new Response.Listener<RetCertificate.CertificateInfo>() {
            @Override
            public void onResponse(RetCertificate.CertificateInfo info) {
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(uiContainer);
                // A record without a QR number counts as no pass, and its audit description, if
                // present, becomes the reason shown.
                if (info != null && !TextUtils.isEmpty(info.getQrNum())) {
                    mQrInfo = info;
                    showPassCode();
                } else {
                    showPassFail(info == null ? null : info.getAuditDesc());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The server tells a user without a pass why through its describe.
                if (volleyError instanceof UnkonwStatusException) {
                    ViewUtil.gone(mLoadStateView);
                    ViewUtil.visiable(uiContainer);
                    showPassFail(((UnkonwStatusException) volleyError).getDescribe());
                } else {
                    // Other errors go to VolleyErrorHelper without a toast. They leave the load
                    // view failed, and a tap there retries through reload.
                    VolleyErrorHelper.handleErrorWithoutToast(volleyError, getActivity());
                    mLoadStateView.loadDataFail();
                }
            }
        }));
    }

    private void showPassCode() {
        // hasPassCode also loads the signed-in user's counter; without a private value no code can
        // be counted on.
        if (!GenerateCodeUtil.hasPassCode()) {
            showPassFail(null);
            return;
        }
        ViewUtil.gone(mLlContainerPassFailInfo);
        ViewUtil.visiable(starLayout);
        // The notice row shows only while the stored preference asks for it, and showPassFail
        // hides it again.
        if (PreferencesUtils.getTemporaryPassCodeNotice(getActivity())) {
            ViewUtil.visiable(mLlPassNotice);
        }
        // Every new code from the generator, whether a timer step or a forced update, arrives here
        // and is redrawn.
        GenerateCodeUtil.updatePassCode(new GenerateCodeUtil.PassCodeChangedListener() {
            @Override
            public void onPassCodeChanged(String passcode) {
                showCode(passcode);
            }
        });
        CodeConnectUtil.getInstance().setCodeConnectListener(new CodeConnectUtil.CodeConnectListener() {
            @Override
            public void onTextMessage(String text) {
                // Pushes are JSON text. Only the update act forces a new code; every other act is
                // ignored.
                PassCodePushModel model = new Gson().fromJson(text, PassCodePushModel.class);
                if (model != null && PassCodePushModel.ACT_UPDATE_CODE.equals(model.getAct())) {
                    GenerateCodeUtil.updateForce();
                }
            }

            @Override
            public void onClose(boolean closeConnectionBySelf) {
                // A close the connection reports as done by the app itself is left alone; any
                // other close, and any failure, triggers a reconnection attempt.
                if (!closeConnectionBySelf) {
                    CodeConnectUtil.getInstance().tryReconnection();
                }
            }

            @Override
            public void onFailed() {
                CodeConnectUtil.getInstance().tryReconnection();
            }
        });
        CodeConnectUtil.getInstance().setCodeType(CodeConnectUtil.CODE_TYPE_NORMAL);
        CodeConnectUtil.getInstance().openConnection();
    }

    /**
     * The code the door reads, drawn as a QR code: the private number and the counted code mixed
     * by EncodeUtil, with the phone's model and system version.
     */
    private void showCode(String passcode) {
        if (tvPassCode == null) {
            return;
        }
        // The private number is read from the preferences file named after the signed-in user,
        // again each time the code changes.
        String privateNum = getActivity().getSharedPreferences(LoginCacheUtil.getLoginUser(), Context.MODE_PRIVATE)
                .getString("PRIVATE_NUM", "");
        String key = EncodeUtil.encodeKey(privateNum, passcode, Build.MODEL, Build.VERSION.RELEASE);
        // The text shows the bare counted code, while only the QR image carries the mixed key.
        tvPassCode.setText(passcode);
        iv_qrcode.setImageBitmap(QRCodeUtil.createQRCode(key));
    }

    private void showPassFail(String describe) {
        // Stops the generator so no later code redraws a screen that now shows the reason.
        GenerateCodeUtil.destroy();
        ViewUtil.gone(starLayout);
        ViewUtil.gone(mLlPassNotice);
        ViewUtil.visiable(mLlContainerPassFailInfo);
        // When the server gave no reason, the not-certified text is shown.
        mTvPassFailNotice.setText(TextUtils.isEmpty(describe) ? getString(R.string.passcode_not_certified) : describe);
    }

    /**
     * A tap on the code asks the server to renew the QR record first; the code steps once it
     * answers.
     */
    public void clickRefreshPassCode() {
        // There is nothing to renew before a record with a QR number has loaded, and quick repeat
        // taps are dropped.
        if (mQrInfo == null || Utils.isFastDoubleClick()) {
            return;
        }
        mPassCodeRefreshElement.setParams(mQrInfo.getQrNum());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mPassCodeRefreshElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The new code is counted only after the server accepted the renewal. On failure
                // the old code stays on screen and an error is shown.
                GenerateCodeUtil.updateForce();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleError(volleyError, getActivity(), getString(R.string.error_load_failed));
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled certification leaves the fail view as it was.
        if (requestCode == REQUEST_CERTIFICATE && resultCode == Activity.RESULT_OK) {
            loadQrInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the connection, the generator and both requests first, then clears tvPassCode and
        // unbinds, so any late code callback ends early in showCode.
        CodeConnectUtil.getInstance().close();
        GenerateCodeUtil.destroy();
        MyApplication.getInstance().cancelPendingRequests(mQRInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mPassCodeRefreshElement);
        tvPassCode = null;
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
