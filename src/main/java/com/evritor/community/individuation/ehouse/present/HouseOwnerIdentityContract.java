/*
 * Declares both sides of house-owner identity verification: the presenter takes name, phone and
 * code input plus the request-code and submit actions, and the view offers enable toggles for each
 * input group and button, dialogs, a resend countdown and finish().
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.base.BasePresenter;
import com.evritor.community.individuation.ehouse.base.BaseView;

/**
 * 用户身份认证（房主）
 */
public interface HouseOwnerIdentityContract {

    interface View extends BaseView<Presenter> {

        void clearAuthcode();

        void enableOwnerInfo(boolean enable);

        void enableAuthCode(boolean enable);

        void enableBtnRequestAuthCode(boolean enable);

        void enableBtnSubmit(boolean enable);

        void finish();

        void showCallPhoneDialog(String content, String propertyServiceNumber);

        void showErrorDialog(String content);

        void showCountDown(int countDown);
    }

    interface Presenter extends BasePresenter {

        void setName(String name);

        void setPhone(String phone);

        void setAuthcode(String authCode);

        void requestAuthcode();

        void submit();
    }
}
