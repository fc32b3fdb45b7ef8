/*
 * Drives the house-owner identity form: start() loads a property service number, requestAuthcode()
 * sends name and phone to get a verification code, and submit() sends name, phone and code for
 * owner verification. Each use case reports back through an inner subscriber that updates the
 * view. The setters track which inputs are empty and whether a code was obtained, and editing name
 * or phone after a successful request discards that code and locks submit. A countdown of
 * startTime seconds starts after each successful code request, and destroy() disposes all four use
 * cases and the countdown.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;
import android.text.TextUtils;

import com.evritor.community.individuation.ehouse.bean.HouseIdentityAuthCodeResultBean;
import com.evritor.community.individuation.ehouse.bean.HouseIdentityResultBean;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseIdentityConfirmAuthCodeCase;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseIdentityRequestAuthCodeCase;
import com.evritor.community.individuation.ehouse.http.rxcase.IdentityHouseOwnerUseCase;
import com.evritor.community.individuation.ehouse.http.rxcase.PropertyServiceNumberUseCase;
import com.evritor.community.interactor.UseCase;
import com.evritor.community.net.exception.ApiException;
import com.sina.weibo.sdk.utils.LogUtil;
import com.ixdatec.community.office.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 用户身份认证（房主）
 */

public class HouseOwnerIdentityPresenter implements HouseOwnerIdentityContract.Presenter {

    /**
     * Held as the plain UseCase type although it is built from the injected
     * PropertyServiceNumberUseCase; only execute and dispose are called on it.
     */
    private final UseCase mNumberUseCase;
    private final HouseIdentityRequestAuthCodeCase mRequestAuthCodeCase;
    private final HouseIdentityConfirmAuthCodeCase mConfirmAuthCodeCase;
    private final IdentityHouseOwnerUseCase mIdentityHouseOwnerUseCase;

    /**
     * Dagger sets this field after the constructor returns, so it is null inside the constructor;
     * it is used only to read string resources for toasts.
     */
    @Inject
    Activity mActivity;

    private final HouseOwnerIdentityContract.View mView;
    /**
     * Countdown length in seconds; startResendCountDown emits startTime + 1 values, counting from
     * this number down to zero.
     */
    private int startTime = 60;
    private String authcode;
    private String name;
    private String phone;
    /**
     * Filled by ServiceNumberSubscriber and still null if that lookup failed or has not finished,
     * in which case code-request errors 101 and 102 show a plain error dialog instead of a
     * call-phone dialog.
     */
    private String propertyServiceNumber;
    /**
     * The empty flags start true and are recomputed by each setter with TextUtils.isEmpty, so null
     * and "" both count as empty.
     */
    private boolean isEmptyName;
    private boolean isEmptyPhone;
    private boolean isEmptyAuthcode;
    /**
     * Set true only by RequestSubscriber.onNext and cleared by setName or setPhone; setAuthcode
     * enables submit only while it is true.
     */
    private boolean requestAuthCodeSuccess;//是否请求验证码成功
    /**
     * Starts true, and submit skips the confirmation call while it is true;
     * ConfirmSubscriber.onNext also sets it true.
     */
    private boolean confirmAuthCodeSuccess;//是否验证验证码成功
    /**
     * Holds the latest countdown so destroy() can stop it; each call to startResendCountDown
     * replaces this reference.
     */
    private DisposableSubscriber<Long> resendSubscriber;

    @Inject
    public HouseOwnerIdentityPresenter(HouseOwnerIdentityContract.View view,
                                       PropertyServiceNumberUseCase propertyServiceNumberUseCase,
                                       HouseIdentityRequestAuthCodeCase houseIdentityRequestAuthCodeCase,
                                       HouseIdentityConfirmAuthCodeCase houseIdentityConfirmAuthCodeCase,
                                       IdentityHouseOwnerUseCase identityHouseOwnerUseCase) {
        mView = view;
        mNumberUseCase = propertyServiceNumberUseCase;
        mRequestAuthCodeCase = houseIdentityRequestAuthCodeCase;
        mConfirmAuthCodeCase = houseIdentityConfirmAuthCodeCase;
        mIdentityHouseOwnerUseCase = identityHouseOwnerUseCase;
        isEmptyName = true;
        isEmptyPhone = true;
        isEmptyAuthcode = true;
        requestAuthCodeSuccess = false;
        confirmAuthCodeSuccess = true;
    }

