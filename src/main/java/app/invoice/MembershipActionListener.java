/*
 * Actions DetailsAdapter fires from tapped values: show invoice, auto-renew, and expiration date
 * with its displayed text.
 */
package app.invoice;

public interface MembershipActionListener {
    void showInvoice();

    void autoRenew();

    void onExpirationDate(String date);
}
