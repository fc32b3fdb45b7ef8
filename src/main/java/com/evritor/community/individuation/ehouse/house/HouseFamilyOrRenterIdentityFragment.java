/*
 * Collects a family member's or renter's name and phone for one unit and submits them through the
 * presenter. The presenter holds the form state and calls back to enable the submit button, show a
 * progress dialog or toast, and end the host screen. setPresenter must run before onViewCreated,
 * because onViewCreated calls mPresenter.start() after wiring the fields; onDestroyView destroys
 * the presenter.
 */
package com.evritor.community.individuation.ehouse.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.individuation.ehouse.base.BaseFragment;
import com.evritor.community.individuation.ehouse.present.HouseFamilyOrRenterIdentityContract;
import com.evritor.community.utils.ToastUtil;
import com.ixdatec.community.office.R;

/**
 * 家属或租户认证表单：name, phone, "提交". On success the host screen ends with
 * "result_identity_house_success".
 */
public class HouseFamilyOrRenterIdentityFragment extends BaseFragment implements HouseFamilyOrRenterIdentityContract.View {
    private TextView mTvSubmit;
    private HouseFamilyOrRenterIdentityContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_family_identity;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        ((EditText) view.findViewById(R.id.et_member_name)).addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.setMemberName(s.toString());
            }
        });
        ((EditText) view.findViewById(R.id.et_member_phone)).addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.setMemberPhone(s.toString());
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.submit();
            }
        });
        // Called last, so that mTvSubmit is already bound when the presenter calls
        // setSubmitEnable.
        mPresenter.start();
    }

    @Override
    public void setPresenter(HouseFamilyOrRenterIdentityContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setSubmitEnable(boolean enable) {
        mTvSubmit.setEnabled(enable);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("result_identity_house_success", true);
        // MyHouseActivity reloads on RESULT_OK alone and does not look at this boolean extra.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * There is no in-page loading state: progress for this form appears only through showDialog.
     */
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
        // mPresenter is set only through setPresenter, so it may still be null here.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }
}
