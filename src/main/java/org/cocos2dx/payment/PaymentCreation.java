/*
 * Chooses a backend by checking device state in a fixed order: airplane mode, then SIM readiness,
 * then whether isChinaMobile matches the subscriber ID. Only when all three pass does it return
 * MMPay; every failed check shows a toast and returns a NonePay, so callers always get a non-null
 * object.
 */
package org.cocos2dx.payment;

import android.app.Activity;

import org.cocos2dx.payment.mm.MMPay;

public class PaymentCreation {
	
	public static PaymentInterface getPayment(Activity mainActivity){
		PaymentInterface payment;
		if(PaymentUtil.isAirModeOn(mainActivity)){
			System.out.println("--->无法购买，设备处于飞行模式");
			PaymentUtil.toMainThreadForDisplay(mainActivity, "设备处于飞行模式！！！");
			payment= new NonePay();
		}else if(!PaymentUtil.hasSimCard(mainActivity)){
			System.out.println("--->无法购买，设备无SIM卡");
			PaymentUtil.toMainThreadForDisplay(mainActivity, "设备无SIM卡！！！");
			payment= new NonePay();
		}else{
			if(PaymentUtil.isChinaMobile(mainActivity)){
				System.out.println("--->号码为移动号，调用移动计费SDK进行购买");
				payment= new MMPay();
				
			}else{
				System.out.println("--->无法购买，其他号码，未进行任何初始化操作");
				PaymentUtil.toMainThreadForDisplay(mainActivity, "非移动号码！！！");
				payment= new NonePay();
			}	
		}
		return payment;		
	}	
}
