/*
 * Backend that sells items through the Purchase object of mm.purchasesdk. init builds the handler,
 * listener and Purchase on the main thread, and it sets intifinished only if setAppInfo and init
 * return without throwing. pay records the item ID and posts an order for that item's billing
 * code. Both methods post to the main looper, which runs posts in order, so setup queued by init
 * runs before an order queued by a later pay.
 */
package org.cocos2dx.payment.mm;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import mm.purchasesdk.Purchase;

import org.cocos2dx.payment.PaymentInterface;
import org.cocos2dx.payment.PaymentUtil;

public class MMPay implements PaymentInterface {
	
	private static IAPHandler iapHandler;
	private static IAPListener iaplistener;
	public static Purchase purchase;
	private static String info;
	public static int id=0;
	public static boolean intifinished = false;
	public static Activity activity;
	public static boolean isIntifinished() {
		return intifinished;
	}

	@Override
	public void init(Activity mainActivity) {
		activity=mainActivity;
		info=PaymentUtil.CHANNEL_ID+";"+PaymentUtil.GAME_ID+";";
		// Reset here so that isIntifinished reports false until the posted setup has finished.
		intifinished =false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				System.out.println("--->移动mmSDK3.1.3开始初始化");
				iapHandler = new IAPHandler(activity);
				iaplistener = new IAPListener(activity, iapHandler);
				purchase = Purchase.getInstance();
				try {
					
					purchase.setAppInfo(PaymentUtil.CHINA_MOBILE_APP_ID,
							PaymentUtil.CHINA_MOBILE_APP_KEY);
					purchase.init(activity, iaplistener);
					intifinished = true;
				} catch (Exception e1) {
					System.out.println("--->移动mmSDK3.1.3初始化异常e1");
					e1.printStackTrace();
				}
			}
		});
	}
	
	@Override
	public void pay(final int id) {
		// Stored before the post because PaymentUtil.paySuccessed reads MMPay.id to detect the
		// one-time item.
		MMPay.id = id;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run(){
				System.out.println("--->开启一个线程处理移动SDK3.1.3支付");
				System.out.println("--->商品的计费代码:"+PaymentUtil.getChinaMobileCodeById(id));
				purchase.order(activity, PaymentUtil.getChinaMobileCodeById(id), 1, "0", false,iaplistener);
			}
		});
		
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
