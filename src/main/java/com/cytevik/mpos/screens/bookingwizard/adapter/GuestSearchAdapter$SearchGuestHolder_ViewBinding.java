/*
 * Connects each of the eight view fields of GuestSearchAdapter.SearchGuestHolder to its view in a
 * guest row and clears them all on unbind. Every lookup is required and typed, so the row layout
 * must contain each id with a view of exactly the stated class. The target is dropped before the
 * fields are cleared, so a second unbind fails straight away.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class GuestSearchAdapter$SearchGuestHolder_ViewBinding implements Unbinder {
    /**
     * The target is a non-static inner holder, so while it is bound it also keeps its enclosing
     * GuestSearchAdapter reachable.
     */
    private GuestSearchAdapter.SearchGuestHolder target;

    public GuestSearchAdapter$SearchGuestHolder_ViewBinding(GuestSearchAdapter.SearchGuestHolder target, View source) {
        this.target = target;

        target.tvNavigationTherapistName = Utils.findRequiredViewAsType(source,
            R.id.tv_navigation_therapist_name, "field 'tvNavigationTherapistName'",
            CustomTextView.class);
        // The SimpleDraweeView here and the CircleImageView below are both image views in the same
        // row. Each needs its id present with exactly that class, or the typed lookup throws.
        target.sdvNavigationTherapistImage = Utils.findRequiredViewAsType(source,
            R.id.sdv_navigation_therapist_image, "field 'sdvNavigationTherapistImage'",
            SimpleDraweeView.class);
        target.flTherapistAvatar = Utils.findRequiredViewAsType(source,
            R.id.fl_therapist_avatar, "field 'flTherapistAvatar'",
            FrameLayout.class);
        target.searchGuestTxtName = Utils.findRequiredViewAsType(source,
            R.id.search_guest_txtName, "field 'searchGuestTxtName'",
            CustomTextView.class);
        target.searchGuestPhoneNumber = Utils.findRequiredViewAsType(source,
            R.id.search_guest_phoneNumber, "field 'searchGuestPhoneNumber'",
            CustomTextView.class);
        target.searchGuestTxtEmail = Utils.findRequiredViewAsType(source,
            R.id.search_guest_txtEmail, "field 'searchGuestTxtEmail'",
            CustomTextView.class);
        target.searchguestItemFullLyt = Utils.findRequiredViewAsType(source,
            R.id.searchguest_item_full_lyt, "field 'searchguestItemFullLyt'",
            LinearLayout.class);
        target.tvGuestProfilePic = Utils.findRequiredViewAsType(source,
            R.id.tv_guest_profile_pic, "field 'tvGuestProfilePic'",
            CircleImageView.class);
    }

    @Override
    public void unbind() {
        GuestSearchAdapter.SearchGuestHolder target = this.target;
        // A null target means this binding was already unbound, so a second call throws rather
        // than clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tvNavigationTherapistName = null;
            target.sdvNavigationTherapistImage = null;
            target.flTherapistAvatar = null;
            target.searchGuestTxtName = null;
            target.searchGuestPhoneNumber = null;
            target.searchGuestTxtEmail = null;
            target.searchguestItemFullLyt = null;
            target.tvGuestProfilePic = null;
        }
    }
}
