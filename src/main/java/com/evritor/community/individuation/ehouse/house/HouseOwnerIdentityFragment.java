/*
 * Owner identity form: name, phone and an auth code are typed in, and each edit goes to the
 * presenter. The two buttons ask the presenter to request a code or to submit. The presenter keeps
 * the form state and answers through the enable methods, the countdown, toasts, dialogs and
 * finish, which ends the host screen with RESULT_OK. setPresenter must come before onViewCreated,
 * which binds all five views and then calls start.
 */
package com.evritor.community.individuation.ehouse.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.individuation.ehouse.base.BaseFragment;
import com.evritor.community.individuation.ehouse.present.HouseOwnerIdentityContract;
import com.evritor.community.individuation.ehouse.view.CallPhoneDialog;
import com.evritor.community.utils.ToastUtil;
import com.ixdatec.community.office.R;

/**
 * 房主认证表单：name and phone, "获取验证码", the code, "提交". On success the host screen ends with
 * "result_identity_house_success".
 */
public class HouseOwnerIdentityFragment extends BaseFragment implements HouseOwnerIdentityContract.View {
    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtAuthCode;
    private TextView mTvRequestAuthCode;
    private TextView mTvSubmit;
    private HouseOwnerIdentityContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_owner_identity;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEtName = (EditText) view.findViewById(R.id.et_owner_name);
        mEtPhone = (EditText) view.findViewById(R.id.et_owner_phone);
        mEtAuthCode = (EditText) view.findViewById(R.id.et_auth_code);
        mTvRequestAuthCode = (TextView) view.findViewById(R.id.tv_request_auth_code);
        mTvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        // Each watcher forwards the whole current text, so the presenter's copy matches the field
        // after every edit.
        mEtName.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.setName(s.toString());
            }
        });
        mEtPhone.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.setPhone(s.toString());
            }
        });
        mEtAuthCode.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.setAuthcode(s.toString());
            }
        });
        mTvRequestAuthCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestAuthcode();
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.submit();
            }
        });
        // Called after every view is bound, since the presenter may call the enable methods from
        // start.
        mPresenter.start();
    }

    @Override
    public void setPresenter(HouseOwnerIdentityContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void clearAuthcode() {
        // Setting the text fires the auth-code watcher, so the presenter also receives the empty
        // code.
        mEtAuthCode.setText("");
    }

    @Override
    public void enableOwnerInfo(boolean enable) {
        // Name and phone are always enabled or disabled together.
        mEtName.setEnabled(enable);
        mEtPhone.setEnabled(enable);
    }

    @Override
    public void enableAuthCode(boolean enable) {
        mEtAuthCode.setEnabled(enable);
    }

    @Override
    public void enableBtnRequestAuthCode(boolean enable) {
        mTvRequestAuthCode.setEnabled(enable);
    }

    @Override
    public void enableBtnSubmit(boolean enable) {
        mTvSubmit.setEnabled(enable);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("result_identity_house_success", true);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void showCallPhoneDialog(String content, String propertyServiceNumber) {
        // Shows the dialog, with the message and the property service number, on the
        // FragmentManager this fragment belongs to.
        CallPhoneDialog.newInstance(content, propertyServiceNumber).show(getFragmentManager());
    }

    @Override
    public void showErrorDialog(String content) {
        // The OK button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(getActivity()).setMessage(content).setPositiveButton(R.string.ehouse_ok, null).show();
    }

    @Override
    public void showCountDown(int countDown) {
        // For countDown 60, the button is disabled and reads the resend text filled with 60. At 0
        // or below, only the text is restored; this method never re-enables the button, which is
        // left to enableBtnRequestAuthCode.
        if (countDown > 0) {
            mTvRequestAuthCode.setEnabled(false);
            mTvRequestAuthCode.setText(getString(R.string.ehouse_resend_count_down, countDown));
        } else {
            mTvRequestAuthCode.setText(R.string.ehouse_request_auth_code);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void loadFail(boolean have) {
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void dimissDialog() {
        dissmissLoadingDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.shwoBottomToast(getActivity(), msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mPresenter is set only by setPresenter and may still be null.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }
}