    @Inject
    void setPresenter() {
        // Dagger calls @Inject methods after @Inject fields, so mActivity is already set when the
        // view receives this presenter.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        //开始查询物业客服电话号码
        mView.showLoading();
        // Results arrive in ServiceNumberSubscriber, which hides the loading indicator shown here
        // on both success and error.
        mNumberUseCase.execute(new ServiceNumberSubscriber(), "");
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // resendSubscriber stays null until the first successful code request, so its check
        // matters when destroy runs before any code was obtained.
        if (mNumberUseCase != null)
            mNumberUseCase.dispose();
        if (mIdentityHouseOwnerUseCase != null)
            mIdentityHouseOwnerUseCase.dispose();
        if (mRequestAuthCodeCase != null)
            mRequestAuthCodeCase.dispose();
        if (mConfirmAuthCodeCase != null)
            mConfirmAuthCodeCase.dispose();
        if (resendSubscriber != null)
            resendSubscriber.dispose();
    }

    @Override
    public void setName(String name) {
        // Any name edit after a code was obtained invalidates that code: the code entry is cleared
        // and disabled, and submit is locked until a new code is requested.
        isEmptyName = TextUtils.isEmpty(name);
        this.name = name;
        //如果用户修改了验证码相关信息，则需要重新请求验证码
        if (requestAuthCodeSuccess) {
            //重置验证码
            mView.clearAuthcode();
            mView.enableAuthCode(false);
            requestAuthCodeSuccess = false;
            //提交按钮为置灰状态
            mView.enableBtnSubmit(false);
        }
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
        isEmptyPhone = TextUtils.isEmpty(phone);
        // Same reset as setName, so a code can only be submitted with the name and phone that were
        // current when it was requested.
        if (requestAuthCodeSuccess) {
            //重置验证码
            mView.clearAuthcode();
            //使验证码输入框、提交按钮变为不可点击状态
            mView.enableAuthCode(false);
            mView.enableBtnSubmit(false);
            //切换至未验证状态
            requestAuthCodeSuccess = false;
        }
    }

    @Override
    public void setAuthcode(String authcode) {
        // Example: after a successful request, typing any character enables submit and deleting
        // back to empty disables it again; before a successful request, submit stays disabled
        // whatever is typed.
        isEmptyAuthcode = TextUtils.isEmpty(authcode);
        this.authcode = authcode;
        //如果验证码已经获取成功并且没有被手动删光，则使提交按钮变为可点击状态
        if (requestAuthCodeSuccess && !isEmptyAuthcode) {
            mView.enableBtnSubmit(true);
        } else {//否者使提交按钮变为不可点击状态
            mView.enableBtnSubmit(false);
        }
    }

    @Override
    public void requestAuthcode() {
        //检测姓名是否已输入
        if (isEmptyName) {
            // Name is checked before phone, so when both are empty only the name toast shows and
            // no request is sent.
            mView.showToast(mActivity.getString(R.string.toast_input_owner_name));
        } else if (isEmptyPhone) {
            //检测是否输入了手机号
            mView.showToast(mActivity.getString(R.string.toast_input_owner_phone));
        } else {
            // The progress dialog shown here is dismissed by RequestSubscriber on both success and
            // error.
            mView.showDialog();
            // Name and phone are copied onto the use case just before execute, so the request
            // carries the values current at this call.
            mRequestAuthCodeCase.setName(name);
            mRequestAuthCodeCase.setPhone(phone);
            mRequestAuthCodeCase.execute(new RequestSubscriber(), "");
        }
    }

