/*
 * Shows guests as rows with an avatar chosen by gender, a full name, and an optional phone with a
 * country flag and an optional email. Phone and email are masked when the CommonUtils guest-mode
 * checks report true. The adapter receives guests through addGuest or addGuests and empties
 * through clearGuests. It also serves as the click listener for every row: it stores each Guest in
 * the row's tag and hands it to the GuestClickListener, which is the Context passed to the
 * constructor.
 */
package app.adapter;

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
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.CountryList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GuestListAdapter extends RecyclerView.Adapter<GuestListAdapter.GuestViewHolder> implements View.OnClickListener {

    public class GuestViewHolder extends RecyclerView.ViewHolder {
        TextView initialView;
        TextView nameView;
        TextView emailView;
        CircleImageView profilePicView;
        TextView phoneView;
        View phoneContainer;
        ImageView phoneFlagView;

        public GuestViewHolder(View view) {
            super(view);

            initialView = view.findViewById(R.id.tv_guest_search_initial);
            nameView = view.findViewById(R.id.tv_guest_search_name);
            emailView = view.findViewById(R.id.tv_guest_search_email);
            phoneContainer = view.findViewById(R.id.view_guest_search_phone);
            phoneView = phoneContainer.findViewById(R.id.tv_phone_number);
            phoneFlagView = phoneContainer.findViewById(R.id.iv_phone_flag);
            profilePicView = view.findViewById(R.id.guest_profile_pic);
        }
    }

    public interface GuestClickListener {
        public void onGuestSelected(Guest guest);
    }

    private List<Guest> guests = new ArrayList<>();
    private Context context;
    private GuestClickListener listener;

    public GuestListAdapter(Context context) {
        this.context = context;
        // The context must implement GuestClickListener, or this cast throws ClassCastException
        // when the adapter is built.
        this.listener = (GuestClickListener) context;
    }

    public void addGuest(Guest guest) {
        guests.add(guest);
        notifyDataSetChanged();
    }

    public void addGuests(List<Guest> guest) {
        // Goes through addGuest, so a batch of n guests triggers n full refreshes.
        for (Guest guest1 : guest) {
            addGuest(guest1);
        }
    }

    public void clearGuests() {
        int size = guests.size();
        guests.clear();
        // The removal notice uses the size taken before clearing; the list is then replaced with a
        // new empty one and a full refresh follows.
        notifyItemRangeRemoved(0, size);
        guests = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return guests.size();
    }

    @Override
    public void onBindViewHolder(GuestViewHolder holder, int position) {
        // An empty list binds nothing and leaves the row as it was.
        if (guests != null && guests.size() > 0) {
            Guest guest = guests.get(position);
            // Hiding the initial and showing the avatar on every bind resets rows that are reused.
            holder.initialView.setVisibility(View.GONE);
            holder.profilePicView.setVisibility(View.VISIBLE);
            holder.profilePicView.setImageResource(CommonUtils.getDefaultAvatarRes(guest.getGender()));

            String name = "";

            // The last name is added only after a first name that is present. First Ana and last
            // Lee give "Ana Lee", while an empty first name leaves the name empty even if there is
            // a last name.
            if (!CommonUtils.isNullOrEmpty(guest.getFirstName())) {
                name = guest.getFirstName();
                if (!CommonUtils.isNullOrEmpty(guest.getLastName())) {
                    name += (" " + guest.getLastName());
                }
            }
            holder.nameView.setText(name);

            if (guest.getMobilePhoneModel() != null) {
                String phoneNumber = guest.getMobilePhoneModel().getNumber();
                if (phoneNumber != null) {
                    // When guest mode is active, the number is shown through maskCardNumber
                    // instead of in full.
                    holder.phoneView.setText(CommonUtils.isGuestModeActive() ?
                            CommonUtils.maskCardNumber(phoneNumber) :
                            phoneNumber);
                } else {
                    holder.phoneView.setText(CommonUtils.isGuestModeActive() ?
                            CommonUtils.maskCardNumber(guest.getMobilePhoneModel().getNumber()) :
                            guest.getMobilePhoneModel().getNumber());
                }

                Country country = CountryList.findByCode(guest.getMobilePhoneModel().getCountryId());

                // Clearing the flag when no country matches stops a reused row from showing a
                // previous guest's flag.
                if (country != null) {
                    holder.phoneFlagView.setImageDrawable(context.getResources().getDrawable(country.getFlag()));
                } else {
                    holder.phoneFlagView.setImageDrawable(null);
                }

                // Visibility is set in both branches because rows are reused between guests.
                holder.phoneContainer.setVisibility(View.VISIBLE);
            } else {
                holder.phoneContainer.setVisibility(View.GONE);
            }

            if (guest.getEmail() != null) {
                // Email masking depends on isGuestModeEnabled, a different check from the
                // isGuestModeActive used for the phone.
                holder.emailView.setText(CommonUtils.isGuestModeEnabled() ?
                        CommonUtils.maskEmail(guest.getEmail()) :
                        guest.getEmail());
                holder.emailView.setVisibility(View.VISIBLE);
            } else {
                holder.emailView.setVisibility(View.GONE);
            }

            // The guest rides on the row's tag so that the single shared click listener can tell
            // which row was tapped.
            holder.itemView.setTag(guest);
            holder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public GuestListAdapter.GuestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_guest, parent, false);
        return new GuestViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        // Reads the guest that onBindViewHolder stored in the clicked view's tag.
        listener.onGuestSelected((Guest) v.getTag());
    }
}
