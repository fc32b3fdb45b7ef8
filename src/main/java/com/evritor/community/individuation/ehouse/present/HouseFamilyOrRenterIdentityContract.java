/*
 * Pairs a name-and-phone entry screen with its presenter. The presenter receives the two fields
 * and submits them, and the view enables submit and finishes.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.base.BasePresenter;
import com.evritor.community.individuation.ehouse.base.BaseView;

public interface HouseFamilyOrRenterIdentityContract {

    interface View extends BaseView<Presenter> {

        void setSubmitEnable(boolean enable);

        void finish();
    }

    interface Presenter extends BasePresenter {

        void setMemberName(String name);

        void setMemberPhone(String phone);

        void submit();
    }
}
