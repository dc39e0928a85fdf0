/*
 * Replaces or extends a guest list, each time with the total count and a loading-complete flag. It
 * also controls refresh, empty and hidden states.
 */
package app.form.callback;

import com.cytevik.mpos.model.v2invoices.Guest;

import java.util.List;

public interface GuestListView {
    void showGuestList(List<Guest> guestList, int totalItems, boolean isLoadingComplete);

    void appendGuestList(List<Guest> guestList, int totalItems, boolean isLoadingComplete);

    void setRefreshing(boolean isRefreshing);

    void setEmptyView(boolean isEmpty);

    void showEmpty();

    void hideList();

}
