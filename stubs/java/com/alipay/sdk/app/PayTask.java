// Stand-in for the Alipay SDK's PayTask: Alipay is billing and no Alipay app or service exists here,
// so every payment answers unpaid: resultStatus 6001 (the user left the cashier without paying).
// TEST-ONLY HOOK: answerPaidForTest(true) makes the following payments answer 9000 (paid); only a
// test may call it, and it must set it back to false.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile boolean sAnswerPaid;

    public PayTask(Activity activity) {
    }

    /** Test-only: true makes pay() answer paid (9000) until set back to false. */
    public static void answerPaidForTest(boolean paid) {
        sAnswerPaid = paid;
    }

    /** Answers the cashier's result string: resultStatus={...};memo={...};result={...}. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        // Returns at once, ignoring isShowPayLoading; the SDK's pay blocks until the user leaves
        // the cashier.
        if (sAnswerPaid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={操作已经取消。};result={}";
    }
}
