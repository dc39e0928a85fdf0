// Stand-in for the purchase service's listener (see billing.GsdPurchase): no purchase is ever
// reported to it.
package billinglistener;

public class PurchaseListener {
}
