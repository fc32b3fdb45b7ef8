/*
 * A presenter for a family-member or renter identity form. The view reports the name and phone as
 * they change, and the presenter stores them and enables submit only while both are non-empty.
 * submit copies the two values into the identity case and executes it. IdentitySubscriber closes
 * the progress dialog in both outcomes: success shows a welcome toast and finishes the view, and
 * failure shows the server's description or a generic network message.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;
import android.text.TextUtils;

import com.evritor.community.individuation.ehouse.bean.HouseIdentityResultBean;
import com.evritor.community.individuation.ehouse.http.rxcase.IdentityHouseFamilyOrRenterCase;
import com.evritor.community.net.exception.ApiException;
import com.ixdatec.community.office.R;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

/**
 * 用户身份认证（家属或租户）：submit is allowed once name and phone are both filled.
 */
public class HouseFamilyOrRenterIdentityPresenter implements HouseFamilyOrRenterIdentityContract.Presenter {
    /**
     * This field is injected after construction, so it is null inside the constructor and is only
     * read by the subscriber.
     */
    @Inject
    Activity mActivity;
    private final HouseFamilyOrRenterIdentityContract.View mView;
    private final IdentityHouseFamilyOrRenterCase mIdentityCase;
    private String name;
    private String phone;
    private boolean isEmptyName;
    private boolean isEmptyPhone;

    @Inject
    public HouseFamilyOrRenterIdentityPresenter(HouseFamilyOrRenterIdentityContract.View view,
                                                IdentityHouseFamilyOrRenterCase identityCase) {
        mView = view;
        mIdentityCase = identityCase;
        // Both values start empty and flagged as empty, so submit stays disabled until each setter
        // has received text.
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
        mView.setSubmitEnable(false);
    }

    @Override
    public void setMemberName(String name) {
        isEmptyName = TextUtils.isEmpty(name);
        this.name = name;
        // For example, a name of "abc" while the phone is still empty gives !false && !true =
        // false, so submit stays off until the phone arrives.
        mView.setSubmitEnable(!isEmptyName && !isEmptyPhone);
    }

    @Override
    public void setMemberPhone(String phone) {
        isEmptyPhone = TextUtils.isEmpty(phone);
        this.phone = phone;
        mView.setSubmitEnable(!isEmptyName && !isEmptyPhone);
    }

    @Override
    public void submit() {
        // The dialog opened here is closed by IdentitySubscriber in onNext or in onError.
        mView.showDialog();
        mIdentityCase.setName(name);
        mIdentityCase.setPhone(phone);
        mIdentityCase.execute(new IdentitySubscriber(), "");
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        if (mIdentityCase != null) {
            mIdentityCase.dispose();
        }
    }

    private final class IdentitySubscriber extends DisposableObserver<HouseIdentityResultBean> {
        @Override
        public void onNext(HouseIdentityResultBean resultBean) {
            mView.dimissDialog();
            mView.showToast(mActivity.getString(R.string.toast_identity_success_welcome_home));
            mView.finish();
        }

        @Override
        public void onError(Throwable e) {
            mView.dimissDialog();
            // An ApiException with a non-empty description shows the server's text; any other
            // error, or an empty description, falls back to the network message.
            if (e instanceof ApiException && !TextUtils.isEmpty(((ApiException) e).getErrorDescription())) {
                mView.showToast(((ApiException) e).getErrorDescription());
            } else {
                mView.showToast(mActivity.getString(R.string.error_network));
            }
        }

        @Override
        public void onComplete() {
        }
    }
}
