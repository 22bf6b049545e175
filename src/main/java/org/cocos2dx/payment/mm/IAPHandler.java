/*
 * Turns billing result codes into a long toast: IAPListener sends each code as msg.what, and the
 * handler shows INIT_OK, ORDER_OK and ORDER_CANCELLED with their own text and every other code
 * with the failure text.
 */
package org.cocos2dx.payment.mm;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import mm.purchasesdk.PurchaseListener;

/**
 * 在UI主线程显示移动SDK返回的结果
 */
public class IAPHandler extends Handler {

	private Activity activity;

	public IAPHandler(Activity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String text;
		switch (msg.what) {
		case PurchaseListener.INIT_OK:
			text = "初始化完成！！！";
			break;
		case PurchaseListener.ORDER_OK:
			text = "购买成功！！！";
			break;
		case PurchaseListener.ORDER_CANCELLED:
			text = "取消购买！！！";
			break;
		default:
			text = "购买失败！！！";
			break;
		}
		Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
	}
}
