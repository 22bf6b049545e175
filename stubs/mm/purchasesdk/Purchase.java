/*
 * Stand-in for China Mobile's MM billing SDK, which no registry serves. No billing service is
 * reached and nothing is ever paid: init reports that it finished, every order that it was not paid.
 */
package mm.purchasesdk;

import android.content.Context;

public class Purchase {

	private static Purchase instance;

	protected Purchase() {
	}

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/** The stand-in bills nothing, so it keeps no app id or key. */
	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, PurchaseListener listener) {
		listener.onInitFinished(PurchaseListener.INIT_OK);
	}

	public void order(Context context, String payCode, int count, String userData, boolean repeated,
			PurchaseListener listener) {
		listener.onBillingFinished(PurchaseListener.ORDER_NOT_PAID);
	}
}
