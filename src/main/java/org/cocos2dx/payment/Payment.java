/*
 * Static entry point for purchases: init picks a backend through PaymentCreation, and pay hands
 * each purchase to it. The backend sits in a static field shared by all callers, so init must run
 * before pay or any lifecycle callback, because each of them dereferences it.
 */
package org.cocos2dx.payment;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.cpp.AppActivity;

public class Payment extends Activity{   

	private static PaymentInterface ThePayment;
	private static Payment PaymentInstance=null;
	private static Activity activity=null;
	
	public static Payment getPaymentinstance(){
        if(!(PaymentInstance instanceof Payment)){
        	System.out.println("--->已经创建一个payment实例。");
        	PaymentInstance=new Payment();
        } 
        return PaymentInstance;
    }
	
	/**
	 * 初始化
	 */
	public static void init(Activity mainActivity){
		activity=mainActivity;
		ThePayment=PaymentCreation.getPayment(activity);
		ThePayment.init(activity);	
	}
		
	/**
	 * 购买接口函数
	 */
	public static void pay(final int paymentID){
		// Item 1 can be bought only once: after paySuccessed has stored isFirstBuy as true, a
		// repeat attempt fails with a toast before any backend is asked.
		if(paymentID==1&&AppActivity.preferences.getBoolean("isFirstBuy", false)){
			PaymentUtil.payFailed(paymentID);
			PaymentUtil.toMainThreadForDisplay(activity, "你已经购买此产品！！！");
		}else{
			// While stuck on NonePay, the device is checked again on each attempt, so a SIM or
			// airplane-mode change made after startup can still reach MMPay.
			if(ThePayment instanceof NonePay){
				ThePayment=PaymentCreation.getPayment(activity);
				ThePayment.init(activity);
			}
			ThePayment.pay(paymentID);
		}

	}	
	
	@Override  
    protected void onCreate(Bundle paramBundle) {  
        super.onCreate(paramBundle);  
    } 
	
    @Override
    public void onDestroy() {
       ThePayment.onDestroy();
    }
    
    @Override  
    public void onResume() {
        ThePayment.onResume();
    }
    
    @Override  
    public void onPause() {
    	ThePayment.onPause();
    }
}
