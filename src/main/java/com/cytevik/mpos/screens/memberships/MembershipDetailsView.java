/*
 * Lets fragments ask the hosting screen to show card selection or open card entry.
 */
package com.cytevik.mpos.screens.memberships;

import com.cytevik.mpos.model.v2invoices.MembershipInvoiceItem;

interface MembershipDetailsView {

    void showCardSelection(MembershipInvoiceItem invoice);

    void openAddCardScreen();
}
