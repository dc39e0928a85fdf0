/*
 * Shows employees in a RecyclerView as rows with a full name, an initials badge, a check mark and
 * a photo loaded through Fresco, and reports taps to the host. The constructor casts the given
 * Context to ViewHolderClickListener, so the host must implement that interface or construction
 * throws ClassCastException. Binding puts the row's Employee into the tag of each clickable view
 * and registers the adapter as their click listener. onClick reads that tag back and chooses a
 * callback by view id. Selection is a flag on the Employee objects in the shared list, and
 * notifyItemChanged(Employee) rewrites those flags and then redraws every row.
 */
package com.cytevik.mpos.ui.adapter;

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

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

public class EmployeeListAdapter extends RecyclerView.Adapter<EmployeeListAdapter.EmployeeVHolder>
        implements View.OnClickListener {

    /**
     * The caller's own list, assigned without copying, so later changes to it appear after a
     * notify call. It may be null, in which case getItemCount reports zero, and it may hold null
     * entries.
     */
    private List<Employee> employeeList;
    private ViewHolderClickListener mClickListener;
    private Context context;
    /**
     * Square target size taken from background_size_initial and built once in the constructor.
     * Every image request reuses it, so Fresco decodes each photo at that pixel size instead of at
     * full size.
     */
    private ResizeOptions resizeOptions;

    public EmployeeListAdapter(List<Employee> serviceList, Context context) {
        this.employeeList = serviceList;
        mClickListener = (ViewHolderClickListener) context;
        this.context = context;
        int widthHeight = context.getResources().getDimensionPixelSize(R.dimen.background_size_initial);
        resizeOptions = new ResizeOptions(widthHeight, widthHeight);
    }

    @Override
    public EmployeeVHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_service_therapist, null);
        return new EmployeeVHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(EmployeeVHolder holder, int position) {
        // Null entries are allowed in the list. Their rows are cleared and made inert without binding.
        final Employee employee = employeeList.get(position);
        if (employee == null) {
            holder.ctvItemServiceProviderName.setText("");
            holder.ctvItemTherapistName.setText("");
            holder.ctvItemServiceProviderName.setOnClickListener(null);
            holder.llTherapist.setOnClickListener(null);
            holder.llTherapistItem.setOnClickListener(null);
            holder.ctvItemTherapistName.setOnClickListener(null);
            holder.sdvTherapistImage.setOnClickListener(null);
            return;
        }
        // Builds first name, space, last name, skipping empty parts. For example "Ana" and "Lee"
        // give "Ana Lee", a first name alone gives "Ana " with a trailing space, a last name alone
        // gives "Lee", and two empty names give "".
        StringBuilder nameBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(employee.getFirstName())) {
            nameBuilder.append(employee.getFirstName()).append(" ");
        }
        if (!TextUtils.isEmpty(employee.getLastName())) {
            nameBuilder.append(employee.getLastName());
        }
        holder.ctvItemServiceProviderName.setText(nameBuilder.toString());
        // Every bind sets both the listener and the tag on each clickable view, because a recycled
        // holder would otherwise still carry the previous row's Employee and a tap would report
        // the wrong person.
        holder.ctvItemServiceProviderName.setOnClickListener(this);
        holder.ctvItemServiceProviderName.setTag(employee);
        holder.llTherapist.setOnClickListener(this);
        holder.llTherapist.setTag(employee);
        holder.llTherapistItem.setOnClickListener(this);
        holder.llTherapistItem.setTag(employee);
        holder.ctvItemTherapistName.setOnClickListener(this);
        holder.ctvItemTherapistName.setTag(employee);
        holder.sdvTherapistImage.setOnClickListener(this);
        holder.sdvTherapistImage.setTag(employee);

        // Unselected rows restore the text colors the holder captured from the layout. Without
        // that, a recycled holder last bound to a selected employee would keep black text.
        if (employee.isSelected()) {
            holder.ctvItemServiceProviderName.setTextColor(Color.BLACK);
            holder.ctvAvailabilityStatus.setTextColor(Color.BLACK);
            holder.ctvCheckMark.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check));
        } else {
            holder.ctvItemServiceProviderName.setTextColor(holder.nameColors);
            holder.ctvAvailabilityStatus.setTextColor(holder.availabilityColors);
            holder.ctvCheckMark.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_uncheck));
        }
        // Gender 1 and 2 each pick a badge background. Any other value sets none, so the badge
        // keeps the background it already had.
        if (employee.getGender() == 1) {
            holder.ctvItemTherapistName.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
        } else if (employee.getGender() == 2) {
            holder.ctvItemTherapistName.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
        }

        holder.ctvItemTherapistName.setText(Utilities.getInitials(employee.getFirstName(), employee.getLastName()));

        String imageUrl = employee.getVanityImageUrlPx100();
        try {
            // A non-null URL gets a request with progressive rendering on, auto-rotation off and
            // the shared resize size. Passing the view's current controller as the old one lets
            // Fresco reuse it when the holder is recycled.
            if (imageUrl != null) {
                Trace.d("Image: " + position + ": " + imageUrl);
                final ImageRequestBuilder builder =
                        ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl));
                builder.setProgressiveRenderingEnabled(true);
                builder.setAutoRotateEnabled(false);
                builder.setResizeOptions(resizeOptions);

                AbstractDraweeController controller =
                        Fresco.newDraweeControllerBuilder()
                                .setImageRequest(builder.build())
                                .setOldController(holder.sdvTherapistImage.getController())
                                .setAutoPlayAnimations(false)
                                .build();

                holder.sdvTherapistImage.setController(controller);
            } else {
                // A null URL goes to setImageURI as null, which clears the image request, so a
                // recycled row does not keep the previous employee's photo.
                holder.sdvTherapistImage.setImageURI(imageUrl);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return employeeList != null ? employeeList.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // The name, the row containers and ll_li_therapist select the employee. The photo and the
        // initials badge open details instead. Rows for null entries have their listeners removed
        // in onBindViewHolder, so they never reach this switch.
        switch (v.getId()) {
            case R.id.tv_li_therapist_name:
            case R.id.rl_item_service_provider_rv:
            case R.id.ll_item_service_provider:
            case R.id.ll_li_therapist:
                mClickListener.onEmployeeSelected((Employee) v.getTag());
                break;
            case R.id.sdv_therapist_image:
            case R.id.tv_appt_therapist_name:
                mClickListener.onEmployeeDetailsClicked((Employee) v.getTag());
                break;
        }
    }

    /**
     * This overload takes an Employee, not a position. It clears selection on every non-null list entry and
     * marks the list entry whose id matches the passed employee's. Ids are compared with equals, so the
     * passed employee's id must be non-null. Every row is redrawn because any check mark may
     * change.
     */
    public void notifyItemChanged(Employee employee) {
        // Example with entries [id 1, null, id 2] and a passed employee with id 2: entry 1 becomes
        // unselected, the null is skipped, and entry 2 becomes selected. The passed object does
        // not have to be the list entry itself.
        for (Employee listEmployee : employeeList) {
            if (listEmployee == null) {
                continue;
            }
            if (employee.getId().equals(listEmployee.getId())) {
                listEmployee.setSelected(false);
                listEmployee.setSelected(true);
            } else {
                listEmployee.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Finds the row's views once, so that binding does not repeat the lookups.
     */
    public class EmployeeVHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvTherapistImage;
        CustomTextView ctvItemServiceProviderName;
        CustomTextView ctvAvailabilityStatus, ctvItemTherapistName;
        LinearLayout llStars;
        ImageView ctvCheckMark;
        View llTherapist, llTherapistItem;
        ColorStateList nameColors, availabilityColors;

        public EmployeeVHolder(View view) {
            super(view);
            this.sdvTherapistImage = (SimpleDraweeView) view.findViewById(R.id.sdv_therapist_image);
            this.ctvAvailabilityStatus = (CustomTextView) view.findViewById(R.id.tv_li_therapist_as);
            this.ctvItemServiceProviderName = (CustomTextView) view.findViewById(R.id.tv_li_therapist_name);
            this.ctvItemTherapistName = (CustomTextView) view.findViewById(R.id.tv_appt_therapist_name);
            this.ctvCheckMark = (ImageView) view.findViewById(R.id.ctv_li_therapist_check);
            this.llStars = (LinearLayout) view.findViewById(R.id.ll_item_service_provider_stars);
            this.llTherapist = view.findViewById(R.id.ll_li_therapist);
            this.llTherapistItem = view.findViewById(R.id.ll_item_service_provider);
            // The colors are read at creation, before any bind has changed them, so they hold the
            // layout's own colors for the unselected state.
            this.nameColors = ctvItemServiceProviderName.getTextColors();
            this.availabilityColors = ctvAvailabilityStatus.getTextColors();

        }
    }


    /**
     * Implemented by the Context passed to the constructor. Both methods receive the Employee
     * stored in the tapped view's tag.
     */
    public interface ViewHolderClickListener {
        void onEmployeeSelected(Employee employee);

        void onEmployeeDetailsClicked(Employee employee);
    }


}
