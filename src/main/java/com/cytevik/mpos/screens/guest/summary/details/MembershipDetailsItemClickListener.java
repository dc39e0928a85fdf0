/*
 * Callbacks for taps on membership invoice, expiration date and auto-renew rows.
 */
package com.cytevik.mpos.screens.guest.summary.details;

public interface MembershipDetailsItemClickListener {
    void onClickMembershipInvoice();
    void onClickMembershipExpirationDate(String value);
    void onClickAutoRenewMembership();
}
