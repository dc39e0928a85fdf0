/*
 * Binds a list of item-sales records into dashboard rows in a RecyclerView. A boolean picks one of
 * two row layouts, and an int mode picks whether amounts or counts lead the text. The constructor
 * reads a currency id from preferences once, and every currency value uses it. A row click checks
 * the session employee's drill-down permission and calls either onItemSelected or onNoPermission
 * on the listener. setListener has to be called before any row is clicked, because the click
 * handler uses the listener field directly.
 */
package dashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.reports.DashboardActivity;
import com.cytevik.mpos.screens.reports.sales.SalesDashboardFragment;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.StringUtils;

import sales.model.ItemSales;

import java.util.List;

import resources2.Localizer;
import app.session.AppSession;

public class DashboardItemsAdapter extends RecyclerView.Adapter<DashboardItemsAdapter.ItemViewHolder>
{
    /**
     * The caller's list is kept as passed, with no copy, so getItemCount and each bind read
     * whatever it holds at that moment.
     */
    private List<ItemSales> items;
    private Context context;
    /**
     * Holds the int dataMode argument. Only DashboardActivity.ADAPTER_TYPE_AMOUNT is tested for,
     * and any other value takes the count branch in onBindViewHolder.
     */
    private int mode;

    /**
     * Holds the boolean constructor argument. It chooses the layout in onCreateViewHolder, which
     * extra views the holder looks up, and which bind branch runs.
     */
    private boolean salesMode;
    private DashboardItemListener listener;
    /**
     * Read once at construction, with -1 when the preference is absent, so a currency change made
     * later does not reach rows this adapter binds.
     */
    private int currencyId;

    /**
     * Row-click callbacks: a selection carries the item type as a string id, and onNoPermission
     * fires when the session employee may not drill down.
     */
    public interface DashboardItemListener
    {
        void onItemSelected(String selectedItemId);
        void onNoPermission();
    }

    /**
     * The names cross over here: the boolean "mode" is stored in salesMode, and the int dataMode
     * is stored in mode.
     */
    public DashboardItemsAdapter(Context context, List<ItemSales> list, boolean mode, int dataMode)
    {
        this.context = context;
        this.items = list;
        this.mode = dataMode;
        this.salesMode = mode;
        currencyId = PreferenceUtils.getPreferences().getInt("CurrencyId", -1);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position)
    {
        final ItemSales dashboardItem = items.get(position);
        // The same label is used twice, once translated for the name column and once title-cased
        // to fill the amount-mode format below.
        String type = CommonUtils.getItemTypeLabel(dashboardItem.getItemType());
        holder.nameView.setText(Localizer.getInstance().translate(type));
        if(salesMode) {
            if(mode == DashboardActivity.ADAPTER_TYPE_AMOUNT) {
                String qtyWithType = StringUtils.toTitleCase(type);
                // The count is appended first, and the whole text is then used as the format
                // string, so a specifier in the localized no_of_services text receives the
                // title-cased type.
                String label = Localizer.getInstance().getString(R.string.no_of_services) +" "+ dashboardItem.getNumbers();
                holder.valueView.setText(String.format(label, qtyWithType));
                // Revenue and target are both shown with 2 decimals and the currency id read in
                // the constructor.
                holder.revenueView.setText(CommonUtils.formatCurrencyDecimals(dashboardItem.getRevenue(), 2, currencyId));
                holder.targetView.setText(CommonUtils.formatCurrencyDecimals(dashboardItem.getTargetRevenue(), 2, currencyId));
            }else {
                // In count mode the value column shows formatted revenue, and the two side columns
                // show actual and target counts as plain integers.
                holder.valueView.setText(Localizer.getInstance().getString(R.string.revenue) +" "+ CommonUtils.formatCurrencyDecimals(dashboardItem.getRevenue(), 2, currencyId));
                holder.revenueView.setText(String.valueOf(dashboardItem.getNumbers()));
                holder.targetView.setText(String.valueOf(dashboardItem.getTargetNumber()));
            }
        }else{
            // The performance layout has no revenue or target views, which stay null in the
            // holder, so only the value column is written, with either revenue or count.
            if(mode == DashboardActivity.ADAPTER_TYPE_AMOUNT) {
                String revenuePrice = CommonUtils.formatCurrencyDecimals(dashboardItem.getRevenue(), 2, currencyId);
                holder.valueView.setText(revenuePrice);
            }else{
                String number = String.valueOf(dashboardItem.getNumbers());
                holder.valueView.setText(number);
            }
        }

        // A new listener is set on every bind, which replaces the one from any earlier position
        // when a holder is recycled. It captures this position's item.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Details open only when account info, its employee settings and the sales drill-down
                // flag all hold. The item type, as a string, is passed as the selected id.
                if(AppSession.getInstance().getAccountInfo() != null && AppSession.getInstance().getAccountInfo().getEmployee() != null && AppSession.getInstance().getAccountInfo().getEmployee().isEnableEmpSalesDrillDown())
                    listener.onItemSelected(dashboardItem.getItemType()+"");
                else
                    listener.onNoPermission();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //Bind The UI elements to the View
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; salesMode alone picks the layout, and ItemViewHolder reads the same
        // flag to know which views exist.
        if(salesMode)
        {
            View itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.list_item_sales_dashboard, parent, false);
            return new ItemViewHolder(itemView);
        }
        else {
            View itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.list_item_performance_dashboard, parent, false);
            return new ItemViewHolder(itemView);
        }
    }

    /**
     * The listener must be set before a click, not before binding, because click handlers read the
     * field only when they run.
     */
    public void setListener(SalesDashboardFragment dashboardFragment)
    {
        this.listener = dashboardFragment;
    }


    /**
     * This is an inner class and not a static one so that its constructor can read the adapter's
     * salesMode.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder
    {
        TextView nameView;
        TextView valueView;
        TextView revenueView;
        TextView targetView;
        LinearLayout rowLayout;

        public ItemViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.tv_item_name);
            this.valueView = (TextView) view.findViewById(R.id.tv_item_value);
            this.rowLayout = (LinearLayout) view.findViewById(R.id.sales_full_ll);

            // Revenue and target views exist only in the sales layout; otherwise they stay null,
            // and onBindViewHolder writes them only in salesMode.
            if(salesMode)
            {
                this.revenueView = (TextView) view.findViewById(R.id.tv_item_revenue);
                this.targetView = (TextView) view.findViewById(R.id.tv_item_target);
            }
        }
    }
}
