/*
 * Receives the billing SDK's callbacks and passes them on. Init results go straight to IAPHandler
 * for a toast, while billing results first close the progress dialog and report to PaymentUtil for
 * the product held in MMPay.id.
 */
package org.cocos2dx.payment.mm;

import android.content.Context;

import mm.purchasesdk.PurchaseListener;

import org.cocos2dx.payment.PaymentUtil;

/**
 * 移动SDK的初始化及计费回调
 */
public class IAPListener implements PurchaseListener {

	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinished(int code) {
		System.out.println("--->移动mmSDK3.1.3初始化结果:" + code);
		iapHandler.sendEmptyMessage(code);
	}

	@Override
	public void onBillingFinished(int code) {
		System.out.println("--->移动mmSDK3.1.3计费结果:" + code);
		ProgressDialogFormm.dismissProgressDialog();
		if (code == ORDER_OK) {
			PaymentUtil.paySuccessed(MMPay.id);
		} else if (code == ORDER_CANCELLED) {
			PaymentUtil.payCancel(MMPay.id);
		} else {
			PaymentUtil.payFailed(MMPay.id);
		}
		iapHandler.sendEmptyMessage(code);
	}
}
