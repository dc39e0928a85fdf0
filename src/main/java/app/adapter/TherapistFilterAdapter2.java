/*
 * Lists therapists with check boxes for choosing a filter set, each row showing the full name,
 * gender-coloured initials and an avatar. The choice is kept in selectedTherapists, which is the
 * caller's list when one is given, and row taps change it in place. Tapping the avatar or initials
 * asks the hosting Context, which must implement TherapistFilterListener, for details. Tapping
 * anywhere else on the row toggles that row's box.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;

public class TherapistFilterAdapter2 extends RecyclerView.Adapter<TherapistFilterAdapter2.TherapistFilterViewHolder> implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    private List<Therapist> therapists;
    private ResizeOptions imageResize;
    private TherapistFilterListener listener;
    /**
     * If this is null at construction, a new list is created on the first selection, and from then
     * on the caller's reference no longer points to the list this adapter uses.
     */
    private ArrayList<Therapist> selectedTherapists;

    public TherapistFilterAdapter2(List<Therapist> therapists, ArrayList<Therapist> selectedTherapists, Context context) {
        this.therapists = therapists;
        this.selectedTherapists = selectedTherapists;
        // The Context must implement TherapistFilterListener, or construction throws
        // ClassCastException.
        this.listener = (TherapistFilterListener) context;
        int dimension = context.getResources().getDimensionPixelSize(R.dimen.background_size_initial);
        imageResize = new ResizeOptions(dimension, dimension);
    }

    @Override
    public void onBindViewHolder(TherapistFilterViewHolder viewHolder, int position) {

        Therapist therapist = therapists.get(position);
        // A null entry returns without touching the holder, so a recycled row keeps its earlier
        // content and listeners.
        if (therapist == null) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(therapist.getFirstName())) {
            builder.append(therapist.getFirstName());
            builder.append(" ");
        }
        if (!TextUtils.isEmpty(therapist.getLastName())) {
            builder.append(therapist.getLastName());
        }

        viewHolder.nameView.setText(builder.toString());
        // The row itself is the click target that toggles the box, and onClick finds the check box
        // inside it.
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.itemView.setTag(therapist);
        viewHolder.avatar.setOnClickListener(this);
        viewHolder.avatar.setTag(therapist);
        viewHolder.apptNameView.setOnClickListener(this);
        viewHolder.apptNameView.setTag(therapist);


        String imgUrl = therapist.getVanityUrl();
        // Loads the avatar as a progressive request at the resized size, or passes a null URL to
        // setImageURI. Any exception is caught and ignored.
        try {
            if (imgUrl != null) {
                AppLog.info("Image: " + position + ": " + imgUrl);
                ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl));
                requestBuilder.setProgressiveRenderingEnabled(true);
                requestBuilder.setLocalThumbnailPreviewsEnabled(false);
                requestBuilder.setResizeOptions(imageResize);
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(requestBuilder.build()).setOldController(viewHolder.avatar.getController()).setAutoPlayAnimations(false).build();
                viewHolder.avatar.setController(controller);
            } else {
                viewHolder.avatar.setImageURI(imgUrl);
            }
        } catch (Exception e) {

        }
        // The box is checked when any selected therapist has the same id. When the selection list
        // is null, the box keeps the state the recycled view already had.
        if(selectedTherapists != null){
            boolean found = false;
            for (Therapist ss : selectedTherapists) {
                if (therapist.getId().equals(ss.getId())) {
                    found = true;
                    break;
                }
            }
            if (found) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
        }

        // Gender codes other than 1 and 2 keep the previous background.
        if (therapist.getGender() == 1) {
            viewHolder.apptNameView.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
        } else if (therapist.getGender() == 2) {
            viewHolder.apptNameView.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
        }
        viewHolder.apptNameView.setText(CommonUtils.getInitials(therapist.getFirstName(), therapist.getLastName()));
    }

    @Override
    public TherapistFilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_therapist_filter, null);
        return new TherapistFilterViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return therapists != null ? therapists.size() : 0;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Adds the therapist when the box is checked. On uncheck, List.remove(Object) removes the
        // first element equal to the tagged object, which differs from the id-based match that
        // onClick uses.
        Therapist therapist = (Therapist)buttonView.getTag();
        if(buttonView.isChecked()){
            if(selectedTherapists == null){
                selectedTherapists = new ArrayList<>(5);
            }
            selectedTherapists.add(therapist);
        } else {
            if(selectedTherapists != null){
                selectedTherapists.remove(therapist);
            }
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The avatar and initials open details. Any other view is treated as a row, and it must
        // contain cb_li_therapist_filter.
        if(id == R.id.sdv_therapist_image || id == R.id.tv_appt_therapist_name){
            listener.onTherapistDetails((Therapist) v.getTag());
        } else {
            CheckBox c = (CheckBox) v.findViewById(R.id.cb_li_therapist_filter);
            Therapist therapist = (Therapist)v.getTag();
            if(c.isChecked()){
                c.setChecked(false);
                if(selectedTherapists != null){
                    // The removal inside the for-each loop is followed at once by break, so the
                    // iterator is not used after the list has changed.
                    for(Therapist t : selectedTherapists){
                        if(therapist.getId().equals(t.getId())){
                            selectedTherapists.remove(t);
                            break;
                        }
                    }
                }
            } else {
                c.setChecked(true);
                if(selectedTherapists == null){
                    selectedTherapists = new ArrayList<>(5);
                }
                selectedTherapists.add(therapist);
                // Only a newly checked therapist is reported to the listener; unchecking changes
                // the list without a callback.
                listener.onTherapistSelected(therapist);
            }
        }
    }

    public interface TherapistFilterListener {
        void onTherapistSelected(Therapist therapist);
        void onTherapistDetails(Therapist therapist);
    }

    /**
     * Looks up the row's views once per holder.
     */
    public class TherapistFilterViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        CustomTextView nameView;
        CustomTextView asLabel;
        CustomTextView apptNameView;
        SimpleDraweeView avatar;
        View itemLayout;
        View providerLayout;

        public TherapistFilterViewHolder(View view) {
            super(view);
            avatar = (SimpleDraweeView) view.findViewById(R.id.sdv_therapist_image);
            asLabel = (CustomTextView) view.findViewById(R.id.tv_li_therapist_as);
            nameView = (CustomTextView) view.findViewById(R.id.tv_li_therapist_name);
            apptNameView = (CustomTextView) view.findViewById(R.id.tv_appt_therapist_name);
            checkBox = (CheckBox) view.findViewById(R.id.cb_li_therapist_filter);
            itemLayout = view.findViewById(R.id.ll_li_therapist);
            providerLayout = view.findViewById(R.id.ll_item_service_provider);
        }


    }

}
