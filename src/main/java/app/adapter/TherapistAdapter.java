/*
 * Lists employees as provider rows showing the full name, gender-coloured initials, a remotely
 * loaded avatar and a check icon that follows each employee's selected flag. Taps go to the
 * hosting Context, which must implement TherapistActionListener. Taps on the avatar or initials
 * ask for details, and taps on the name or row layouts report a choice. selectTherapist moves the
 * selection by rewriting the flags on the shared Employee objects and then rebinding every row.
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
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;

import java.util.List;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;

public class TherapistAdapter extends RecyclerView.Adapter<TherapistAdapter.TherapistViewHolder> implements View.OnClickListener {
    /**
     * Shared with the caller, and selectTherapist changes flags on these same objects.
     */
    private List<Employee> therapists;
    private Context context;
    private ResizeOptions imageResize;
    private TherapistActionListener listener;

    public TherapistAdapter(List<Employee> therapists, Context context) {
        this.therapists = therapists;
        this.context = context;
        // Casting here means that a Context which does not implement TherapistActionListener fails
        // with ClassCastException when the adapter is built.
        this.listener = (TherapistActionListener) context;
        // Image requests ask for decoding at this square size in pixels.
        int dimension = context.getResources().getDimensionPixelSize(R.dimen.background_size_initial);
        imageResize = new ResizeOptions(dimension, dimension);
    }

    /**
     * Clears the flag of every non-null element, then sets the flag of the list element with the argument's id, if any.
     * This works even when the argument is a separate object with that id. A
     * null argument id throws.
     */
    public void selectTherapist(Employee therapist) {
        // Matching is by id, so several elements that share the argument's id would all end up
        // selected.
        for (Employee e : therapists) {
            if (e == null) {
                continue;
            }
            if (therapist.getId().equals(e.getId())) {
                e.setSelected(false);
                e.setSelected(true);
            } else {
                e.setSelected(false);
            }
        }
        // A full rebind is needed because the previously selected row and the newly selected row
        // can be anywhere in the list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TherapistViewHolder viewHolder, int i) {

        Employee employee = therapists.get(i);
        // A null entry is cleared and made inert without binding.
        if (employee == null) {
            viewHolder.nameView.setText("");
            viewHolder.apptNameView.setText("");
            viewHolder.nameView.setOnClickListener(null);
            viewHolder.itemLayout.setOnClickListener(null);
            viewHolder.providerLayout.setOnClickListener(null);
            viewHolder.apptNameView.setOnClickListener(null);
            viewHolder.avatar.setOnClickListener(null);
            return;
        }

        // Example: first "Ana" and last "Lee" give "Ana Lee". First "Ana" with an empty last name
        // gives "Ana " with a trailing space. An empty first name gives just "Lee".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(employee.getFirstName())) {
            builder.append(employee.getFirstName());
            builder.append(" ");
        }
        if (!TextUtils.isEmpty(employee.getLastName())) {
            builder.append(employee.getLastName());
        }

        viewHolder.nameView.setText(builder.toString());
        // Each clickable view carries the Employee as its tag, and onClick reads it back. The tag
        // must be set on every bind because holders are recycled.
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

        // Selected rows use black text. Unselected rows get back the colours the views had when
        // the row was created.
        if(employee.isSelected()){
            viewHolder.nameView.setTextColor(Color.BLACK);
            viewHolder.asLabel.setTextColor(Color.BLACK);
            viewHolder.checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.green_checkmark_icon));
        } else {
            viewHolder.nameView.setTextColor(viewHolder.nameDefaultColors);
            viewHolder.asLabel.setTextColor(viewHolder.asLabelDefaultColors);
            viewHolder.checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.unselect_icon));
        }

        // Only the codes 1 and 2 set a background; any other value leaves whatever background the
        // recycled view already had.
        if (employee.getGender() == 1) {
            viewHolder.apptNameView.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
        } else if (employee.getGender() == 2) {
            viewHolder.apptNameView.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
        }
        viewHolder.apptNameView.setText(CommonUtils.getInitials(employee.getFirstName(), employee.getLastName()));

        // A non-null URL builds a progressive, resized image request that reuses the avatar's old
        // controller, and a null URL is passed to setImageURI instead. Any exception here is
        // caught and ignored, leaving the avatar as it was.
        String imgUrl = employee.getVanityImageUrlValue();
        try {
            if (imgUrl != null) {
                AppLog.info("Image: " + i + ": " + imgUrl);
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
    }

    @Override
    public TherapistViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Because the parent is null, the layout_* attributes on the row's root are not applied.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_service_therapist, null);
        return new TherapistViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return therapists != null ? therapists.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by resource id. The avatar and initials open details, the name and
        // row layouts report a choice, and any other id is ignored.
        switch (v.getId()) {
            case R.id.sdv_therapist_image:
            case R.id.tv_appt_therapist_name:
                listener.onTherapistDetails((Employee) v.getTag());
                break;
            case R.id.tv_li_therapist_name:
            case R.id.ll_item_service_provider:
            case R.id.ll_li_therapist:
            case R.id.rl_item_service_provider_rv:
                listener.onTherapistClicked((Employee) v.getTag());
                break;
        }
    }

    public interface TherapistActionListener {
        void onTherapistDetails(Employee guest);

        void onTherapistClicked(Employee guest);
    }

    /**
     * Looks up the row's views once per holder, so binding does no view searches.
     */
    public class TherapistViewHolder extends RecyclerView.ViewHolder {
        CustomTextView nameView;
        CustomTextView asLabel;
        CustomTextView apptNameView;
        LinearLayout starsLayout;
        SimpleDraweeView avatar;
        ImageView checkIcon;
        View itemLayout;
        View providerLayout;
        /**
         * Captured from the freshly inflated layout, before any bind can turn the text black.
         */
        ColorStateList nameDefaultColors;
        ColorStateList asLabelDefaultColors;

        public TherapistViewHolder(View view) {
            super(view);
            avatar = (SimpleDraweeView) view.findViewById(R.id.sdv_therapist_image);
            asLabel = (CustomTextView) view.findViewById(R.id.tv_li_therapist_as);
            nameView = (CustomTextView) view.findViewById(R.id.tv_li_therapist_name);
            apptNameView = (CustomTextView) view.findViewById(R.id.tv_appt_therapist_name);
            checkIcon = (ImageView) view.findViewById(R.id.ctv_li_therapist_check);
            starsLayout = (LinearLayout) view.findViewById(R.id.ll_item_service_provider_stars);
            itemLayout = view.findViewById(R.id.ll_li_therapist);
            providerLayout = view.findViewById(R.id.ll_item_service_provider);
            nameDefaultColors = nameView.getTextColors();
            asLabelDefaultColors = asLabel.getTextColors();
        }
    }

}
