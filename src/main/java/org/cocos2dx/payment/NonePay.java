/*
 * Fallback backend that never completes a purchase: every pay call shows a failure toast on the
 * main thread and reports the ID through PaymentUtil.payFailed.
 */
package org.cocos2dx.payment;

import android.app.Activity;

public class NonePay implements PaymentInterface {

	private Activity activity;
	
	@Override
	public void init(Activity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void pay(int paymentID) {
		PaymentUtil.toMainThreadForDisplay(activity, "购买失败！！！");
		PaymentUtil.payFailed(paymentID);
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

}
