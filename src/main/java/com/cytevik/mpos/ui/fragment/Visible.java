/*
 * Declares one no-argument callback, iAmVisible, for classes to implement.
 */
package com.cytevik.mpos.ui.fragment;

public interface Visible {
     void iAmVisible();
}
