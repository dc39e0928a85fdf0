/*
 * Keeps a growing list of Guest search results and renders each one as a row with name, phone,
 * email and a default avatar chosen from the guest's gender. It passes the tapped guest to an
 * OnGuestSelectedListener. Guests are appended through addGuest or addGuests and removed only by
 * clear, which empties the list and replaces it with a new ArrayList. Whether phone and email are
 * masked depends on AppUtils guest-mode checks made at bind time.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GuestSearchAdapter extends RecyclerView.Adapter<GuestSearchAdapter.SearchGuestHolder> {

    /**
     * Starts as an empty list rather than null, so getItemCount and isEmpty need no null check.
     */
    private List<Guest> guests = new ArrayList<>();
    private OnGuestSelectedListener listener;

    public GuestSearchAdapter(OnGuestSelectedListener listener) {
        this.listener = listener;
    }

    private void onItemClicked(int position, View v) {
        listener.onGuestSelected(guests.get(position));
    }

    /**
     * addGuests calls this once per guest, so each appended guest triggers its own full refresh.
     */
    public void addGuest(Guest model) {
        guests.add(model);
        notifyDataSetChanged();
    }

    public void addGuests(List<Guest> models) {
        for (Guest model : models) {
            addGuest(model);
        }
    }

    @Override
    public int getItemCount() {
        return guests.size();
    }

    /**
     * The size is read before clearing so that the removal notice covers every old row; for
     * example, 5 guests gives notifyItemRangeRemoved(0, 5). The list is then replaced and a full
     * refresh follows.
     */
    public void clear() {
        int size = this.guests.size();
        this.guests.clear();
        notifyItemRangeRemoved(0, size);

        this.guests = new ArrayList<>();
        this.notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public void onBindViewHolder(SearchGuestHolder holder, final int position) {

        holder.searchGuestTxtName.setText(AppUtils.joinNameParts(guests.get(position).getFirstName(), guests.get(position).getLastName()));
        // The phone number passes through maskCardNumber when isGuestModeActive is true. The email
        // on the next line passes through maskEmail when isGuestModeEnabled is true, which is a
        // separate check.
        holder.searchGuestPhoneNumber.setText((AppUtils.isGuestModeActive() ? AppUtils.maskCardNumber(guests.get(position).getMobileNumber()) : guests.get(position).getMobileNumber()));
        holder.searchGuestTxtEmail.setText(AppUtils.isGuestModeEnabled() ? AppUtils.maskEmail(guests.get(position).getEmail()) : guests.get(position).getEmail());
        holder.searchguestItemFullLyt.setOnClickListener(v -> GuestSearchAdapter.this.onItemClicked(position, v));


        // The initials are written into tvNavigationTherapistName, but that view is then set to
        // GONE and the circular image is shown instead, so only the default avatar is visible.
        String initials = AppUtils.getInitials(guests.get(position).getFirstName(), guests.get(position).getLastName());

        holder.tvNavigationTherapistName.setText(initials);
        holder.tvNavigationTherapistName.setVisibility(View.GONE);
        holder.tvGuestProfilePic.setVisibility(View.VISIBLE);

        holder.tvGuestProfilePic.setImageResource( AppUtils.getDefaultAvatarRes(guests.get(position).getGender()));


    }

    @Override
    public SearchGuestHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_guestsearch, viewGroup, false);
        return new SearchGuestHolder(v);
    }

    public interface OnGuestSelectedListener {
        public void onGuestSelected(Guest guest);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class SearchGuestHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_navigation_therapist_name)
        CustomTextView tvNavigationTherapistName;
        @BindView(R.id.sdv_navigation_therapist_image)
        SimpleDraweeView sdvNavigationTherapistImage;
        @BindView(R.id.fl_therapist_avatar)
        FrameLayout flTherapistAvatar;
        @BindView(R.id.search_guest_txtName)
        CustomTextView searchGuestTxtName;
        @BindView(R.id.search_guest_phoneNumber)
        CustomTextView searchGuestPhoneNumber;
        @BindView(R.id.search_guest_txtEmail)
        CustomTextView searchGuestTxtEmail;
        @BindView(R.id.searchguest_item_full_lyt)
        LinearLayout searchguestItemFullLyt;
        @BindView(R.id.tv_guest_profile_pic)
        CircleImageView tvGuestProfilePic;

        public SearchGuestHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
