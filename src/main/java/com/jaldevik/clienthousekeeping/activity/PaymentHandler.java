/*
 * Handles payment-screen messages and drops them once the activity is finishing. A what of 100
 * carries an Alipay result string, which is wrapped in PayResult and handed to the activity. A
 * what of 0 carries a chosen PayPlanInfoBean, whose ID and recharge price become the current plan
 * and amount. Choosing a plan also unchecks the balance option, moves focus to the plan list and
 * hides the soft keyboard from the amount field.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jaldevik.clienthousekeeping.entity.PayPlanInfoBean;
import com.jaldevik.clienthousekeeping.alipay.PayResult;

final class PaymentHandler extends Handler {

    private final PaymentActivity activity;

    PaymentHandler(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Messages that arrive after the screen has started finishing are ignored.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        switch (msg.what) {
            case 100:
                // A message without an obj is skipped.
                if (msg.obj != null) {
                    PayResult result = new PayResult((String) msg.obj);
                    PaymentActivity.handleAlipayResult(activity, result);
                }
                break;
            case 0:
                if (msg.obj != null) {
                    PayPlanInfoBean planInfo = (PayPlanInfoBean) msg.obj;
                    if (planInfo != null) {
                        // planId is later read by UnionPayOrderRequest to build its request ID.
                        activity.planId = planInfo.getPlanID();
                        // payAmount is later read by the Alipay and UnionPay callback requests and
                        // by UnionPayOrderRequest.
                        activity.payAmount = planInfo.getRecharePrice();
                        // This branch runs only when balance is checked: the box is cleared and
                        // focus moves from the amount input to the plan list.
                        if (activity.balanceCheck.isChecked()) {
                            activity.balanceCheck.setChecked(false);
                            activity.planList.setFocusable(true);
                            activity.planList.setFocusableInTouchMode(true);
                            activity.planList.requestFocus();
                            activity.planList.requestFocusFromTouch();

                            EditText editText = activity.amountInput;
                            InputMethodManager imm = (InputMethodManager) activity
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Hides the soft keyboard through the amount field's window token.
                            imm.hideSoftInputFromWindow(editText
                                    .getWindowToken(), 0);
                        }
                    }
                }
                break;
        }
    }

}
