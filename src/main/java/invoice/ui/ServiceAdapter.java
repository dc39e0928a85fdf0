/*
 * Lists membership plans in a RecyclerView and marks those already applied in selections. A plan
 * counts as applied when its name equals the name getServiceName derives from an applied benefit.
 * The matching benefit's employee, or the session employee, is captured for the click. A click
 * passes the plan, the selected flag, the row position, that employee and highlightSelected to
 * ServiceSelectListener.
 */
package invoice.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.enums.MembershipKind;
import com.cytevik.mpos.model.v2invoices.AppliedBenefits;
import com.cytevik.mpos.model.v2invoices.MembershipPlan;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppUtils;
import app.session.AppSession;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {
    List<MembershipPlan> items;
    private Context context;
    private List<AppliedBenefits> selections;
    /**
     * Scratch field that is reset at the start of every bind and filled by the selection scan. Its
     * value is copied into each row's click handler, so a later bind does not change handlers made
     * earlier.
     */
    private Employee selectedItem = null;
    ServiceSelectListener listener;
    boolean highlightSelected;

    public ServiceAdapter(Context con, ServiceSelectListener listener, List<MembershipPlan> items, List<AppliedBenefits> selections, boolean highlightSelected) {
        this.context = con;
        this.listener = listener;
        this.items = items;
        this.selections = selections;
        this.highlightSelected = highlightSelected;
    }

    /**
     * For setup memberships with a recurring membership, its name is what the plan name is compared
     * against.
     */
    private String getServiceName(AppliedBenefits item) {
        // A setup membership without a recurring membership falls through to its own name.
        if (item.getAppointmentMembership().getMembership().getMembershipType() == MembershipKind.SETUPMEMBERSHIP.getMType()
                && item.getAppointmentMembership().getRecurringMembership() != null) {
            return item.getAppointmentMembership().getRecurringMembership().getName();
        }
        return item.getAppointmentMembership().getMembership().getName();
    }

    /**
     * Falls back to the session's signed-in employee when the applied membership has no employee.
     */
    private Employee resolveItem(int pos) {
        if (selections.get(pos).getAppointmentMembership().getEmployee() == null) {
            return AppSession.getInstance().getEmployee();
        } else {
            return selections.get(pos).getAppointmentMembership().getEmployee();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        holder.nameView.setText(items.get(position).getName());
        // Uses the price amount, formatted with two decimals in the price's currency.
        String priceStr = AppUtils.formatCurrencyDecimals(items.get(position).getPrice().getAmount(), 2, items.get(position).getPrice().getCurrencyId());
        holder.priceView.setText(priceStr);
        boolean selected = false;
        selectedItem = null;
        int index = 0;
        // A null or empty selections list leaves the row unselected.
        if (selections != null && selections.size() > 0) {
            // The scan has no break, so when several selections match by name, the last one
            // supplies the employee, and index always ends at selections.size(). Example: matches
            // at indexes 0 and 2 of three leave the employee from index 2 and an index of 3.
            for (index = 0; index < selections.size(); index++) {
                if (TextUtils.equals(items.get(position).getName(), getServiceName(selections.get(index)))) {
                    selected = true;
                    selectedItem = resolveItem(index);
                }
            }
        }
        // Styling runs on every bind, including when selections is null or empty.
        if (selected) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
            holder.priceView.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
            holder.addIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_list_title));
            holder.priceView.setTextColor(context.getResources().getColor(R.color.color_list_title));
            holder.addIcon.setVisibility(View.VISIBLE);
            holder.addIcon.setImageResource(2131231754);
        }
        // onClick reads the ClickHandler fields passed here, which shadow the enclosing locals.
        // The listener receives the row position, not the stored index.
        holder.itemView.setOnClickListener(new ClickHandler(position, selected, index, selectedItem) {
            @Override
            public void onClick(View v) {
                listener.onServiceClick(items.get(position), selected, position, item, highlightSelected);
            }
        });
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_package, parent, false);
        return new ServiceViewHolder(v);
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        CustomTextView nameView;
        CustomTextView priceView;
        ImageView addIcon;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            nameView = ((CustomTextView) itemView.findViewById(R.id.tv_add_package_name));
            priceView = ((CustomTextView) itemView.findViewById(R.id.tv_add_package_price));
            addIcon = ((ImageView) itemView.findViewById(R.id.iv_package_add));
        }
    }

    abstract class ClickHandler implements View.OnClickListener {
        int position;
        boolean selected;
        int index;
        Employee item;

        public ClickHandler(int position, boolean selected, int index, Employee item) {
            this.position = position;
            this.selected = selected;
            this.index = index;
            this.item = item;
        }
    }

    public interface ServiceSelectListener {
        void onServiceClick(MembershipPlan item, boolean selected, int index, Employee employee, boolean highlightSelected);
    }
}
