/*
 * Callbacks for taps on package start date, invoice and expiration rows.
 */
package com.cytevik.mpos.screens.guest.summary.details;

public interface PackageDetailsItemClickListener {
    void onClickPackageStartDate(String value);

    void onClickPackageInvoice();

    void onClickPackageExpirationDate(String value);
}
