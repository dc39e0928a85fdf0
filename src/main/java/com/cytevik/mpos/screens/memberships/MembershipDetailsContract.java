/*
 * Declares the membership view's two navigation actions: card selection for a given membership, or
 * adding a credit card.
 */
package com.cytevik.mpos.screens.memberships;

import com.cytevik.mpos.model.v2invoices.AppointmentMembership;

public class MembershipDetailsContract {


    interface MembershipView {
        public void openCardSelectionFragment(AppointmentMembership appointmentMembershipDetails);

        public void openAddCreditCardActivity();

    }


}
