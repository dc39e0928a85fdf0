/*
 * Lists therapists in a RecyclerView, where each row shows a name, initials and, depending on the
 * mode string, a not-scheduled marker. A tap on the row reports the therapist to the
 * OnTherapistClickListener. onBindViewHolder picks the displayed name in stages: getName first,
 * then the alias, or else a display name or the joined first and last name.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TherapistSearchAdapter extends RecyclerView.Adapter<TherapistSearchAdapter.TherapistHolder> {

    private Context context;
    /**
     * Compared case-insensitively with "booking_wizard" at bind time; a null mode or any other
     * value hides the not-scheduled marker.
     */
    private String mode;

    public interface OnTherapistClickListener {
        void onTherapistSelected(Therapist employee);

    }

    private List<Therapist> items = new ArrayList<>();
    private OnTherapistClickListener listener;

    public TherapistSearchAdapter(Context context, OnTherapistClickListener listener, String mode) {
        this.listener = listener;
        this.context = context;
        this.mode = mode;
    }

    /**
     * Each add calls notifyDataSetChanged, so addItems with n therapists rebinds the whole list n
     * times instead of sending item insert events.
     */
    public void addItem(Therapist employee) {
        items.add(employee);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<Therapist> items) {
        for (Therapist therapist : items) {
            addItem(therapist);
        }
    }

    /**
     * Falls back from the display name to the joined first and last names when the display name is
     * null or empty, since TextUtils.isEmpty treats both cases alike.
     */
    private String getTherapistName(int position) {

        return !TextUtils.isEmpty(items.get(position).getDisplayName()) ? items.get(position).getDisplayName() : CommonUtils.joinNameParts(items.get(position).getFirstName(), items.get(position).getLastName());
    }


    @Override
    public void onBindViewHolder(TherapistHolder holder, final int position) {
        Therapist activeCartObject;

        activeCartObject = items.get(position);

        // getName is set first but is replaced whenever therapistName below is non-null, so it
        // shows only when there is no alias and getTherapistName returns null.
        holder.therapistsearchTxtName.setText(items.get(position).getName());
        String therapistName;
        // A non-null alias wins even if it is empty; only a null alias falls through to the
        // display-name rule.
        if (items.get(position).getAlias() != null)
            therapistName = items.get(position).getAlias();
        else {
            therapistName = getTherapistName(position);
        }
        // The not-scheduled marker is shown only in booking_wizard mode, and only for an inactive
        // therapist.
        if (therapistName != null) {
            holder.therapistsearchTxtName.setText(therapistName);
        }
        if (this.mode != null && this.mode.equalsIgnoreCase("booking_wizard")) {
                boolean isActive = activeCartObject.isActive();
            holder.notScheduledTherapist.setVisibility(isActive ? View.GONE : View.VISIBLE);
        } else {
            holder.notScheduledTherapist.setVisibility(View.GONE);
        }

        // The listener receives the therapist at the position this row was bound with.
        holder.searchTherapistLytFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTherapistSelected(items.get(position));
            }
        });
        bindName(items.get(position), holder);
    }

    /**
     * Sets the initials label from the first and last name; a null therapist leaves the label with
     * whatever text it had from its last bind.
     */
    private void bindName(Therapist therapist, TherapistHolder holder) {
        if (therapist != null) {
            String guestName = CommonUtils.getInitials(therapist.getFirstName(), therapist.getLastName());
            holder.tvNavigationTherapistName.setText(guestName);
            therapist.getImageUrl();
        }
    }

    @Override
    public TherapistHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_therapist_search, parent, false);
        return new TherapistHolder(view);
    }


    public class TherapistHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.therapistsearch_txtName)
        CustomTextView therapistsearchTxtName;

        @BindView(R.id.tv_not_scheduled)
        CustomTextView notScheduledTherapist;

        @BindView(R.id.search_therapist_lyt_full)
        LinearLayout searchTherapistLytFull;

        @BindView(R.id.therapistsearch_refresh)
        CustomTextView therapistsearchRefresh;

        @BindView(R.id.tv_navigation_therapist_name)
        CustomTextView tvNavigationTherapistName;

        @BindView(R.id.sdv_navigation_therapist_image)
        SimpleDraweeView sdvNavigationTherapistImage;

        public TherapistHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
