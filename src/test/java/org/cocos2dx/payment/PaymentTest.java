/*
 * Robolectric tests of Payment.pay, from start-up to stored gold. Each test launches AppActivity
 * and then puts a recording Purchase into MMPay.purchase, so orders are counted and answered as
 * the test sets. Results are read back from toasts, the "isFirstBuy" preference and the "gold"
 * integer in Cocos2dxHelper.
 */
package org.cocos2dx.payment;

import static org.cocos2dx.cpp.AppActivityTest.CHINA_MOBILE_IMSI;
import static org.cocos2dx.cpp.AppActivityTest.idle;
import static org.cocos2dx.cpp.AppActivityTest.insertSim;
import static org.cocos2dx.cpp.AppActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseListener;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.payment.mm.MMPay;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	/** The SDK stand-in, recording each order; it answers as told, or as the stand-in does. */
	static class RecordingPurchase extends Purchase {
		final List<String> payCodes = new ArrayList<>();
		/**
		 * When this is null the call goes on to Purchase.order, which answers ORDER_NOT_PAID;
		 * otherwise the set code is sent back at once, on the calling thread.
		 */
		Integer answer;

		@Override
		public void order(Context context, String payCode, int count, String userData, boolean repeated,
				PurchaseListener listener) {
			payCodes.add(payCode);
			if (answer == null) {
				super.order(context, payCode, count, userData, repeated, listener);
			} else {
				listener.onBillingFinished(answer);
			}
		}
	}

	private final RecordingPurchase purchase = new RecordingPurchase();

	@Before
	public void keepNoGold() throws Exception {
		// The map is static and outlives each test, so it is emptied first; otherwise gold left by
		// one test would be added to in the next.
		Field values = Cocos2dxHelper.class.getDeclaredField("values");
		values.setAccessible(true);
		((Map<?, ?>) values.get(null)).clear();
	}

	private void startWithSim(int simState, String imsi) {
		launch(simState, imsi);
		// This is set after launch, and the payCodes checks expect every later order to reach this
		// recorder.
		MMPay.purchase = purchase;
	}

	private static int gold() {
		// -1 means no gold was ever stored, which is what the unpaid test expects.
		return Cocos2dxHelper.getIntegerForKey("gold", -1);
	}

	@Test
	public void unpaidOrCancelledOrderKeepsTheGold() {
		startWithSim(TelephonyManager.SIM_STATE_READY, CHINA_MOBILE_IMSI);
		Payment.pay(3);
		idle();
		assertEquals(List.of(PaymentUtil.getChinaMobileCodeById(3)), purchase.payCodes);
		assertEquals("购买失败！！！", ShadowToast.getTextOfLatestToast());

		purchase.answer = PurchaseListener.ORDER_CANCELLED;
		Payment.pay(3);
		idle();
		assertEquals("取消购买！！！", ShadowToast.getTextOfLatestToast());
		// Neither a not-paid nor a cancelled answer may store gold, so the key is still unset.
		assertEquals(-1, gold());
	}

	@Test
	public void paidOrdersAddTheProductsGold() {
		startWithSim(TelephonyManager.SIM_STATE_READY, CHINA_MOBILE_IMSI);
		purchase.answer = PurchaseListener.ORDER_OK;
		Payment.pay(3);
		idle();
		assertEquals("购买成功！！！", ShadowToast.getTextOfLatestToast());
		// With nothing stored before, one paid order of product 3 is expected to give 100 plus its
		// number; the second order then adds product 5's number on top.
		assertEquals(100 + PaymentUtil.getProducterNumber(3), gold());

		Payment.pay(5);
		idle();
		assertEquals(100 + PaymentUtil.getProducterNumber(3) + PaymentUtil.getProducterNumber(5), gold());
		// Products 3 and 5 leave isFirstBuy false; only product 1 sets it, as the next test shows.
		assertFalse(AppActivity.preferences.getBoolean("isFirstBuy", false));
	}

	@Test
	public void giftPackSellsOnce() {
		startWithSim(TelephonyManager.SIM_STATE_READY, CHINA_MOBILE_IMSI);
		purchase.answer = PurchaseListener.ORDER_OK;
		Payment.pay(1);
		idle();
		assertTrue(AppActivity.preferences.getBoolean("isFirstBuy", false));

		Payment.pay(1);
		idle();
		assertEquals("你已经购买此产品！！！", ShadowToast.getTextOfLatestToast());
		// The repeat is refused before any order, so payCodes still holds one code and gold holds
		// one pack.
		assertEquals(1, purchase.payCodes.size());
		assertEquals(100 + PaymentUtil.getProducterNumber(1), gold());
	}

	@Test
	public void withoutPaymentBuyingFailsUntilAChinaMobileSimIsIn() {
		startWithSim(TelephonyManager.SIM_STATE_ABSENT, null);
		Payment.pay(2);
		idle();
		assertEquals("购买失败！！！", ShadowToast.getTextOfLatestToast());
		// With no SIM, pay fails without ordering and without init having run.
		assertTrue(purchase.payCodes.isEmpty());
		assertFalse(ShadowToast.showedToast("初始化完成！！！"));

		insertSim(TelephonyManager.SIM_STATE_READY, CHINA_MOBILE_IMSI);
		Payment.pay(2);
		idle();
		assertTrue(ShadowToast.showedToast("初始化完成！！！"));
		// Once a ready SIM is in, the next pay runs init first and then records product 2 in
		// MMPay.id.
		assertEquals(2, MMPay.id);
	}
}
