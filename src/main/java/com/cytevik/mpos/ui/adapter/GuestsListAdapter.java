/*
 * Displays guest records as rows showing a default profile picture, name, phone number with flag
 * and email, and reports a tapped row's Guest to the hosting context. The constructor casts that
 * context to ViewHolderClickListener, so the context must implement it. Each bound row carries its
 * Guest as the view tag, and the adapter's single onClick reads the tag back. The list starts
 * empty and changes only through the AdapterPoperties methods, which notify the adapter after each
 * change.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Country;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.screens.bookingwizard.booking.AdapterPoperties;
import com.cytevik.mpos.util.CountryUtilities;
import com.cytevik.mpos.util.Utilities;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GuestsListAdapter extends RecyclerView.Adapter<GuestsListAdapter.GuestListViewHolder> implements View.OnClickListener,AdapterPoperties<Guest> {

    private Context context;
    /**
     * Starts empty rather than null, so getItemCount returns 0 before anything is added.
     */
    private List<Guest> guestList = new ArrayList<>();
    private ViewHolderClickListener mClickListener;

    public GuestsListAdapter(Context context){
        this.context = context;
        // Throws ClassCastException at construction if the context does not implement
        // ViewHolderClickListener.
        this.mClickListener = (ViewHolderClickListener)context;

    }

    @Override
    public GuestListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_guest, parent, false);

        return new GuestListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GuestListViewHolder holder, int position) {

        if(guestList!=null && guestList.size()>0){
            Guest guest = guestList.get(position);
            // The initial text is always hidden and the picture shown, with the default image
            // chosen from the guest's gender.
            holder.tvGuestInitial.setVisibility(View.GONE);
            holder.guestProfilePic.setVisibility(View.VISIBLE);
            holder.guestProfilePic.setImageResource(Utilities.getDefaultProfilePic(guest.getGender()));
            // The last name is added only after a non-empty first name, so a guest with only a
            // last name shows an empty name.
            String guestName = "";
            if (!Utilities.isEmptyOrNull(guest.getFirstName())) {
                guestName = guestName + guest.getFirstName();
                if (!Utilities.isEmptyOrNull(guest.getLastName()))
                    guestName = guestName + " " + guest.getLastName();
            }

            holder.tvGuestName.setText(guestName);
            // The phone row is shown only when a phone model exists, and the number is masked when
            // Utilities.canMaskGuestPhoneNumber returns true.
            if(guest.getMobilePhoneModel()!= null) {
                String displayNumber = guest.getMobilePhoneModel().getDisplayNumber();
                if (displayNumber != null)
                    holder.tvGuestPhone.setText(Utilities.canMaskGuestPhoneNumber() ? Utilities.getMaskedPhoneNumber(displayNumber) : displayNumber);
                else
                    holder.tvGuestPhone.setText(Utilities.canMaskGuestPhoneNumber() ? Utilities.getMaskedPhoneNumber(guest.getMobilePhoneModel().getDisplayNumber()) : guest.getMobilePhoneModel().getDisplayNumber());

                // The flag comes from the country found by the phone's country id; an unknown id
                // clears the image so a recycled row does not keep an old flag.
                Country country = CountryUtilities.getCountryById(guest.getMobilePhoneModel().getCountryId());
                if(country != null)
                    holder.ivCountryFlag.setImageDrawable(context.getResources().getDrawable(country.getFlag()));
                else
                    holder.ivCountryFlag.setImageDrawable(null);
                holder.viewPhoneNumber.setVisibility(View.VISIBLE);
            }else
                holder.viewPhoneNumber.setVisibility(View.GONE);

            // A null email hides the view; otherwise the address is masked with
            // getSecuredEmailAddress when canMaskGuestEmail returns true.
            if(guest.getEmail() != null){
                holder.tvGuestEmail.setText(Utilities.canMaskGuestEmail() ? Utilities.getSecuredEmailAddress(guest.getEmail()) : guest.getEmail());
                holder.tvGuestEmail.setVisibility(View.VISIBLE);
            }else
                holder.tvGuestEmail.setVisibility(View.GONE);

            // The tag links the row view to its Guest, and onClick reads it back; the adapter
            // itself is the listener for every row.
            holder.itemView.setTag(guest);
            holder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return guestList.size();
    }

    @Override
    public void onClick(View v) {
        // The cast relies on onBindViewHolder having stored a Guest as the tag.
        mClickListener.onGuestSelected((Guest) v.getTag());
    }

    public interface ViewHolderClickListener{
        void onGuestSelected(Guest guest);
    }

    @Override
    public void addAll(List<Guest> guests) {
        for(Guest guest : guests){
            add(guest);
        }
    }

    @Override
    public void add(Guest guest) {
        this.guestList.add(guest);
        this.notifyDataSetChanged();
    }

    @Override
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public void remove(Guest object) {
        // indexOf matches with equals and removes only the first match; a guest not in the list
        // changes nothing and sends no notification.
        int position = this.guestList.indexOf(object);
        if(position > -1){
            this.guestList.remove(position);
            this.notifyDataSetChanged();
        }
    }

    @Override public void clear() {
        // Removes the head row through remove until the list is empty, notifying the adapter after
        // each removal.
        while(getItemCount()>0) {
            remove(getItem(0));
        }
    }

    public void clearAll(){
        // The size is read before clearing so that the removed range covers every former row; the
        // field is then replaced with a fresh empty list.
        int size=this.guestList.size();
        this.guestList.clear();
        this.notifyItemRangeRemoved(0, size);
        this.guestList = new ArrayList<Guest>();
        this.notifyDataSetChanged();
    }

    @Override
    public Guest getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return this.guestList.get(position);
    }


    /**
     * The phone text and flag are searched inside viewPhoneNumber, so that container must hold
     * tv_phone_number and iv_phone_flag.
     */
    public class GuestListViewHolder extends RecyclerView.ViewHolder {

        TextView tvGuestInitial;
        TextView tvGuestName;
        TextView tvGuestPhone;
        TextView tvGuestEmail;
        ImageView ivCountryFlag;
        View viewPhoneNumber;
        CircleImageView guestProfilePic;
        public GuestListViewHolder(View itemView) {
            super(itemView);
            tvGuestInitial = (TextView)itemView.findViewById(R.id.tv_guest_search_initial);
            tvGuestName = (TextView)itemView.findViewById(R.id.tv_guest_search_name);
            tvGuestEmail = (TextView)itemView.findViewById(R.id.tv_guest_search_email);
            viewPhoneNumber = itemView.findViewById(R.id.view_guest_search_phone);
            tvGuestPhone = (TextView)viewPhoneNumber.findViewById(R.id.tv_phone_number);
            ivCountryFlag = (ImageView)viewPhoneNumber.findViewById(R.id.iv_phone_flag);
            guestProfilePic = itemView.findViewById(R.id.guest_profile_pic);
        }
    }
}
