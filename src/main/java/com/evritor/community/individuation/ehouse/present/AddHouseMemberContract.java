/*
 * Pairs the add-member screen with its presenter: the view reports name and phone edits and the
 * identity choice, and the presenter gates the submit button and sends the request.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.base.BasePresenter;
import com.evritor.community.individuation.ehouse.base.BaseView;

public interface AddHouseMemberContract {

    interface View extends BaseView<Presenter> {

        void showUnitName(String name);

        void setSubmitEnable(boolean enable);

        void selectIdentity(boolean isFamily);

        void finish();
    }

    interface Presenter extends BasePresenter {

        void setMemberName(String name);

        void setMemberPhone(String phone);

        void addHouseMemeber();

        void selectIdentity(boolean isFamily);
    }
}
