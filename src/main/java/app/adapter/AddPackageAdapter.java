/*
 * Shows service packages in a RecyclerView, each row with the package name, its final price
 * formatted with two decimals in the price's currency, and a check icon that is set when the
 * package's id appears in the selection list passed in. Binding a row works out whether it is
 * selected and where it sits in that list, then attaches a PackageClickListener that reports those
 * values with the package to the PackageSelectListener. The adapter only reads both lists, and a
 * row shows new selection state only after it is bound again.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.ServicePackage;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;

import java.util.List;

public class AddPackageAdapter extends RecyclerView.Adapter<AddPackageAdapter.PackageViewHolder> {
    /**
     * Package-private so PackageClickListener can read the package list and the listener when a
     * row is clicked.
     */
    List<ServicePackage> packages;
    PackageSelectListener listener;
    /**
     * Read only here, and matched against packages by id rather than by object identity.
     */
    private List<ServicePackage> selectedPackages;
    private Context context;

    public AddPackageAdapter(Context context, PackageSelectListener listener, List<ServicePackage> packages, List<ServicePackage> selectedPackages) {
        this.context = context;
        this.listener = listener;
        this.packages = packages;
        this.selectedPackages = selectedPackages;
    }

    @Override
    public void onBindViewHolder(PackageViewHolder viewHolder, int i) {

        String macName = packages.get(i).getName();
        viewHolder.nameView.setText(macName);

        String formattedAmount = CommonUtils.formatCurrencyDecimals(packages.get(i).getPrice().getFinal(), 2, packages.get(i).getPrice().getCurrencyId());
        viewHolder.priceView.setText(formattedAmount);

         boolean selected = false;
         // Example: with packages A and B and a selection of [C, A], binding A gives selected=true
         // and selectedIndex=1, while binding B gives selected=false and selectedIndex=2.
         int selectedIndex = 0;
        // With a null or empty selection list the icon shows unchecked, and a click reports
        // selected=false with selectedIndex 0.
        if (selectedPackages != null && selectedPackages.size() > 0) {
            // selectedIndex ends at the list size when no package matches
            for (selectedIndex = 0; selectedIndex < selectedPackages.size(); selectedIndex++) {
                if (TextUtils.equals(packages.get(i).getId(), selectedPackages.get(selectedIndex).getId())) {
                    selected = true;
                    break;
                }
            }
            if (selected) {
                viewHolder.addIcon.setImageResource(R.drawable.kiosk_checked_icon);
            } else {
                viewHolder.addIcon.setImageResource(R.drawable.no_check_box);
            }
        } else {
            viewHolder.addIcon.setImageResource(R.drawable.no_check_box);
        }
        // The flag and index are fixed at bind time, so a click reports the selection as it was
        // when this row was last bound.
        viewHolder.itemView.setOnClickListener(new PackageClickListener(this, i, selected, selectedIndex));
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_add_package, viewGroup, false);
        return new PackageViewHolder(itemView);
    }

    public interface PackageSelectListener {
        void onPackageSelected(ServicePackage maId, int position, boolean selected, int selectedIndex);
    }

    public class PackageViewHolder extends RecyclerView.ViewHolder {
        CustomTextView nameView;
        CustomTextView priceView;
        ImageView addIcon;

        public PackageViewHolder(View view) {
            super(view);

            nameView = (CustomTextView) view.findViewById(R.id.tv_add_package_name);
            priceView = (CustomTextView) view.findViewById(R.id.tv_add_package_price);
            addIcon = (ImageView) view.findViewById(R.id.iv_package_add);
        }
    }

    /**
     * Holds the row position and the bind-time selection state for a click, and the subclass
     * supplies onClick.
     */
    abstract class PackageClickHandler implements View.OnClickListener {
        int position;
        boolean selected;
        int selectedIndex;

        public PackageClickHandler(int i, boolean selected, int selectedIndex) {
            this.position = i;
            this.selected = selected;
            this.selectedIndex = selectedIndex;
        }
    }
}
