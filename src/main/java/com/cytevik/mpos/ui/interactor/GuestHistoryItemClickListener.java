/*
 * Declares one method per kind of guest history entry (package, membership, product and service
 * appointment), plus one for custom data on an appointment. Unlike the interactors it does not
 * extend BaseInteractor.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.GDAppt;
import com.cytevik.mpos.model.GDMembership;
import com.cytevik.mpos.model.GDPackage;
import com.cytevik.mpos.model.GDProduct;

public interface GuestHistoryItemClickListener {
    void onPackageSelected(GDPackage gdPackage);

    void onMembershipSelected(GDMembership gdMembership);

    void onProductSelected(GDProduct gdProduct);

    void onServiceSelected(GDAppt gdAppt);

    /**
     * Passes an index alongside the appointment; its range is set by whoever calls it.
     */
    void onCustomDataClicked(GDAppt gdAppt, int index);
}
