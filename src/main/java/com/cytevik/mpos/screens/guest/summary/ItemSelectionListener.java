/*
 * Callbacks for adding, removing or changing the quantity of selected items of any type, and for
 * opening package or membership details.
 */
package com.cytevik.mpos.screens.guest.summary;

public interface ItemSelectionListener {

    <T> void addItem(T item);

    <T> void removeItem(T item);

    <T> void updateItemBasedOnQuantity(T item, int quantity);
    void onMembershipDetailsClicked(String membershipId, String guestId, String centerId);
    void onPackageDetailsClicked(String packageId, String guestId);
}
