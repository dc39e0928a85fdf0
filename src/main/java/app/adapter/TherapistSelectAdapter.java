/*
 * Lists therapists as selectable rows with the full name, gender-coloured initials, an avatar and
 * a check icon driven by each Therapist's selected flag. The hosting Context must implement
 * TherapistSelectListener. Taps on the avatar or initials ask for details, and taps on the name or
 * row layouts report a selection. Selection state lives on the Therapist objects themselves;
 * selectTherapist rewrites the flags across the list and rebinds every row, so the icons and
 * colours follow.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;

import java.util.List;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;

public class TherapistSelectAdapter extends RecyclerView.Adapter<TherapistSelectAdapter.TherapistSelectViewHolder> implements View.OnClickListener {
    private List<Therapist> therapists;
    private Context context;
    private ResizeOptions imageResize;
    private TherapistSelectListener listener;

    public TherapistSelectAdapter(List<Therapist> therapists, Context context) {
        this.therapists = therapists;
        this.context = context;
        // The cast happens at construction, so a Context without TherapistSelectListener throws
        // ClassCastException here.
        this.listener = (TherapistSelectListener) context;
        // Image requests ask for decoding at this square size in pixels.
        int dimension = context.getResources().getDimensionPixelSize(R.dimen.background_size_initial);
        imageResize = new ResizeOptions(dimension, dimension);
    }

    /**
     * Clears every flag and sets the flag of the list element whose id matches the argument's.
     */
    public void selectTherapist(Therapist therapist) {
        // Unlike onBindViewHolder, this loop does not skip null entries. A null element, or a null
        // id on the argument, throws NullPointerException.
        for (Therapist e : therapists) {
            if (therapist.getId().equals(e.getId())) {
                // Clear first, then set, so the matching element ends up selected.
                e.setSelected(false);
                e.setSelected(true);
            } else {
                e.setSelected(false);
            }
        }
        // Every row is rebound because the old and new selected rows can be anywhere in the list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TherapistSelectViewHolder viewHolder, int i) {

        Therapist employee = therapists.get(i);
        // A null entry returns without resetting the holder, so a recycled row keeps its previous
        // text, tags and listeners.
        if (employee == null) {
            return;
        }

        // Example: "Mia" and "Ross" give "Mia Ross". A missing last name leaves "Mia " with a
        // trailing space.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(employee.getFirstName())) {
            builder.append(employee.getFirstName());
            builder.append(" ");
        }
        if (!TextUtils.isEmpty(employee.getLastName())) {
            builder.append(employee.getLastName());
        }

        viewHolder.nameView.setText(builder.toString());
        // Each tappable view carries the Therapist as its tag for onClick. The tag is reset on
        // every bind because holders are reused.
        viewHolder.nameView.setOnClickListener(this);
        viewHolder.nameView.setTag(employee);
        viewHolder.itemLayout.setOnClickListener(this);
        viewHolder.itemLayout.setTag(employee);
        viewHolder.providerLayout.setOnClickListener(this);
        viewHolder.providerLayout.setTag(employee);
        viewHolder.apptNameView.setOnClickListener(this);
        viewHolder.apptNameView.setTag(employee);

        viewHolder.avatar.setOnClickListener(this);
        viewHolder.avatar.setTag(employee);

        // Selected rows use black. Unselected rows get back the layout's original colours.
        if(employee.isSelected()){
            viewHolder.nameView.setTextColor(Color.BLACK);
            viewHolder.asLabel.setTextColor(Color.BLACK);
            viewHolder.checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.green_checkmark_icon));
        } else {
            viewHolder.nameView.setTextColor(viewHolder.nameColors);
            viewHolder.asLabel.setTextColor(viewHolder.asLabelColors);
            viewHolder.checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.unselect_icon));
        }

        // Codes other than 1 and 2 leave the recycled view's background unchanged.
        if (employee.getGender() == 1) {
            viewHolder.apptNameView.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
        } else if (employee.getGender() == 2) {
            viewHolder.apptNameView.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
        }
        viewHolder.apptNameView.setText(CommonUtils.getInitials(employee.getFirstName(), employee.getLastName()));

        String imgUrl = employee.getVanityUrl();
        try {
            if (imgUrl != null) {
                AppLog.info("Image: " + i + ": " + imgUrl);
                ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl));
                // Progressive rendering is off in this list, so the avatar appears only once it is
                // fully decoded.
                requestBuilder.setProgressiveRenderingEnabled(false);
                requestBuilder.setLocalThumbnailPreviewsEnabled(false);
                requestBuilder.setResizeOptions(imageResize);
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(requestBuilder.build()).setOldController(viewHolder.avatar.getController()).setAutoPlayAnimations(false).build();
                viewHolder.avatar.setController(controller);
            } else {
                // A null URL is handed to setImageURI. Exceptions from either branch are caught
                // and ignored.
                viewHolder.avatar.setImageURI(imgUrl);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public TherapistSelectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Because the parent is null, the layout_* attributes on the layout root are not applied.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_service_therapist, null);
        return new TherapistSelectViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return therapists != null ? therapists.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by resource id, and ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.sdv_therapist_image:
            case R.id.tv_appt_therapist_name:
                listener.onTherapistDetails((Therapist) v.getTag());
                break;
            case R.id.tv_li_therapist_name:
            case R.id.ll_item_service_provider:
            case R.id.ll_li_therapist:
            case R.id.rl_item_service_provider_rv:
                listener.onTherapistSelected((Therapist) v.getTag());
                break;
        }
    }

    public interface TherapistSelectListener {
        void onTherapistDetails(Therapist therapist);

        void onTherapistSelected(Therapist therapist);
    }

    public class TherapistSelectViewHolder extends RecyclerView.ViewHolder {
        CustomTextView nameView;
        CustomTextView asLabel;
        CustomTextView apptNameView;
        LinearLayout starsLayout;
        SimpleDraweeView avatar;
        ImageView checkIcon;
        View itemLayout;
        View providerLayout;
        /**
         * Read from the freshly inflated views, before any bind can change them.
         */
        ColorStateList nameColors;
        ColorStateList asLabelColors;

        public TherapistSelectViewHolder(View view) {
            super(view);
            avatar = (SimpleDraweeView) view.findViewById(R.id.sdv_therapist_image);
            asLabel = (CustomTextView) view.findViewById(R.id.tv_li_therapist_as);
            nameView = (CustomTextView) view.findViewById(R.id.tv_li_therapist_name);
            apptNameView = (CustomTextView) view.findViewById(R.id.tv_appt_therapist_name);
            checkIcon = (ImageView) view.findViewById(R.id.ctv_li_therapist_check);
            starsLayout = (LinearLayout) view.findViewById(R.id.ll_item_service_provider_stars);
            itemLayout = view.findViewById(R.id.ll_li_therapist);
            providerLayout = view.findViewById(R.id.ll_item_service_provider);
            nameColors = nameView.getTextColors();
            asLabelColors = asLabel.getTextColors();
        }
    }

}
