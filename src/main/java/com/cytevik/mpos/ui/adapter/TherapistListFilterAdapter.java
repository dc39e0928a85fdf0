/*
 * Shows Therapist rows that each carry a checkbox, for choosing several therapists as a filter.
 * The chosen set is the filteredTherapists list given to the constructor. Binding reads that list
 * to tick boxes by id, and row taps change it in place, so a caller holding the same list sees
 * every addition and removal. If null was passed, the adapter creates its own list on the first
 * check. Row taps toggle the box and report selection or unselection to the hosting Context, while
 * taps on the avatar or initials badge ask for details.
 */
package com.cytevik.mpos.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import java.util.ArrayList;
import java.util.List;

public class TherapistListFilterAdapter extends RecyclerView.Adapter<TherapistListFilterAdapter.ServiceProviderVHolder>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private ViewHolderClickListener mClickListener;
    private List<Therapist> serviceProviders;
    private ArrayList<Therapist> filteredTherapists;
    private ResizeOptions resizeOptions;

    public TherapistListFilterAdapter(List<Therapist> serviceProviders, ArrayList<Therapist> filteredTherapists, Context context) {
        this.serviceProviders = serviceProviders;
        this.filteredTherapists = filteredTherapists;
        // The hosting Context must implement ViewHolderClickListener, or this cast throws
        // ClassCastException during construction.
        mClickListener = (ViewHolderClickListener) context;
        int imageSize = context.getResources().getDimensionPixelSize(R.dimen.background_size_initial);
        resizeOptions = new ResizeOptions(imageSize, imageSize);
    }

    @Override
    public TherapistListFilterAdapter.ServiceProviderVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams")
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_therapist_filter, null);
        return new ServiceProviderVHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TherapistListFilterAdapter.ServiceProviderVHolder holder, final int position) {
        final Therapist serviceProviderDO = serviceProviders.get(position);
        // A null entry returns early and leaves the recycled holder unchanged.
        if (serviceProviderDO == null) return;
        // Gives "First Last", with a trailing space when only the first name is set and an empty
        // string when neither is set.
        StringBuilder employeeName = new StringBuilder();
        if (!TextUtils.isEmpty(serviceProviderDO.getFirstName())) {
            employeeName.append(serviceProviderDO.getFirstName());
            employeeName.append(" ");
        }
        if (!TextUtils.isEmpty(serviceProviderDO.getLastName())) {
            employeeName.append(serviceProviderDO.getLastName());
        }
        holder.ctvItemServiceProviderName.setText(employeeName.toString());
        // The whole row is the toggle target. Any tagged view other than the avatar and badge
        // reaches onClick's default branch, which looks for the checkbox inside that view.
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(serviceProviderDO);
        holder.sdvTherapistImage.setOnClickListener(this);
        holder.sdvTherapistImage.setTag(serviceProviderDO);
        holder.ctvItemTherapistName.setOnClickListener(this);
        holder.ctvItemTherapistName.setTag(serviceProviderDO);

        String smallSizeImageUrl = serviceProviderDO.getVanityImageUrlPx100();
        try {
            if (smallSizeImageUrl != null) {
                Trace.d("Image: " + position + ": " + smallSizeImageUrl);
                ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(smallSizeImageUrl));
                // This request renders progressively, so a progressive JPEG can appear in stages
                // while it downloads.
                imageRequestBuilder.setProgressiveRenderingEnabled(true);
                // Disable auto rotate.
                imageRequestBuilder.setAutoRotateEnabled(false);
                imageRequestBuilder.setResizeOptions(resizeOptions);
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequestBuilder.build())
                        .setOldController(holder.sdvTherapistImage.getController())
                        .setAutoPlayAnimations(false)
                        .build();
                holder.sdvTherapistImage.setController(controller);
            } else {
                holder.sdvTherapistImage.setImageURI(smallSizeImageUrl);
            }
        } catch (Exception e) {
            // A failure while building the request is logged and the avatar is cleared, so the row
            // shows no image rather than a recycled one.
            Trace.d("Image failed: " + position + ": " + e);
            holder.sdvTherapistImage.setImageURI((String) null);
        }

        // Checked state comes from an id match, not object identity, so a Therapist rebuilt with
        // the same id still shows as checked. With a null list the checkbox is left alone and
        // keeps whatever the recycled holder last had.
        if (filteredTherapists != null) {
            boolean isSelected = false;
            for (int i = 0; i < filteredTherapists.size(); i++) {
                Therapist filteredServiceProvider = filteredTherapists.get(i);
                if (serviceProviderDO.getId().equals(filteredServiceProvider.getId())) {
                    isSelected = true;
                    break;
                }
            }
            if (isSelected) {
                holder.cbFilter.setChecked(true);
            } else {
                holder.cbFilter.setChecked(false);
            }
        }
        // Gender: 1 = male, 2 = female
        if (serviceProviderDO.getGender() == 1) {
            holder.ctvItemTherapistName.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
        } else if (serviceProviderDO.getGender() == 2) {
            holder.ctvItemTherapistName.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
        } else {
            // Resource 0 removes the background, so other gender values show the initials with no
            // badge.
            holder.ctvItemTherapistName.setBackgroundResource(0);
        }
        holder.ctvItemTherapistName.setText(Utilities.getInitials(serviceProviderDO.getFirstName(), serviceProviderDO.getLastName()));
    }


    @Override
    public int getItemCount() {
        return serviceProviders != null ? serviceProviders.size() : 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sdv_therapist_image:
            case R.id.tv_appt_therapist_name:
                mClickListener.onTherapistDetailsClicked((Therapist) v.getTag());
                break;
            default:
                // Here v is the row (itemView), so the checkbox is found among its children. The
                // box is toggled by this code, not by its own touch.
                CheckBox selectedCb = (CheckBox) v.findViewById(R.id.cb_li_therapist_filter);
                Therapist serviceProviderDO = (Therapist) v.getTag();
                // Unchecking removes the first entry with the same id and reports
                // onServiceTherapistUnselected. Checking appends without a duplicate check and
                // reports onServiceTherapistSelected.
                if (selectedCb.isChecked()) {
                    selectedCb.setChecked(false);
                    if (filteredTherapists != null) {
                        for (Therapist filteredServiceProviderDO : filteredTherapists) {
                            if (serviceProviderDO.getId().equals(filteredServiceProviderDO.getId())) {
                                // Breaking right after the removal ends the for-each loop before
                                // its iterator runs over the changed list.
                                filteredTherapists.remove(filteredServiceProviderDO);
                                break;
                            }
                        }
                    }
                    mClickListener.onServiceTherapistUnselected(serviceProviderDO);
                } else {
                    selectedCb.setChecked(true);
                    if (filteredTherapists == null) {
                        // Created lazily on the first check. This list belongs only to the
                        // adapter, so a caller that passed null never sees it.
                        filteredTherapists = new ArrayList<>(5);
                    }
                    filteredTherapists.add(serviceProviderDO);
                    mClickListener.onServiceTherapistSelected(serviceProviderDO);
                }
                break;
        }
    }

    /**
     * Caches the row's views once per inflated item. Only the avatar, name, initials badge and
     * checkbox are used when binding.
     */
    public class ServiceProviderVHolder extends RecyclerView.ViewHolder {

        CustomTextView ctvItemServiceProviderName, ctvAvailabilityStatus, ctvItemTherapistName;
        View llTherapist, llTherapistItem;
        SimpleDraweeView sdvTherapistImage;
        CheckBox cbFilter;

        public ServiceProviderVHolder(View view) {
            super(view);
            sdvTherapistImage = (SimpleDraweeView) view.findViewById(R.id.sdv_therapist_image);
            ctvAvailabilityStatus = (CustomTextView) view.findViewById(R.id.tv_li_therapist_as);
            ctvItemServiceProviderName = (CustomTextView) view.findViewById(R.id.tv_li_therapist_name);
            ctvItemTherapistName = (CustomTextView) view.findViewById(R.id.tv_appt_therapist_name);
            cbFilter = (CheckBox) view.findViewById(R.id.cb_li_therapist_filter);
            llTherapist = view.findViewById(R.id.ll_li_therapist);
            llTherapistItem = view.findViewById(R.id.ll_item_service_provider);

        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Adds the tagged Therapist when checked and removes it when unchecked. Removal uses
        // List.remove(Object), which matches by equals rather than by id as the click path does.
        Therapist serviceProviderDO = (Therapist) compoundButton.getTag();
        if (compoundButton.isChecked()) {
            if (filteredTherapists == null) {
                filteredTherapists = new ArrayList<>(5);
            }
            filteredTherapists.add(serviceProviderDO);
        } else {
            if (filteredTherapists != null) {
                filteredTherapists.remove(serviceProviderDO);
            }
        }
    }

    /**
     * Implemented by the hosting Context. Each method gets the Therapist taken from the tapped
     * view's tag.
     */
    public interface ViewHolderClickListener {
        void onServiceTherapistSelected(Therapist therapist);

        void onServiceTherapistUnselected(Therapist therapist);

        void onTherapistDetailsClicked(Therapist therapist);
    }
}
