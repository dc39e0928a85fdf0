/*
 * Single entry point that starts fetching form uploads for a guest.
 */
package presenter.send;

import android.content.Context;

public interface Dispatcher {

    void dispatch(Context context, String guestId, int allForms);
}
