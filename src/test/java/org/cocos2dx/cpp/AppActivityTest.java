/*
 * Robolectric tests that start AppActivity under different SIM and airplane-mode settings, then
 * use toasts and preferences to check whether payment set-up ran. launch, insertSim and idle are
 * public static so that PaymentTest and PaymentUtilTest reuse them.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	public static final String CHINA_MOBILE_IMSI = "460001234567890";

	/** Puts the SIM in the device, then starts the game as the launcher does. */
	public static ActivityController<AppActivity> launch(int simState, String imsi) {
		// The SIM goes in before setup(), since onCreate runs Payment.init, which these tests
		// expect to read the SIM state.
		insertSim(simState, imsi);
		ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
		// IAPHandler posts to the main looper, so the queued message, and with it the toast, is
		// handled only once the looper is idled.
		idle();
		return app;
	}

	public static void insertSim(int simState, String imsi) {
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimState(simState);
		shadowOf(tm).setSubscriberId(imsi);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsOnChinaMobileSimWithMMBilling() {
		ActivityController<AppActivity> app = launch(TelephonyManager.SIM_STATE_READY, CHINA_MOBILE_IMSI);

		assertEquals("org.mf.xrkr.guomai", app.get().getPackageName());
		assertFalse(AppActivity.preferences.getBoolean("isFirstBuy", false));
		assertTrue(ShadowToast.showedToast("初始化完成！！！"));
		// This drives onPause, onResume and onDestroy so that each forwarded Payment call runs at
		// least once without throwing.
		app.pause().resume().pause().stop().destroy();
	}

	@Test
	public void startsWithoutPaymentWhenNoChinaMobileSimCanPay() {
		ShadowSettings.setAirplaneMode(true);
		launch(TelephonyManager.SIM_STATE_READY, CHINA_MOBILE_IMSI);
		// Airplane mode wins over a ready SIM with CHINA_MOBILE_IMSI, so this message can only
		// come from that setting.
		assertEquals("设备处于飞行模式！！！", ShadowToast.getTextOfLatestToast());

		ShadowSettings.setAirplaneMode(false);
		launch(TelephonyManager.SIM_STATE_ABSENT, null);
		assertEquals("设备无SIM卡！！！", ShadowToast.getTextOfLatestToast());

		launch(TelephonyManager.SIM_STATE_READY, null);
		assertEquals("非移动号码！！！", ShadowToast.getTextOfLatestToast());

		launch(TelephonyManager.SIM_STATE_READY, "460011234567890");
		assertEquals("非移动号码！！！", ShadowToast.getTextOfLatestToast());
		// showedToast searches every toast of the test, so this proves none of the four launches
		// reached init.
		assertFalse(ShadowToast.showedToast("初始化完成！！！"));
	}
}
