/*
 * Shows and hides one shared indeterminate progress dialog attached to MMPay.activity. Both
 * methods post to the main looper, since dialogs must be touched on the UI thread. The dialog is
 * created on the first show and reused after that, and hiding does nothing when it was never
 * created or is not showing.
 */
package org.cocos2dx.payment.mm;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

public class ProgressDialogFormm {
	private static ProgressDialog mProgressDialog;

	/**
	 * 显示等待框
	 */
	private static void showProgressDialog() {
		new Handler(Looper.getMainLooper()).post(new Runnable(){
			public void run() {
				if (mProgressDialog == null) {
					mProgressDialog = new ProgressDialog(MMPay.activity);
					mProgressDialog.setIndeterminate(true);
					mProgressDialog.setMessage("请稍候.....");
				}
				if (!mProgressDialog.isShowing()) {
					mProgressDialog.show();
				}
			}
			
		});
		
	}

	/**
	 * 隐藏等待框
	 */
	public static void dismissProgressDialog() {
		new Handler(Looper.getMainLooper()).post(new Runnable(){
			public void run() {
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
			}
			
		});
	}
	
}
