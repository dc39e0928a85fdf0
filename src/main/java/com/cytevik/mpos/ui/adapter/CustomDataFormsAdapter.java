/*
 * Lists service forms with their name and a status line: submitted, with date, submitter and
 * expiry; expired; or not filled. bindFormData picks the status from the form's flags and checks
 * filled before expired, so a form flagged as both gets the submitted branch. Taps report the row
 * position to the ItemClickListener.
 */
package com.cytevik.mpos.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.ServiceFormDetail;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.DateUtils;

import java.util.List;

public class CustomDataFormsAdapter extends RecyclerView.Adapter<CustomDataFormsAdapter.FormViewHolder> {

    /**
     * Replaced wholesale by updateList; it must not be null, as getItemCount reads its size.
     */
    private List<ServiceFormDetail> formsList;

    public interface ItemClickListener {
        void onFormClick(int position);
    }

    private ItemClickListener itemClickListener;

    public CustomDataFormsAdapter(ItemClickListener itemClickListener, List<ServiceFormDetail> formDetails) {
        this.formsList = formDetails;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, so the caller has to call a
     * notify method afterwards for the rows to change.
     */
    public void updateList(List<ServiceFormDetail> updatedList) {
        this.formsList = updatedList;
    }

    @Override
    public FormViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_forms_details, parent, false);
        return new FormViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FormViewHolder holder, final int position) {
        final String name = formsList.get(position).getName();
        // A null name leaves the title from whatever form the recycled holder showed before.
        if (name != null) {
            holder.serviceFormTitle.setText(name);
        }
        bindFormData(holder, formsList, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time, which is the row's position only as
                // long as the list has not changed since.
                itemClickListener.onFormClick(position);
            }
        });
    }

    private void bindFormData(FormViewHolder viewHolder, List<ServiceFormDetail> formDetails, int position) {
        ServiceFormDetail serviceFormDetail = formDetails.get(position);
        if (serviceFormDetail.getFilled()) {
            final String lastFilledBy = serviceFormDetail.getLastFilledBy();
            String lastFilledDate = serviceFormDetail.getLastFilledDate();
            // Without a last-filled date, the status text and icon are not set here, so they keep
            // what the holder last showed.
            if (lastFilledDate != null) {
                viewHolder.formStatusView.setText("Submitted on");
                viewHolder.formStatusView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_submitted, 0, 0, 0);
                // A value in yyyy-MM-dd'T'HH:mm:ss form is shown as a three-letter month, a
                // two-digit day and a four-digit year.
                lastFilledDate = DateUtils.reformatDate(lastFilledDate,"yyyy-MM-dd'T'HH:mm:ss","MMM dd yyyy");
                viewHolder.serviceFormSubmittedDate.setText(lastFilledDate);
            }
            String expiryDate = serviceFormDetail.getExpiryDate();
            // The expiry and submitter labels are shown only when there is a value; when they are
            // hidden, their value text is also cleared so a recycled row does not keep an earlier
            // form's text.
            if (expiryDate != null) {
                viewHolder.formExpiryTextView.setVisibility(View.VISIBLE);
                expiryDate = DateUtils.reformatDate(expiryDate,"yyyy-MM-dd'T'HH:mm:ss","MMM dd yyyy");
                viewHolder.serviceFormExpiryDate.setText(expiryDate);
            } else {
                viewHolder.formExpiryTextView.setVisibility(View.GONE);
                viewHolder.serviceFormExpiryDate.setText("");
            }
            if (lastFilledBy != null) {
                viewHolder.formSubmittedByTextView.setVisibility(View.VISIBLE);
                viewHolder.serviceFormSubmitterName.setText(lastFilledBy);
            } else {
                viewHolder.formSubmittedByTextView.setVisibility(View.GONE);
                viewHolder.serviceFormSubmitterName.setText("");
            }
        } else if (serviceFormDetail.getIsExpired()) {
            viewHolder.formSubmittedByTextView.setVisibility(View.GONE);
            viewHolder.formExpiryTextView.setVisibility(View.GONE);
            viewHolder.formStatusView.setText("Expired");
            viewHolder.formStatusView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_expired, 0, 0, 0);
        } else {
            viewHolder.formSubmittedByTextView.setVisibility(View.GONE);
            viewHolder.formExpiryTextView.setVisibility(View.GONE);
            viewHolder.formStatusView.setText("Not Filled");
            viewHolder.formStatusView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_form_notfilled, 0, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        return formsList.size();
    }

    /**
     * Holds the seven text views of one form row, looked up once when the row is created.
     */
    public class FormViewHolder extends RecyclerView.ViewHolder {
        CustomTextView formStatusView;
        CustomTextView formSubmittedByTextView;
        CustomTextView formExpiryTextView;
        CustomTextView serviceFormTitle;
        CustomTextView serviceFormSubmittedDate;
        CustomTextView serviceFormSubmitterName;
        CustomTextView serviceFormExpiryDate;

        public FormViewHolder(View itemView) {
            super(itemView);
            formStatusView = (CustomTextView) itemView.findViewById(R.id.form_submit_information);
            formSubmittedByTextView = (CustomTextView) itemView.findViewById(R.id.submitted_by);
            formExpiryTextView = (CustomTextView) itemView.findViewById(R.id.expiry);
            serviceFormTitle = (CustomTextView) itemView.findViewById(R.id.form_title);
            serviceFormSubmittedDate = (CustomTextView) itemView.findViewById(R.id.submitted_date);
            serviceFormSubmitterName = (CustomTextView) itemView.findViewById(R.id.submitter_name);
            serviceFormExpiryDate = (CustomTextView) itemView.findViewById(R.id.expiry_date);
        }
    }
}
