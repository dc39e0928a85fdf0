/*
 * Switches the guest communications view between its issues and notifications tabs when the radio
 * selection changes. It swaps active and inactive icons and accent and black text on the two
 * buttons, then asks the owning fragment to redraw with tab flags. It reads and calls the owner's
 * package-visible fields and methods directly.
 */
package com.cytevik.mpos.ui.fragment;

import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.cytevik.mpos.R;

class GuestCommunicationsCheckedChangeListener implements RadioGroup.OnCheckedChangeListener{
    /**
     * Gives access to the owner's buttons, lists and setData, and supplies the context for
     * resource lookups.
     */
    final GuestCommunicationsFragment owner;

    GuestCommunicationsCheckedChangeListener(GuestCommunicationsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any id other than issues_btn styles notifications as active, including -1, which
        // RadioGroup passes when the selection is cleared.
        if (i == R.id.issues_btn) {
            owner.issueBtn.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(owner.getContext(), R.drawable.ic_issues_active),
                    null,
                    null,
                    null);
            owner.notifBtn.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(owner.getContext(), R.drawable.ic_notifications_inactive),
                    null,
                    null,
                    null);
            owner.issueBtn.setTextColor(ContextCompat.getColor(owner.getContext(), R.color.colorAccent));
            owner.notifBtn.setTextColor(ContextCompat.getColor(owner.getContext(), R.color.black));
        } else {
            owner.issueBtn.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(owner.getContext(), R.drawable.ic_issues_inactive),
                    null,
                    null,
                    null);
            owner.notifBtn.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(owner.getContext(), R.drawable.ic_notifications_active),
                    null,
                    null,
                    null);
            owner.issueBtn.setTextColor(ContextCompat.getColor(owner.getContext(), R.color.black));
            owner.notifBtn.setTextColor(ContextCompat.getColor(owner.getContext(), R.color.colorAccent));
        }
        // Passes the owner's current lists back as they are. The flags are (true, false) for
        // issues, (false, true) for notifications, and both false for any other id such as -1.
        owner.setData(
                owner.communicationList,
                owner.issueList,
                owner.notificationList,
                owner.pendingItemsList,
                i == R.id.issues_btn,
                i == R.id.notif_btn
        );
    }
}
