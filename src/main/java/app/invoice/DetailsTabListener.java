/*
 * Callbacks for StatusDetailsAdapter's start-date, expiration-date and invoice taps; the date
 * callbacks receive the displayed value text.
 */
package app.invoice;

public interface DetailsTabListener {
    void onExpirationDate(String value);

    void onStartDate(String value);

    void onInvoice();
}
