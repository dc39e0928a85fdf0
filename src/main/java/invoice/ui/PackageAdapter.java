/*
 * Lists service packages in a RecyclerView and marks those already in selections. For each row,
 * onBindViewHolder scans selections for a package with the same id. On a match it colors the row,
 * hides the add icon and captures the match's employee. A click passes the package, the selected
 * flag, the row position, that employee and highlightSelected to PackageSelectListener.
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
import com.cytevik.mpos.model.v2invoices.AppointmentSeriesItems;
import com.cytevik.mpos.model.v2invoices.ServicePackage;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppUtils;
import app.session.AppSession;

import java.util.List;

public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.PackageViewHolder> {
    List<ServicePackage> items;
    private Context context;
    private List<AppointmentSeriesItems> selections;
    PackageSelectListener listener;
    /**
     * Forwarded unchanged with every click; the adapter itself never reads it.
     */
    boolean highlightSelected;

    public PackageAdapter(Context con, PackageSelectListener listener, List<ServicePackage> items, List<AppointmentSeriesItems> selections, boolean highlightSelected) {
        this.context = con;
        this.listener = listener;
        this.items = items;
        this.selections = selections;
        this.highlightSelected = highlightSelected;
    }

    /**
     * Falls back to the session's signed-in employee when the series package has no employee.
     */
    private Employee resolveItem(int pos) {
        if (selections.get(pos).getAppointmentSeriesPackage().getEmployee() == null) {
            return AppSession.getInstance().getEmployee();
        } else {
            return selections.get(pos).getAppointmentSeriesPackage().getEmployee();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {
        holder.nameView.setText(items.get(position).getName());
        // Shows the final price with two decimals in the price's currency.
        String priceStr = AppUtils.formatCurrencyDecimals(items.get(position).getPrice().getFinal(), 2, items.get(position).getPrice().getCurrencyId());
        holder.priceView.setText(priceStr);
        boolean selected = false;
        Employee item = null;
        int index = 0;
        // The first selection with a matching package id wins. Example: with selections for
        // packages A and B, the row for B stops at index 1 and takes the employee resolved for
        // that entry. With no match, index ends at selections.size() and item stays null.
        if (selections != null && selections.size() >= 0) {
            for (index = 0; index < selections.size(); index++) {
                if (TextUtils.equals(items.get(position).getId(), selections.get(index).getAppointmentSeriesPackage().getPackage().getId())) {
                    selected = true;
                    item = resolveItem(index);
                    break;
                }
            }
            // This coloring and icon handling runs only when selections is non-null.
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
        }
        final Employee finalItem = item;
        // Inside onClick, position, selected and item resolve to the ClickHandler fields set here,
        // because inherited fields shadow the enclosing locals. index is stored, but the listener
        // receives position.
        holder.itemView.setOnClickListener(new ClickHandler(position, selected, index, finalItem) {
            @Override
            public void onClick(View v) {
                listener.onPackageClick(items.get(position), selected, position, item, highlightSelected);
            }
        });
    }

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_package, parent, false);
        return new PackageViewHolder(v);
    }

    public class PackageViewHolder extends RecyclerView.ViewHolder {
        CustomTextView nameView;
        CustomTextView priceView;
        ImageView addIcon;

        public PackageViewHolder(View itemView) {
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

    public interface PackageSelectListener {
        void onPackageClick(ServicePackage item, boolean selected, int index, Employee employee, boolean highlightSelected);
    }
}
