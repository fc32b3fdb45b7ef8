/*
 * Holds the add-member form state and drives its view. Name and phone edits update emptiness flags
 * that together enable or disable submit, and the identity choice sets a review type code.
 * addHouseMemeber copies the three values into the use case and runs it, and the nested observer
 * dismisses the dialog and then toasts success and finishes, or toasts an error. The Activity
 * arrives by field injection after construction and is only used for string lookups inside the
 * observer.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;
import android.text.TextUtils;

import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.bean.HouseIdentityResultBean;
import com.evritor.community.individuation.ehouse.http.rxcase.AddHouseMemberUseCase;
import com.evritor.community.net.exception.ApiException;
import com.ixdatec.community.office.R;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class AddHouseMemberPresenter implements AddHouseMemberContract.Presenter {

    /**
     * Set by the members injector after the constructor returns, so it is still null while the
     * constructor runs.
     */
    @Inject
    Activity mActivity;

    private final AddHouseMemberContract.View mView;

    private final AddHouseMemberUseCase mAddHouseMemberUseCase;

    /**
     * Review type sent with the request: "2" for the family identity, "3" otherwise. It starts as
     * "2", matching start() showing family as selected.
     */
    private String reviewType;

    private String name;
    private String phone;
    /**
     * Both flags start true, so submit stays disabled until both fields have been reported
     * non-empty at least once.
     */
    private boolean isEmptyName;
    private boolean isEmptyPhone;
    private final HouseBean mHouseBean;

    @Inject
    public AddHouseMemberPresenter(AddHouseMemberContract.View view, AddHouseMemberUseCase addHouseMemberUseCase, HouseBean houseBean) {
        mView = view;
        mAddHouseMemberUseCase = addHouseMemberUseCase;
        mHouseBean = houseBean;
        reviewType = "2";
        name = "";
        phone = "";
        isEmptyName = true;
        isEmptyPhone = true;
    }

    @Inject
    void setPresenter() {
        mView.setPresenter(this);
    }


    @Override
    public void start() {
        mView.showUnitName(mHouseBean.getUnitName());
        mView.selectIdentity(true);
    }

    @Override
    public void setMemberName(String name) {
        // TextUtils.isEmpty treats null and "" alike, so clearing a field disables submit again.
        isEmptyName = TextUtils.isEmpty(name);
        this.name = name;
        checkEnable();
    }

    @Override
    public void setMemberPhone(String phone) {
        isEmptyPhone = TextUtils.isEmpty(phone);
        this.phone = phone;
        checkEnable();
    }

    /**
     * Example: name "A" with phone "" gives enable = false; once phone becomes "1", both flags are
     * false and submit is enabled.
     */
    private void checkEnable() {
        boolean enable = !isEmptyName && !isEmptyPhone;
        mView.setSubmitEnable(enable);
    }

    @Override
    public void selectIdentity(boolean isFamily) {
        if (isFamily) {
            reviewType = "2";
        } else {
            reviewType = "3";
        }
        //用于刷新视图回显
        mView.selectIdentity(isFamily);
    }

    @Override
    public void addHouseMemeber() {
        // The dialog is shown first because onNext and onError both dismiss it. The three values
        // are set before execute so the request carries the current form state.
        mView.showDialog();
        mAddHouseMemberUseCase.setReviewType(reviewType);
        mAddHouseMemberUseCase.setCustName(name);
        mAddHouseMemberUseCase.setCustPhone(phone);
        mAddHouseMemberUseCase.execute(new AddMemberSubscriber(), "");
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Disposes the use case when the screen is destroyed.
        if (mAddHouseMemberUseCase != null) {
            mAddHouseMemberUseCase.dispose();
        }
    }

    private final class AddMemberSubscriber extends DisposableObserver<HouseIdentityResultBean> {

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {
            mView.dimissDialog();
            String toast;
            // The server's error description is preferred. A blank description, or any exception
            // that is not an ApiException, falls back to the generic failure string.
            if (e instanceof ApiException) {
                ApiException exception = (ApiException) e;
                String desc = exception.getErrorDescription();
                if (!TextUtils.isEmpty(desc)) {
                    toast = desc;
                } else {
                    toast = mActivity.getString(R.string.toast_add_member_fail);
                }
            } else {
                toast = mActivity.getString(R.string.toast_add_member_fail);
            }
            mView.showToast(toast);
        }

        @Override
        public void onNext(HouseIdentityResultBean resultBean) {
            // Only this success path calls finish(); an error leaves the screen open so the form
            // can be edited and sent again.
            mView.dimissDialog();
            mView.showToast(mActivity.getString(R.string.toast_add_member_success));
            mView.finish();
        }
    }
}
