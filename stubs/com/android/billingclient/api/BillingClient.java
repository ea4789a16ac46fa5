// Stand-in for Google Play's in-app billing, which can't be had here: the store can't be reached,
// so every purchase answers unpaid. Only a test's own call to answerPaidForTest makes it answer
// paid.
package com.android.billingclient.api;

import android.app.Activity;

public class BillingClient {
	public static final int OK = 0;
	public static final int BILLING_UNAVAILABLE = 3;

	public interface PurchasesUpdatedListener {
		void onPurchasesUpdated(int responseCode);
	}

	private final PurchasesUpdatedListener listener;
	private boolean paid;

	public BillingClient(PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	public void answerPaidForTest() {
		paid = true;
	}

	public void launchBillingFlow(Activity activity, String sku) {
		listener.onPurchasesUpdated(paid ? OK : BILLING_UNAVAILABLE);
	}
}
