/*
 * Pairs a PaymentDataBean, whose list supplies the bill rows and their months, with a
 * PaymentDetailsCase supplying unit code and payment status. Both fragments receive it in onEvent
 * and read both parts again on every click.
 */
package com.evritor.community.individuation.ehouse.payment;

import com.evritor.community.individuation.ehouse.bean.PaymentDataBean;
import com.evritor.community.individuation.ehouse.http.rxcase.PaymentDetailsCase;

public class PaymentBillEvent {
    private PaymentDataBean mPaymentDataBean;
    private PaymentDetailsCase mPaymentDetailsCase;

    public PaymentBillEvent(PaymentDataBean paymentDataBean, PaymentDetailsCase paymentDetailsCase) {
        mPaymentDataBean = paymentDataBean;
        mPaymentDetailsCase = paymentDetailsCase;
    }

    public PaymentDataBean getPaymentDataBean() {
        return mPaymentDataBean;
    }

    public void setPaymentDataBean(PaymentDataBean paymentDataBean) {
        mPaymentDataBean = paymentDataBean;
    }

    public PaymentDetailsCase getPaymentDetailsCase() {
        return mPaymentDetailsCase;
    }

    public void setPaymentDetailsCase(PaymentDetailsCase paymentDetailsCase) {
        mPaymentDetailsCase = paymentDetailsCase;
    }
}
