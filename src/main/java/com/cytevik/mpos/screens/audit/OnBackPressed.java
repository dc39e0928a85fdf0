/*
 * Declares a back-press hook returning a boolean result.
 */
package com.cytevik.mpos.screens.audit;

public interface OnBackPressed {
    boolean onBackPressed();
}