    @Override
    public void submit() {
        // Input is not checked here; the submit button is enabled only through setAuthcode. This
        // dialog is dismissed by ConfirmSubscriber on error, or otherwise by IdentitySubscriber.
        mView.showDialog();
        if (confirmAuthCodeSuccess) {
            identityHouseOwner();
        } else {
            mConfirmAuthCodeCase.setPhone(phone);
            mConfirmAuthCodeCase.setAuthCode(authcode);
            mConfirmAuthCodeCase.execute(new ConfirmSubscriber(), "");
        }
    }

    //重置请求验证码按钮状态
    private void startResendCountDown() {
        // Shows the full count at once; the interval's first tick has zero delay and maps to the
        // same value, so the starting number is shown twice before counting down.
        mView.showCountDown(startTime);
        resendSubscriber = new DisposableSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
                LogUtil.i("ContentValues", "countdown:" + aLong);
                mView.showCountDown(aLong.intValue());
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onComplete() {
                LogUtil.i("ContentValues", "onCompleted");
                // After the last tick has shown 0, completion shows 0 again and unlocks name,
                // phone and the request button.
                mView.showCountDown(0);
                mView.enableOwnerInfo(true);
                mView.enableBtnRequestAuthCode(true);

            }
        };
        // Worked example with startTime 60: interval emits 0, 1, …, 60 one second apart (take
        // keeps 61 values), map turns them into 60, 59, …, 0, and observeOn delivers each one to
        // the view on the Android main thread.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(startTime + 1)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return startTime - aLong;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(resendSubscriber);
    }

    private void identityHouseOwner() {
        mIdentityHouseOwnerUseCase.setPhone(phone);
        mIdentityHouseOwnerUseCase.setName(name);
        mIdentityHouseOwnerUseCase.setAuthcode(authcode);
        // A fixed review type of "1" is sent on every identity call made from this presenter.
        mIdentityHouseOwnerUseCase.setReviewType("1");
        mIdentityHouseOwnerUseCase.execute(new IdentitySubscriber(), "");
    }

    /**
     * Success and error leave the view in the same state: loading hidden, code entry disabled and
     * request button enabled; only success stores the number.
     */
    private final class ServiceNumberSubscriber extends DisposableObserver<String> {

        @Override
        public void onError(Throwable e) {
            mView.hideLoading();
            mView.enableAuthCode(false);
            mView.enableBtnRequestAuthCode(true);
            LogUtil.i("ContentValues", "号码错误");
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(String o) {
            propertyServiceNumber = o;
            mView.hideLoading();
            mView.enableAuthCode(false);
            mView.enableBtnRequestAuthCode(true);
        }
    }

    private final class RequestSubscriber extends DisposableObserver<HouseIdentityAuthCodeResultBean> {

        @Override
        public void onError(Throwable e) {
            mView.dimissDialog();
            // Example: an ApiException with code 101 or 102 shows a call-phone dialog when a
            // service number is stored and an error dialog otherwise; an empty code or a
            // non-ApiException shows the generic network toast; any other code shows the server's
            // description as a toast.
            if (e instanceof ApiException) {
                ApiException exception = (ApiException) e;
                if (TextUtils.isEmpty(exception.getErrorCode())) {
                    mView.showToast(mActivity.getString(R.string.error_network));
                } else if (exception.getErrorCode().equals("101") || exception.getErrorCode().equals("102")) {
                    if (TextUtils.isEmpty(propertyServiceNumber)) {
                        mView.showErrorDialog(exception.getErrorDescription());
                    } else {
                        mView.showCallPhoneDialog(exception.getErrorDescription(), propertyServiceNumber);
                    }
                } else {
                    mView.showToast(exception.getErrorDescription());
                }
            } else {
                mView.showToast(mActivity.getString(R.string.error_network));
            }
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(HouseIdentityAuthCodeResultBean bean) {
            mView.dimissDialog();
            mView.showToast(mActivity.getString(R.string.toast_auth_code_sended_success));
            // Only code entry is unlocked here; submit stays disabled until setAuthcode sees a
            // non-empty code.
            mView.enableAuthCode(true);
            //请求验证码成功，则使输入姓名和手机号按钮变为不可编辑状态
            mView.enableOwnerInfo(false);
            //使请求验证码按钮变为可点击状态
            mView.enableBtnRequestAuthCode(true);
            //记录“请求验证码操作”已成功
            requestAuthCodeSuccess = true;
            //开始按钮重发时间倒计时
            startResendCountDown();
        }
    }

    private final class ConfirmSubscriber extends DisposableObserver<String> {

        @Override
        public void onError(Throwable e) {
            mView.dimissDialog();
            // Only codes 112 and 113 show the server's description; any other code, an empty code
            // or a non-ApiException shows the generic network toast, and confirmAuthCodeSuccess is
            // left as it was.
            if (e instanceof ApiException) {
                ApiException exception = (ApiException) e;
                if (TextUtils.isEmpty(exception.getErrorCode())) {
                    mView.showToast(mActivity.getString(R.string.error_network));
                } else if (exception.getErrorCode().equals("112") || exception.getErrorCode().equals("113")) {
                    mView.showToast(exception.getErrorDescription());
                } else {
                    mView.showToast(mActivity.getString(R.string.error_network));
                }
            } else {
                mView.showToast(mActivity.getString(R.string.error_network));
            }
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(String o) {
            //不允许用户再更改信息
            mView.enableOwnerInfo(false);
            mView.enableAuthCode(false);
            //记录“验证验证码操作”已成功
            confirmAuthCodeSuccess = true;
            // Goes straight into the identity call without dismissing the dialog opened in submit;
            // IdentitySubscriber dismisses it.
            identityHouseOwner();
        }
    }

    private final class IdentitySubscriber extends DisposableObserver<HouseIdentityResultBean> {

        @Override
        public void onError(Throwable e) {
            mView.dimissDialog();
            if (e instanceof ApiException) {
                // An empty code and codes 112, 113 and 002 through 006 all show the server's
                // description; only other codes and non-ApiException errors show the generic
                // network toast.
                ApiException exception = (ApiException) e;
                if (TextUtils.isEmpty(exception.getErrorCode())) {
                    mView.showToast(exception.getErrorDescription());
                } else if (exception.getErrorCode().equals("112")) {
                    mView.showToast(exception.getErrorDescription());
                } else if (exception.getErrorCode().equals("113")) {
                    mView.showToast(exception.getErrorDescription());
                } else if (exception.getErrorCode().equals("002")) {
                    mView.showToast(exception.getErrorDescription());
                } else if (exception.getErrorCode().equals("003")) {
                    mView.showToast(exception.getErrorDescription());
                } else if (exception.getErrorCode().equals("004")) {
                    mView.showToast(exception.getErrorDescription());
                } else if (exception.getErrorCode().equals("005")) {
                    mView.showToast(exception.getErrorDescription());
                } else if (exception.getErrorCode().equals("006")) {
                    mView.showToast(exception.getErrorDescription());
                } else {
                    mView.showToast(mActivity.getString(R.string.error_network));
                }
            } else {
                mView.showToast(mActivity.getString(R.string.error_network));
            }
            //报错释放按钮
            mView.enableOwnerInfo(true);
            // requestAuthCodeSuccess and confirmAuthCodeSuccess are left unchanged, so a retried
            // submit takes the same branch as before.
            mView.enableAuthCode(true);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(HouseIdentityResultBean resultBean) {
            mView.dimissDialog();
            mView.showToast(mActivity.getString(R.string.toast_identity_success_welcome_home));
            mView.finish();
        }
    }
}
