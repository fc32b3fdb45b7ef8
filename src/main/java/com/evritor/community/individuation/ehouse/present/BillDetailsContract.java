/*
 * Pairs the bill-details screen with its presenter. The presenter loads and shows one bill and
 * requests an order code that the view uses to open payment. It also turns activity results into
 * either set-result-and-finish or a pay-result check.
 */
package com.evritor.community.individuation.ehouse.present;

import android.content.Intent;

import com.evritor.community.individuation.ehouse.base.BasePresenter;
import com.evritor.community.individuation.ehouse.base.BaseView;
import com.evritor.community.individuation.ehouse.bean.BillDataBean;

public interface BillDetailsContract {

    interface View extends BaseView<Presenter> {
        void showBillDetails(BillDataBean details);

        void skipToPayActivity(String billCode);

        void setResult();

        void checkPayResult(boolean payResult, Intent data);

        void finish();
    }

    interface Presenter extends BasePresenter {

        void requestBillOrder();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
