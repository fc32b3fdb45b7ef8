/*
 * Defines the payment screen's view and presenter. The view shows a list of PaymentBean results
 * and an identity dialog. The presenter adds an onActivityResult hook that lets a returning
 * activity trigger a reload.
 */
package com.evritor.community.individuation.ehouse.present;

import android.content.Intent;

import com.evritor.community.individuation.ehouse.base.BasePresenter;
import com.evritor.community.individuation.ehouse.base.BaseView;
import com.evritor.community.individuation.ehouse.bean.PaymentBean;

import java.util.List;

public interface PaymentContract {

    public interface Presenter extends BasePresenter {

        void onActivityResult(int requestCode,int resultCode,Intent data);
    }

    public interface View extends BaseView<PaymentContract.Presenter> {
        void showPayResult(List<PaymentBean> paymentBeenList);

        void showIdentityDialog();
    }

}
