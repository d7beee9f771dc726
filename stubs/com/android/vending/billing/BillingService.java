package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the store's in-app billing service, which is not rebuilt here: the store itself is
 * not part of this project. It is set up with the app's public key and answers every purchase as
 * not paid; only the tests, in this package, can make it answer paid.
 */
public class BillingService {
	/** Told the outcome of a purchase of sku. */
	public interface PurchaseListener {
		void onPurchaseFinished(String sku, boolean paid);
	}

	static boolean paid = false;

	public BillingService(Context context, String publicKey) {
	}

	/** Asks the store to sell sku; the listener hears the answer. */
	public void purchase(Activity activity, String sku, int requestCode, String payload,
			PurchaseListener listener) {
		listener.onPurchaseFinished(sku, paid);
	}
}
