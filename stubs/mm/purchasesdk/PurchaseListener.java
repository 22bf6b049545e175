/*
 * Stand-in for the listener of China Mobile's MM billing SDK, which no registry serves:
 * the SDK calls it back when init and each order have finished, with one of these result codes.
 */
package mm.purchasesdk;

public interface PurchaseListener {

	int INIT_OK = 100;
	int ORDER_OK = 200;
	int ORDER_NOT_PAID = 201;
	int ORDER_CANCELLED = 202;

	void onInitFinished(int code);

	void onBillingFinished(int code);
}
