/*
 * Backs a RecyclerView of therapists the user can pick, with one row for each entry of
 * serviceProviders. Each row shows the full name, a Fresco-loaded thumbnail, initials on a
 * gender-coloured badge and a checkbox whose state comes from selectedTherapistsList, matched by
 * id. A tap on the thumbnail or the initials badge goes to the host's details callback. A tap
 * anywhere else on the row toggles the checkbox and adds the therapist to, or removes it from,
 * that same selection list. The host Context also acts as the listener, so it must implement
 * ServiceTherapistActionListener.
 */
package com.cytevik.mpos.ui.adapter;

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
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import java.util.ArrayList;
import java.util.List;

public class ServiceTherapistsListAdapter extends RecyclerView.Adapter<ServiceTherapistsListAdapter.ServiceProviderVHolder>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    private List<Therapist> serviceProviders;
    /**
     * Selection shared with the caller, which sees every add and remove because they happen on
     * this same list object. Only when the list is null is a private list of capacity 5 created,
     * on the first selection.
     */
    private ArrayList<Therapist> selectedTherapistsList;
    /**
     * Decode size for thumbnails: a square with background_size_initial pixels on each side,
     * computed once in the constructor.
     */
    private ResizeOptions resizeOptions;
    private ServiceTherapistActionListener serviceTherapistActionListener;


    public ServiceTherapistsListAdapter(List<Therapist> serviceProviders, ArrayList<Therapist> selectedTherapistsList,
                                        Context context) {
        this.serviceProviders = serviceProviders;
        this.selectedTherapistsList = selectedTherapistsList;
        // The cast throws ClassCastException unless the Context passed in implements
        // ServiceTherapistActionListener.
        this.serviceTherapistActionListener = (ServiceTherapistActionListener) context;
        int backgroundDimen = context.getResources().getDimensionPixelSize(R.dimen.background_size_initial);
        resizeOptions = new ResizeOptions(backgroundDimen, backgroundDimen);
    }

    @Override
    public ServiceProviderVHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_therapist_filter, parent, false);

        return new ServiceProviderVHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ServiceProviderVHolder holder, int position) {

        Therapist data = serviceProviders.get(position);
        ImageRequest imageRequest;
        AbstractDraweeController controller;

        // A null entry leaves the recycled row exactly as it was last bound.
        if (data == null)
            return;

        // A space is added only after a first name. Jane and Doe give "Jane Doe", a first name
        // alone gives "Jane " and a last name alone gives "Doe".
        StringBuilder therapistName = new StringBuilder();
        if (!TextUtils.isEmpty(data.getFirstName())) {
            therapistName.append(data.getFirstName());
            therapistName.append(" ");
        }
        if (!TextUtils.isEmpty(data.getLastName())) {
            therapistName.append(data.getLastName());
        }

        holder.ctvItemServiceProviderName.setText(therapistName.toString());

        // All three click targets carry the Therapist as their tag, and onClick reads it back. The
        // tags are therefore set again on every bind, so a recycled view points at its current
        // row.
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(data);

        holder.sdvTherapistImage.setOnClickListener(this);
        holder.sdvTherapistImage.setTag(data);

        holder.ctvItemTherapistName.setOnClickListener(this);
        holder.ctvItemTherapistName.setTag(data);

        String thumbnailImageUrl = data.getVanityImageUrlPx100();

        try {
            if (thumbnailImageUrl != null) {
                Trace.d("Image: " + position + ": " + thumbnailImageUrl);

                imageRequest = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(thumbnailImageUrl))
                        .setProgressiveRenderingEnabled(true)
                        .setAutoRotateEnabled(false)
                        .setResizeOptions(resizeOptions)
                        .build();

                // Passing the old controller lets Fresco reuse it for the recycled view instead of
                // building a fresh one.
                controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setOldController(holder.sdvTherapistImage.getController())
                        .setAutoPlayAnimations(false)
                        .build();

                holder.sdvTherapistImage.setController(controller);
            } else {
                holder.sdvTherapistImage.setImageURI(thumbnailImageUrl);
            }
        } catch (Exception e) {
        }

        // Matching uses getId equality, not object identity, so a different instance with the same
        // id still shows as checked. If the list is null, the checkbox keeps its recycled state.
        if (selectedTherapistsList != null) {
            boolean isSelected = false;
            for (int i = 0; i < selectedTherapistsList.size(); i++) {
                if (data.getId().equals(selectedTherapistsList.get(i).getId())) {
                    isSelected = true;
                    break;
                }
            }

            if (isSelected)
                holder.cbSelectTherapist.setChecked(true);
            else
                holder.cbSelectTherapist.setChecked(false);
        }

        // Only gender values 1 and 2 pick a badge background; any other value leaves the
        // background the view already had.
        if (data.getGender() == 1) {
            //male
            holder.ctvItemTherapistName.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
        } else if (data.getGender() == 2) {
            //female
            holder.ctvItemTherapistName.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
        }

        holder.ctvItemTherapistName.setText(Utilities.getInitials(data.getFirstName(), data.getLastName()));
    }

    @Override
    public int getItemCount() {
        return serviceProviders != null ? serviceProviders.size() : 0;
    }

    @Override
    public void onClick(View v) {

        // Dispatch by view id. The thumbnail and badge open details; any other id means the row
        // itself, whose tag and checkbox are read below.
        switch (v.getId()) {
            case R.id.sdv_therapist_image:
            case R.id.tv_appt_therapist_name:
                serviceTherapistActionListener.onTherapistDetailsClicked((Therapist) v.getTag());
                break;

            default:
                CheckBox cb = (CheckBox) v.findViewById(R.id.cb_li_therapist_filter);
                Therapist clickedTherapist = (Therapist) v.getTag();
                // Deselecting removes only the first entry with the same id and calls no listener.
                // Selecting appends the Therapist and calls onServiceTherapistSelected.
                if (cb.isChecked()) {
                    cb.setChecked(false);
                    if (selectedTherapistsList != null) {
                        for (Therapist therapist : selectedTherapistsList) {
                            if (clickedTherapist.getId().equals(therapist.getId())) {
                                selectedTherapistsList.remove(therapist);
                                // Breaking right after remove ends the for-each before its
                                // iterator advances again, which would otherwise throw
                                // ConcurrentModificationException.
                                break;
                            }
                        }
                    }
                } else {
                    cb.setChecked(true);
                    if (selectedTherapistsList == null)
                        selectedTherapistsList = new ArrayList<>(5);

                    selectedTherapistsList.add(clickedTherapist);
                    serviceTherapistActionListener.onServiceTherapistSelected(clickedTherapist);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Expects the CompoundButton to carry a Therapist tag. remove here relies on
        // Therapist.equals rather than on id matching.
        Therapist therapist = (Therapist) compoundButton.getTag();
        if (compoundButton.isChecked()) {
            if (selectedTherapistsList == null)
                selectedTherapistsList = new ArrayList<>(5);

            selectedTherapistsList.add(therapist);
        } else {
            if (selectedTherapistsList != null)
                selectedTherapistsList.remove(therapist);
        }
    }

    /**
     * Caches the four child views of list_item_therapist_filter so that binding skips repeated
     * lookups.
     */
    public class ServiceProviderVHolder extends RecyclerView.ViewHolder {

        CustomTextView ctvItemServiceProviderName;
        CustomTextView ctvItemTherapistName;
        SimpleDraweeView sdvTherapistImage;
        CheckBox cbSelectTherapist;

        public ServiceProviderVHolder(View itemView) {
            super(itemView);
            sdvTherapistImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_therapist_image);
            ctvItemServiceProviderName = (CustomTextView) itemView.findViewById(R.id.tv_li_therapist_name);
            ctvItemTherapistName = (CustomTextView) itemView.findViewById(R.id.tv_appt_therapist_name);
            cbSelectTherapist = (CheckBox) itemView.findViewById(R.id.cb_li_therapist_filter);
        }
    }

    /**
     * Implemented by the host Context. One method is called when a row becomes selected, the other
     * when the thumbnail or initials badge is tapped.
     */
    public interface ServiceTherapistActionListener {
        void onServiceTherapistSelected(Therapist therapist);

        void onTherapistDetailsClicked(Therapist therapist);
    }
}
