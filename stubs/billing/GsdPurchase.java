// Stand-in for the in-app purchase service that MposApplication hands a listener to (no such
// service is served here). It keeps the listener and reports no purchase: the app runs unpaid.
package billing;

import billinglistener.PurchaseListener;

public final class GsdPurchase {
    private static PurchaseListener listener;

    private GsdPurchase() {
    }

    public static void setListener(PurchaseListener purchaseListener) {
        listener = purchaseListener;
    }
}
