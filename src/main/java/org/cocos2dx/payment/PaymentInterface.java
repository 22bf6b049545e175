/*
 * Backend contract: init with the activity, pay by item ID, plus the lifecycle hooks that Payment
 * forwards.
 */
package org.cocos2dx.payment;

import android.app.Activity;

public interface PaymentInterface {
	/**
	 * 初始化
	 */
	public void init(Activity payActivity);
	
		
	/**
	 * 购买接口函数
	 */
	public void pay(int paymentID);
		
    public void onDestroy();
    
    public void onResume();
    
    public void onPause();
	
}
