package app.invoice;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Builds the key/value rows of the guest membership and package detail tabs.
 */
class DetailRows {

    static DetailItem row(String key, String value, String action) {
        DetailItem item = new DetailItem();
        item.setKey(key);
        item.setValue(value);
        item.setAction(action);
        return item;
    }

    /**
     * A server date as "MMM dd, yyyy"; a value that does not parse is shown as given.
     */
    static String date(String serverDate) {
        if (serverDate == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                    .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(serverDate));
        } catch (ParseException e) {
            return serverDate;
        }
    }
}
