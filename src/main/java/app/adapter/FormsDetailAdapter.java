/*
 * Lists forms, each row showing the form title and a status section. bindFormStatus picks the
 * status from the form's filled and expired flags, converting dates from the yyyy-MM-dd'T'HH:mm:ss
 * pattern to MMM dd yyyy for display. A row click passes only the adapter position to
 * OnFormClickListener, so the listener has to resolve that position against the same list.
 * setForms swaps the list without a notify call, so visible rows change only when they are next
 * bound.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.FormDetails;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.DateUtils;

import java.util.List;

public class FormsDetailAdapter extends RecyclerView.Adapter<FormsDetailAdapter.FormViewHolder> {

    /**
     * Read on every bind and every count, so it must not be null.
     */
    private List<FormDetails> forms;

    private OnFormClickListener listener;

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface OnFormClickListener {
        void onFormClick(int position);
    }

    /**
     * submittedBy and expiryView are the rows whose visibility is toggled. submitterName and
     * expiryDate hold the text shown inside them.
     */
    public class FormViewHolder extends RecyclerView.ViewHolder {

        CustomTextView submitInfo;
        CustomTextView submittedBy;
        CustomTextView expiryView;
        CustomTextView formTitle;
        CustomTextView submittedDate;
        CustomTextView submitterName;
        CustomTextView expiryDate;

        public FormViewHolder(View itemView) {
            super(itemView);
            submitInfo = itemView.findViewById(R.id.form_submit_information);
            submittedBy = itemView.findViewById(R.id.submitted_by);
            expiryView = itemView.findViewById(R.id.expiry);
            formTitle = itemView.findViewById(R.id.form_title);
            submittedDate = itemView.findViewById(R.id.submitted_date);
            submitterName = itemView.findViewById(R.id.submitter_name);
            expiryDate = itemView.findViewById(R.id.expiry_date);
        }
    }

    public FormsDetailAdapter(OnFormClickListener listener, List<FormDetails> forms) {
        this.forms = forms;
        this.listener = listener;
    }

    @Override
    public FormViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_forms_details, parent, false);
        return new FormViewHolder(view);
    }

    /**
     * Filled is checked before expired, so a form that is both shows as submitted. The filled
     * branch shows the submitter and expiry rows only when their values are present; the other
     * two branches hide them.
     */
    private void bindFormStatus(FormViewHolder formViewHolder, List<FormDetails> forms, int position) {
        FormDetails form = forms.get(position);
        if (form.isFilled()) {
            String lastFilledBy = form.getLastFilledBy();
            String lastFilledDate = form.getLastFilledDate();
            formViewHolder.submitInfo.setText(R.string.form_submitted_on);
            // The icon goes in the start slot; the zeros clear the top, end and bottom drawables.
            formViewHolder.submitInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231814, 0, 0, 0);
            // A null fill date leaves the date text as it was.
            if (lastFilledDate != null) {
                // DateUtils.reformatDate parses with the first pattern and outputs text in the
                // second.
                String formatedDate = DateUtils.reformatDate(lastFilledDate, "yyyy-MM-dd'T'HH:mm:ss", "MMM dd yyyy");
                formViewHolder.submittedDate.setText(formatedDate);
            }
            String expiryDate = form.getExpiryDate();
            if (expiryDate != null) {
                formViewHolder.expiryView.setVisibility(View.VISIBLE);
                String formatedDate = DateUtils.reformatDate(expiryDate, "yyyy-MM-dd'T'HH:mm:ss", "MMM dd yyyy");
                formViewHolder.expiryDate.setText(formatedDate);
            } else {
                formViewHolder.expiryView.setVisibility(View.GONE);
            }
            if (lastFilledBy != null) {
                formViewHolder.submittedBy.setVisibility(View.VISIBLE);
                formViewHolder.submitterName.setText(lastFilledBy);
            } else {
                formViewHolder.submittedBy.setVisibility(View.GONE);
            }

        } else if (form.isExpired()) {
            // Both rows are hidden explicitly, because a recycled view may have shown them for a
            // filled form.
            formViewHolder.submittedBy.setVisibility(View.GONE);
            formViewHolder.expiryView.setVisibility(View.GONE);
            formViewHolder.submitInfo.setText(R.string.expired);
            formViewHolder.submitInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231627, 0, 0, 0);
        } else {
            formViewHolder.submittedBy.setVisibility(View.GONE);
            formViewHolder.expiryView.setVisibility(View.GONE);
            formViewHolder.submitInfo.setText(R.string.not_filled_lable);
            formViewHolder.submitInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231642, 0, 0, 0);
        }
    }

    @Override
    public void onBindViewHolder(FormViewHolder holder, final int position) {
        String formTitle = forms.get(position).getName();
        // A null name leaves whatever text the view already had.
        if (formTitle != null) {
            holder.formTitle.setText(formTitle);
        }
        bindFormStatus(holder, forms, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time.
                listener.onFormClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return forms.size();
    }

    /**
     * Replaces the list reference only; no notify call is made.
     */
    public void setForms(List<FormDetails> forms) {
        this.forms = forms;
    }
}
