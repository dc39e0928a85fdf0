/*
 * Single callback reporting the index of a chosen drop-down entry.
 */
package com.cytevik.mpos.ui.interactor;

public interface DropDownActionListener {
    void onItemSelected(int position);
}
