/*
 * Implements the view side of the add-member contract. Every edit of the name and phone fields is
 * pushed to the presenter, and clicks on the two identity rows and the submit button become
 * presenter calls. The presenter drives the screen back through methods such as showUnitName,
 * selectIdentity, setSubmitEnable and finish. The presenter arrives through setPresenter and must
 * be present before onViewCreated, which calls start; onDestroyView releases it with destroy.
 */
package com.evritor.community.individuation.ehouse.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evritor.community.dialog.LoadingDialogFragment;
import com.evritor.community.individuation.ehouse.base.BaseFragment;
import com.evritor.community.individuation.ehouse.present.AddHouseMemberContract;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.ixdatec.community.office.R;

public class AddHouseMemberFragment extends BaseFragment implements AddHouseMemberContract.View {


    @BindView(R.id.tv_unit_name)
    TextView mTvUnitName;
    @BindView(R.id.et_member_name)
    EditText mEtMemberName;
    @BindView(R.id.et_member_phone)
    EditText mEtMemberPhone;
    @BindView(R.id.rl_select_family)
    RelativeLayout mRlSelectFamily;
    @BindView(R.id.iv_family)
    ImageView mIvFamily;
    @BindView(R.id.rl_select_renter)
    RelativeLayout mRlSelectRenter;
    @BindView(R.id.iv_renter)
    ImageView mIvRenter;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Set only by setPresenter; any call that reaches it before then throws a
     * NullPointerException.
     */
    private AddHouseMemberContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_house_member;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initEvent();
        // Runs after initEvent, so the text watchers are already attached when the presenter
        // starts filling the screen.
        mPresenter.start();
    }

    private void initView() {


    }

    /**
     * The submit button does not read the fields itself; the presenter already holds the latest
     * name and phone from the watchers below.
     */
    @OnClick({R.id.tv_submit, R.id.rl_select_family, R.id.rl_select_renter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                mPresenter.addHouseMemeber();
                break;
            case R.id.rl_select_family:
                mPresenter.selectIdentity(true);
                break;
            case R.id.rl_select_renter:
                mPresenter.selectIdentity(false);
                break;
        }
    }

    private void initEvent() {
        mEtMemberName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including each keystroke and clearing the field, so the
                // presenter always has the current text, possibly empty.
                String name = s.toString();
                mPresenter.setMemberName(name);
            }
        });

        mEtMemberPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                mPresenter.setMemberPhone(phone);
            }
        });
    }

    @Override
    public void setPresenter(AddHouseMemberContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showUnitName(String name) {
        mTvUnitName.setText(name);
    }

    @Override
    public void selectIdentity(boolean isfamily) {
        // Shows exactly one check mark: true marks the family row and hides the renter one, false
        // does the opposite.
        if (isfamily) {
            ViewUtil.visiable(mIvFamily);
            ViewUtil.invisible(mIvRenter);
        } else {
            ViewUtil.invisible(mIvFamily);
            ViewUtil.visiable(mIvRenter);
        }
    }

    @Override
    public void setSubmitEnable(boolean enabled) {
        mTvSubmit.setEnabled(enabled);
    }

    @Override
    public void finish() {
        // Reports success to whoever started the activity: RESULT_OK plus a true boolean under
        // result_add_house_member_success, then closes the host activity.
        Intent intent = new Intent();
        intent.putExtra("result_add_house_member_success", true);
        getActivity().setResult(getActivity().RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void loadFail(boolean showErrorToast) {

    }

    @Override
    public void showDialog() {
        // mLoadingDialog is created lazily on the first call and reused afterwards.
        if (null == mLoadingDialog) {
            mLoadingDialog = new LoadingDialogFragment();
        }
        if (!mLoadingDialog.isAdded()) {
            mLoadingDialog.show(getFragmentManager(), "");
            // Commits the show at once so isAdded is already true if showDialog is called again,
            // which keeps a second copy from being shown.
            getFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void dimissDialog() {
        if (null != mLoadingDialog && mLoadingDialog.isAdded()) {
            // Dismissing while allowing state loss lets this run even after the host has saved its
            // instance state.
            mLoadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showToast(String toast) {
        ToastUtil.shwoBottomToast(getActivity(), toast);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter may never have been set, so destroy is only called when one exists.
        if (null != mPresenter) {
            mPresenter.destroy();
        }
    }
}
