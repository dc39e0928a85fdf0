/*
 * Lists therapists, each with a name, an initials badge whose background follows gender, an
 * optional photo loaded through Fresco, and a check box showing membership in selectedTherapists.
 * The adapter is the click handler for every row, photo and badge. A click on the photo or badge
 * asks the listener for info; any other row click toggles the check box and updates
 * selectedTherapists, which is created on the first selection if null. Each clickable view carries
 * its Therapist as a tag set at bind time, and onClick reads it back. The constructor casts the
 * Context to TherapistFilterListener.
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

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TherapistFilterAdapter extends RecyclerView.Adapter<TherapistFilterAdapter.TherapistViewHolder>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * May be null, in which case getItemCount returns 0.
     */
    private List<Therapist> therapists;

    /**
     * Matched by getId in onBindViewHolder and onClick, but by the Therapist object itself in
     * onCheckedChanged.
     */
    private ArrayList<Therapist> selectedTherapists;

    private TherapistFilterListener listener;

    /**
     * Square decode size taken from a dimension resource and applied to every photo request.
     */
    private ResizeOptions imageResize;

    public TherapistFilterAdapter(List<Therapist> therapists, ArrayList<Therapist> selectedTherapists, Context context) {
        this.therapists = therapists;
        this.selectedTherapists = selectedTherapists;
        // Throws ClassCastException unless the context implements TherapistFilterListener.
        this.listener = (TherapistFilterListener) context;

        int size = context.getResources().getDimensionPixelSize(R.dimen.background_size_initial);
        imageResize = new ResizeOptions(size, size);
    }


    @Override
    public TherapistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_therapist_filter, parent, false);
        return new TherapistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TherapistViewHolder holder, final int position) {

        Therapist therapist = therapists.get(position);
        // A null entry leaves the recycled views exactly as they were.
        if (therapist == null) return;

        // A first name is followed by a space; a last name is appended with none. So only a last
        // name gives no leading space, and only a first name leaves a trailing space.
        final StringBuilder displayName = new StringBuilder();
        if (!TextUtils.isEmpty(therapist.getFirstName())) {
            displayName.append(therapist.getFirstName());
            displayName.append(" ");
        }

        if ((!TextUtils.isEmpty(therapist.getLastName()))) {
            displayName.append(therapist.getLastName());
        }
        holder.name.setText(displayName.toString());
        // The tags let the single shared onClick tell which therapist was clicked.
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(therapist);

        holder.image.setOnClickListener(this);
        holder.image.setTag(therapist);

        holder.apptName.setOnClickListener(this);
        holder.apptName.setTag(therapist);

        String vanityUrl = therapist.getVanityUrl();

        try {
            // A non-null URL builds a progressive request resized to imageResize. A null URL is
            // passed to setImageURI, the same reset call used in the catch block.
            if (vanityUrl != null) {
                AppLog.info("Image: " + position + ": " + vanityUrl);

                ImageRequestBuilder requestBuilder = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(vanityUrl));
                requestBuilder.setProgressiveRenderingEnabled(true);
                requestBuilder.setLocalThumbnailPreviewsEnabled(false);
                requestBuilder.setResizeOptions(imageResize);

                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(requestBuilder.build())
                        .setOldController(holder.image.getController())
                        .setAutoPlayAnimations(false)
                        .build();
                holder.image.setController(controller);
            } else {
                holder.image.setImageURI(vanityUrl);
            }


        } catch (Exception e) {
            AppLog.info("Image failed: " + position + ": " + e);
            holder.image.setImageURI((String) null);
        }

        // When selectedTherapists is null, the check box keeps whatever state the recycled view
        // had.
        if (selectedTherapists != null) {
            boolean selectedFlag = false;
            for (int i = 0; i < selectedTherapists.size(); i++) {
                // getId must not return null here, because equals is called on it.
                if (therapist.getId().equals(selectedTherapists.get(i).getId())) {
                    selectedFlag = true;
                    break;
                }
            }

            if (selectedFlag) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        }

        // Gender 1 and 2 pick the male and female backgrounds; any other value clears the background.
        if (therapist.getGender() == 1) {
            holder.apptName.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
        } else if (therapist.getGender() == 2) {

            holder.apptName.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
        } else {
            holder.apptName.setBackgroundResource(0);
        }

        holder.apptName.setText(CommonUtils.getInitials(therapist.getFirstName(), therapist.getLastName()));
    }

    @Override
    public int getItemCount() {
        return therapists != null ? therapists.size() : 0;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The therapist comes from the button's tag. A check appends it, creating the list if
        // needed; an uncheck removes it using equals.
        Therapist therapist = (Therapist) buttonView.getTag();
        if (buttonView.isChecked()) {

            if (selectedTherapists == null) {
                selectedTherapists = new ArrayList<>(5);
            }
            selectedTherapists.add(therapist);

        } else {
            if (selectedTherapists != null) {
                selectedTherapists.remove(therapist);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The photo and badge ids take the info path; any other clicked view is treated as a whole
        // row.
        if (id == R.id.sdv_therapist_image || id == R.id.tv_appt_therapist_name) {
            listener.onTherapistInfoClick((Therapist) v.getTag());
            return;
        }

        // The check box is looked up inside the clicked row view.
        CheckBox cb = v.findViewById(R.id.cb_li_therapist_filter);
        Therapist therapist = (Therapist) v.getTag();
        // Unchecking removes the first entry with the same id. The loop breaks right after remove,
        // because advancing the iterator after a list removal would throw
        // ConcurrentModificationException. The listener is not told about the deselection.
        if (cb.isChecked()) {
            cb.setChecked(false);
            if (selectedTherapists != null) {
                Iterator<Therapist> iterator = selectedTherapists.iterator();
                while (iterator.hasNext()) {
                    Therapist item = iterator.next();
                    if (therapist.getId().equals(item.getId())) {
                        selectedTherapists.remove(item);
                        break;
                    }
                }
            }
        } else {
            cb.setChecked(true);

            if (selectedTherapists == null) {
                selectedTherapists = new ArrayList<>(5);
            }
            // Nothing checks for an existing entry before adding, and only a selection notifies
            // the listener.
            selectedTherapists.add(therapist);

            listener.onTherapistSelected(therapist);
        }

    }

    /**
     * Holds the photo, full name, initials badge and check box views, looked up once per inflated
     * row.
     */
    public class TherapistViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;
        CustomTextView name;
        CustomTextView apptName;
        CheckBox checkBox;

        public TherapistViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.sdv_therapist_image);
            name = itemView.findViewById(R.id.tv_li_therapist_name);
            apptName = itemView.findViewById(R.id.tv_appt_therapist_name);
            checkBox = itemView.findViewById(R.id.cb_li_therapist_filter);

        }
    }

    /**
     * onTherapistSelected fires only on check via a row click; onTherapistInfoClick fires for
     * photo and badge clicks.
     */
    public interface TherapistFilterListener {
        void onTherapistSelected(Therapist therapist);
        void onTherapistInfoClick(Therapist therapist);
    }
}
