/*
 * Robolectric tests of PaymentUtil's static helpers against shadowed system services. They cover
 * the product tables by id, telling the carrier from the IMSI prefix, SIM readiness, the device id
 * and network state. Each check sets one shadow value and reads the helper straight back, with no
 * activity started.
 */
package org.cocos2dx.payment;

import static org.cocos2dx.cpp.AppActivityTest.insertSim;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class PaymentUtilTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

	@Test
	public void productTablesAgreeById() {
		// Ids 1 to 10 are the products, and each name must be built from that id's gold number.
		for (int id = 1; id <= 10; id++) {
			assertEquals("金币" + PaymentUtil.getProducterNumber(id) + "个", PaymentUtil.getNameById(id));
		}
		// These are spot checks at both ends of the table; for example, id 10 maps to 50000 gold
		// at a price of 25.
		assertEquals("30000899585310", PaymentUtil.getChinaMobileCodeById(1));
		assertEquals("30000899585309", PaymentUtil.getChinaMobileCodeById(10));
		assertEquals(50000, PaymentUtil.getProducterNumber(10));
		assertEquals(0.1, PaymentUtil.getPriceById(1), 0);
		assertEquals(25, PaymentUtil.getPriceById(10), 0);
		assertEquals("5001590", PaymentUtil.getChinaTelecomCodeById(1));
		assertEquals("006", PaymentUtil.getChinaUnicomCodeById(1));
	}

	@Test
	public void carrierIsToldByImsiPrefix() {
		StringBuilder carriers = new StringBuilder();
		for (String prefix : new String[] {"46000", "46002", "46007", "46003", "46005", "46001", "46006", "45400"}) {
			insertSim(TelephonyManager.SIM_STATE_READY, prefix + "1234567890");
			carriers.append(PaymentUtil.isChinaMobile(context) ? "M" : "")
					.append(PaymentUtil.isTelecomMobile(context) ? "T" : "")
					.append(PaymentUtil.isUnicomMobile(context) ? "U" : "").append(' ');
		}
		// Traced: 46000, 46002 and 46007 give M; 46003 and 46005 give T; 46001 and 46006 give U;
		// 45400 gives nothing, which leaves two trailing spaces.
		assertEquals("M M M T T U U  ", carriers.toString());

		insertSim(TelephonyManager.SIM_STATE_READY, null);
		// A null IMSI counts as no carrier rather than throwing.
		assertFalse(PaymentUtil.isChinaMobile(context) || PaymentUtil.isTelecomMobile(context)
				|| PaymentUtil.isUnicomMobile(context));
	}

	@Test
	public void onlyAReadySimCounts() {
		// Every state but SIM_STATE_READY, including locked and not-ready cards, must count as no
		// SIM.
		for (int state : new int[] {TelephonyManager.SIM_STATE_ABSENT, TelephonyManager.SIM_STATE_UNKNOWN,
				TelephonyManager.SIM_STATE_PIN_REQUIRED, TelephonyManager.SIM_STATE_PUK_REQUIRED,
				TelephonyManager.SIM_STATE_NETWORK_LOCKED, TelephonyManager.SIM_STATE_NOT_READY}) {
			shadowOf(tm).setSimState(state);
			assertFalse(PaymentUtil.hasSimCard(context));
		}
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
		assertTrue(PaymentUtil.hasSimCard(context));
	}

	@Test
	public void deviceIdFallsBackToAndroidId() {
		shadowOf(tm).setDeviceId("860000000000001");
		assertEquals("860000000000001", PaymentUtil.getDeviceId(context));

		// With no telephony device id, the Android ID from Settings.Secure is returned instead.
		shadowOf(tm).setDeviceId(null);
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		assertEquals("a1b2c3d4", PaymentUtil.getDeviceId(context));
	}

	@Test
	public void connectedOnlyWithAConnectedNetwork() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(PaymentUtil.isConnect(context));

		// A network that is active but disconnected does not count.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(PaymentUtil.isConnect(context));

		// No active network at all must give false, not throw.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(PaymentUtil.isConnect(context));
	}
}
