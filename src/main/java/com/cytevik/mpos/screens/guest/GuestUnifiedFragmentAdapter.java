/*
 * Shows a scrolling list of ServiceForms that mixes day-label rows (view type 1, chosen when
 * isLableName is true) with form rows (type 0). For a form row it picks the first service or tag
 * form entry. It copies that entry into a FormStatus through a Gson round trip and stores the copy
 * on the item. It then fills the date and time, the title with the therapist name, a status
 * subtitle with an icon, and the history button. Click handlers go to FormActionListener only when
 * role permissions allow. Items change one at a time through addItem and removeItem, each sending
 * its own notification.
 */
package com.cytevik.mpos.screens.guest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.enums.FormDataType;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.RoleManager;

import app.form.model.FormDetail;
import app.form.model.FormStatus;
import app.form.model.Permissions;
import app.form.model.ServiceForms;

import resources2.Localizer;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class GuestUnifiedFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter and changed only through addItem and removeItem, so every change is
     * notified to the RecyclerView.
     */
    private List<ServiceForms> items = new ArrayList<>();
    private FormActionListener listener;
    private Context context;

    public GuestUnifiedFragmentAdapter(FormActionListener listener) {
        this.listener = listener;
    }

    private void bindDayStatus(DayStatusHolder holder, int position) {
        ServiceForms item = items.get(position);
        holder.txtDayTime.setText(item.getLableName());
    }

    /**
     * Returns the first entry that is a service form or one of the two tag form types; earlier
     * entries win, and null comes back when none match.
     */
    private FormDetail findFormEntry(List<FormDetail> formDetails) {
        for (FormDetail details : formDetails) {
            if (details.isServiceForm() || details.getFormType() == FormDataType.TagForm.getType() || details.getFormType() == FormDataType.TagJSONForm.getType()) {
                return details;
            }
        }
        return null;
    }

    private void onFormCardClicked(ServiceForms serviceForm, View view) {
        listener.onFormClick(serviceForm);
    }

    private void onFormHistoryClicked(ServiceForms serviceForm, View view) {
        listener.onHistoryClick(serviceForm);
    }

    /**
     * When no entry matches, nothing in the holder is set, so the row keeps whatever it was last
     * bound to.
     */
    private void bindForm(FormViewHolder holder, int position) {
        ServiceForms serviceForm = items.get(position);
        FormDetail formDetail = findFormEntry(serviceForm.getFormDetails());
        if (formDetail != null) {
            // Serialises the chosen FormDetail to JSON and parses it back as a FormStatus, copying
            // fields whose JSON names match; the copy is stored on the item and read by the checks
            // below.
            serviceForm.setServiceFormDetails(GsonInstrumentation.fromJson(new Gson(), GsonInstrumentation.toJson(new Gson(), formDetail), FormStatus.class));

            // Turns the timestamp pattern into day, short month name and four-digit year for the
            // subtitle.
            String lastFilledDate = DateUtils.reformatDate(serviceForm.getServiceFormDetails().getLastFilledDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");

            String serviceTime;
            String formDate;

            formDate = DateUtils.reformatDate(serviceForm.getStartTimeInCenter(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");
            // Same start time shown again as a 12-hour clock with an AM/PM marker.
            serviceTime = DateUtils.reformatDate(serviceForm.getStartTimeInCenter(), "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a");
           // Date and time go into one view on two lines.
           holder.dateForms.setText(formDate + "\n" + serviceTime);

            // The trailing space separates the service name from the therapist text appended
            // below.
            String serviceTitle = serviceForm.getServiceName() + " ";
            String therapistName = "";
            if (serviceForm.getTherapistName() != null) {
                // Left empty when there is no therapist, so the title is just the name and a
                // space.
                therapistName = Localizer.getInstance().getFormattedString(R.string.by_lable, serviceForm.getTherapistName());

            }

            // Submitted is checked before filled, so a form flagged as both shows the submitted
            // text; the therapist name is added only in these two states.
            if (serviceForm.getServiceFormDetails().isSubmitted()) {
                holder.serviceUnifiedSubtitle.setText(Localizer.getInstance().getFormattedString(R.string.submitted_on_lable, lastFilledDate));
                serviceTitle += therapistName;
                holder.serviceUnifiedSubtitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_right_mark_green, 0, 0, 0);

            } else if (serviceForm.getServiceFormDetails().isFilled()) {
                holder.serviceUnifiedSubtitle.setText(Localizer.getInstance().getFormattedString(R.string.filled_on_lable, lastFilledDate));
                holder.serviceUnifiedSubtitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_right_mark_green, 0, 0, 0);
                serviceTitle += therapistName;
            } else {
                holder.serviceUnifiedSubtitle.setText(Localizer.getInstance().getString(R.string.not_filled_lable));
                holder.serviceUnifiedSubtitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_warning, 0, 0, 0);

            }
            holder.serviceUnifiedTitle.setText(serviceTitle);
            // Hidden first and shown again only for a non-empty history on a form that is not
            // key-value type; the reset matters because holders are recycled.
            holder.serviceHistory.setVisibility(View.GONE);
            if (serviceForm.getServiceFormDetails().getFormHistory() != null && serviceForm.getServiceFormDetails().getFormHistory().size() > 0) {
                if (!AppUtils.isKeyValueType(serviceForm.getServiceFormDetails().getFormType())) {
                    holder.serviceHistory.setVisibility(View.VISIBLE);
                }
            }

             // Permissions come from the original FormDetail, not the FormStatus copy; without
             // permission both click handlers are removed and the views dimmed to 0.7, so a
             // recycled holder does not keep another row's handler.
             if (hasPermission(formDetail.getPermissions())) {
                holder.serviceUnifiedCv.setOnClickListener(view -> onFormCardClicked(serviceForm, view));
                holder.serviceHistory.setOnClickListener(view -> onFormHistoryClicked(serviceForm, view));
                holder.serviceUnifiedCv.setAlpha(1.0f);
                holder.serviceHistory.setAlpha(1.0f);
            } else {
                holder.serviceUnifiedCv.setOnClickListener(null);
                holder.serviceUnifiedCv.setAlpha(0.7f);
                holder.serviceHistory.setOnClickListener(null);
                holder.serviceHistory.setAlpha(0.7f);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ServiceForms item = items.get(position);
        if (item.isLableName()) {
            return 1;
        }
        return 0;
    }

    public void addItem(ServiceForms form) {
        items.add(form);
        // Notifies the appended index; for example, adding to three items inserts at position 3.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Adds the forms one by one, so each sends its own insert notification.
     */
    public void addItems(List<ServiceForms> forms) {
        for (int i = 0; i < forms.size(); i++) {
            ServiceForms form = forms.get(i);
            addItem(form);
        }
    }

    // View or edit rights count only where the matching role setting is enabled.
    boolean hasPermission(Permissions permissions) {
        boolean hasPermission0 = false, hasPermission1 = false;
        if (RoleManager.ServiceCustomDataPermissions.isServiceCustomData0Enabled()) {
            hasPermission0 = permissions.getCanView() ? true : false;
        }
        if (RoleManager.ServiceCustomDataPermissions.isServiceCustomData1Enabled()) {
            hasPermission1 = permissions.getCanEdit() ? true : false;
        }
        // True if either counted right is present; for example, with view enabled, edit disabled
        // and canView true, the result is true.
        return hasPermission0 || hasPermission1;
    }

    /**
     * Removes the head item repeatedly, sending one removal notification each time, until the list
     * is empty.
     */
    public void clear() {
        while (getItemCount() > 0) {
            removeItem(getItem(0));
        }
    }

    public ServiceForms getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own view type, which came from getItemViewType when the
        // holder was created.
        if (holder.getItemViewType() == 1) {
            bindDayStatus((DayStatusHolder) holder, position);
        } else {
            bindForm((FormViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_lable, parent, false);
            return new DayStatusHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_unifiedform, parent, false);
            FormViewHolder viewHolder = new FormViewHolder(view);
            context = parent.getContext();
            return viewHolder;
        }
    }

    public void removeItem(ServiceForms item) {
        int position = -1;
        // Finds the first entry equal to the given item; an item not in the list gives -1 and is
        // ignored.
        position = items.indexOf(item);
        if (position > -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public interface FormActionListener {
        void onHistoryClick(ServiceForms serviceForm);

        void onFormClick(ServiceForms serviceForm);
    }

    public class DayStatusHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.unified_date_status)
        TextView txtDayTime;

        public DayStatusHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FormViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.service_unified_iv)
        ImageView serviceUnifiedIv;

        @BindView(R.id.service_unified_title)
        TextView serviceUnifiedTitle;

        @BindView(R.id.service_unified_subtitle)
        TextView serviceUnifiedSubtitle;

        @BindView(R.id.service_unified_cv)
        CardView serviceUnifiedCv;

        @BindView(R.id.service_history)
        ImageView serviceHistory;

        @BindView(R.id.date_forms)
        TextView dateForms;

        public FormViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
