/*
 * Shows a list of Therapist rows in a RecyclerView, where one row at a time is marked as selected,
 * and passes taps to the hosting Context. onBindViewHolder fills each recycled holder from its
 * list entry and tags every clickable view with that Therapist, so the single onClick handler can
 * get the row's data back from the tapped view. Selection is stored in each Therapist's selected
 * flag. notifyItemChanged clears that flag on every entry, marks the chosen one and rebinds all
 * rows. Avatars load through Fresco at one square size taken from a dimension resource.
 */
package com.cytevik.mpos.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

import java.util.List;

public class TherapistListAdapter extends RecyclerView.Adapter<TherapistListAdapter.ServiceProviderVHolder>
        implements View.OnClickListener {

    private ViewHolderClickListener mClickListener;

    private List<Therapist> serviceProviders;
    private Context context;
    /**
     * Square decode size shared by every avatar request. For example, a 96px dimension gives
     * 96x96, so Fresco downsamples larger images before showing them.
     */
    private ResizeOptions resizeOptions;

    public TherapistListAdapter(List<Therapist> serviceProviders, Context context) {
        this.serviceProviders = serviceProviders;
        this.context = context;
        // The hosting Context must implement ViewHolderClickListener, or this cast throws
        // ClassCastException while the adapter is being constructed.
        mClickListener = (ViewHolderClickListener) context;
        int imageSize = context.getResources().getDimensionPixelSize(R.dimen.background_size_initial);
        resizeOptions = new ResizeOptions(imageSize, imageSize);
    }

    @Override
    public TherapistListAdapter.ServiceProviderVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed to inflate, the layout_ attributes on the XML root are not turned
        // into LayoutParams.
        @SuppressLint("InflateParams")
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_service_therapist, null);
        return new ServiceProviderVHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TherapistListAdapter.ServiceProviderVHolder holder, final int position) {
        // A null entry returns early, so the recycled holder keeps showing whatever it displayed
        // last.
        final Therapist serviceProviderDO = serviceProviders.get(position);
        if (serviceProviderDO == null)
            return;
        // Builds "First Last". With only a first name the result keeps a trailing space (for
        // example "Ann "), with only a last name it is just that name, and with neither it is
        // empty.
        StringBuilder employeeName = new StringBuilder();
        if (!TextUtils.isEmpty(serviceProviderDO.getFirstName())) {
            employeeName.append(serviceProviderDO.getFirstName());
            employeeName.append(" ");
        }
        if (!TextUtils.isEmpty(serviceProviderDO.getLastName())) {
            employeeName.append(serviceProviderDO.getLastName());
        }
        holder.ctvItemServiceProviderName.setText(employeeName.toString());
        holder.ctvItemServiceProviderName.setOnClickListener(this);
        // onClick gets no position, so each clickable view carries this Therapist as its tag and
        // the handler reads the row's data back through getTag().
        holder.ctvItemServiceProviderName.setTag(serviceProviderDO);
        holder.llTherapist.setOnClickListener(this);
        holder.llTherapist.setTag(serviceProviderDO);
        holder.llTherapistItem.setOnClickListener(this);
        holder.llTherapistItem.setTag(serviceProviderDO);
        holder.ctvItemTherapistName.setOnClickListener(this);
        holder.ctvItemTherapistName.setTag(serviceProviderDO);
        holder.sdvTherapistImage.setOnClickListener(this);
        holder.sdvTherapistImage.setTag(serviceProviderDO);
        // The selected branch sets black text colours. An unselected row restores the layout's
        // text colours and changes the check icon.
        if (serviceProviderDO.isSelected()) {
            holder.ctvItemServiceProviderName.setTextColor(Color.BLACK);
            holder.ctvAvailabilityStatus.setTextColor(Color.BLACK);
            holder.ctvCheckMark.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check));
        } else {
            // Holders are recycled, so the colours captured at creation must be put back here.
            // Without this, a row bound after a selected one would keep the black text.
            holder.ctvItemServiceProviderName.setTextColor(holder.defaultNameColors);
            holder.ctvAvailabilityStatus.setTextColor(holder.defaultStatusColors);
            holder.ctvCheckMark.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_uncheck));
        }
        // Gender: 1 = male, 2 = female
        if (serviceProviderDO.getGender() == 1) {
            holder.ctvItemTherapistName.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
        } else if (serviceProviderDO.getGender() == 2) {
            holder.ctvItemTherapistName.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
        } else {
            // Other gender values restore the badge background captured in the holder, which
            // undoes a male or female drawable left from an earlier bind.
            holder.ctvItemTherapistName.setBackground(holder.defaultBadgeBackground);
        }
        holder.ctvItemTherapistName.setText(Utilities.getInitials(serviceProviderDO.getFirstName(), serviceProviderDO.getLastName()));

        String smallSizeImageUrl = serviceProviderDO.getVanityImageUrlPx100();

        try {
            // A non-null URL builds a resized, non-progressive request. Passing the old controller
            // lets Fresco reuse it for this recycled view.
            if (smallSizeImageUrl != null) {
                Trace.d("Image: " + position + ": " + smallSizeImageUrl);
                ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(smallSizeImageUrl));
                imageRequestBuilder.setProgressiveRenderingEnabled(false);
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
                // With no URL the image is cleared, so a recycled row does not keep the previous
                // therapist's avatar.
                holder.sdvTherapistImage.setImageURI(smallSizeImageUrl);
            }
        } catch (Exception e) {

        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return serviceProviders != null ? serviceProviders.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Taps on the row, its layouts and the name select the therapist, while taps on the
        // initials badge and the avatar ask for details. Any other id matches no case and nothing
        // is reported.
        switch (v.getId()) {
            case R.id.rl_item_service_provider_rv:
            case R.id.ll_item_service_provider:
            case R.id.ll_li_therapist:
            case R.id.tv_li_therapist_name:
                mClickListener.onServiceTherapistSelected((Therapist) v.getTag());
                break;
            case R.id.tv_appt_therapist_name:
            case R.id.sdv_therapist_image:
                mClickListener.onEmployeeDetailsClicked((Therapist) v.getTag());
                break;

        }
    }

    /**
     * Looks up the row's views once. It also records the name and status text colours and the
     * badge background as inflated, so that binding can restore them after a selected or gendered
     * row.
     */
    public class ServiceProviderVHolder extends RecyclerView.ViewHolder {
        CustomTextView ctvItemServiceProviderName, ctvAvailabilityStatus, ctvItemTherapistName;
        View llTherapist, llTherapistItem;
        SimpleDraweeView sdvTherapistImage;
        ImageView ctvCheckMark;
        LinearLayout llStars;
        ColorStateList defaultNameColors, defaultStatusColors;
        Drawable defaultBadgeBackground;

        public ServiceProviderVHolder(View view) {
            super(view);
            sdvTherapistImage = (SimpleDraweeView) view.findViewById(R.id.sdv_therapist_image);
            ctvAvailabilityStatus = (CustomTextView) view.findViewById(R.id.tv_li_therapist_as);
            ctvItemServiceProviderName = (CustomTextView) view.findViewById(R.id.tv_li_therapist_name);
            ctvItemTherapistName = (CustomTextView) view.findViewById(R.id.tv_appt_therapist_name);
            ctvCheckMark = (ImageView) view.findViewById(R.id.ctv_li_therapist_check);
            llStars = (LinearLayout) view.findViewById(R.id.ll_item_service_provider_stars);
            llTherapist = view.findViewById(R.id.ll_li_therapist);
            llTherapistItem = view.findViewById(R.id.ll_item_service_provider);
            defaultNameColors = ctvItemServiceProviderName.getTextColors();
            defaultStatusColors = ctvAvailabilityStatus.getTextColors();
            defaultBadgeBackground = ctvItemTherapistName.getBackground();

        }

    }

    /**
     * Implemented by the hosting Context. Each method receives the Therapist tagged on the tapped
     * view.
     */
    public interface ViewHolderClickListener {
        void onServiceTherapistSelected(Therapist therapist);

        void onEmployeeDetailsClicked(Therapist therapist);
    }

    /**
     * Clears the flag on every entry, then marks the passed object when its id matches an entry.
     * Because the flag is set on the argument itself, the row shows as selected only when the
     * argument is the same instance the list holds. For entries A (id 1) and B (id 2) with B
     * passed, both end false and then B is set true. notifyDataSetChanged then rebinds every row,
     * so the previous choice loses its check mark.
     */
    public void notifyItemChanged(Therapist selectedServiceProvider) {
        for (Therapist serviceProviderDO : serviceProviders) {
            if (selectedServiceProvider.getId().equals(serviceProviderDO.getId())) {
                serviceProviderDO.setSelected(false);
                selectedServiceProvider.setSelected(true);
            } else {
                serviceProviderDO.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }
}
