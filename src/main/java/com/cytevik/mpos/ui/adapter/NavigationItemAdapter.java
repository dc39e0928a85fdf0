/*
 * Backs the navigation drawer list with a RecyclerView adapter over NavigationModelItem rows. Each
 * bind localizes the row label and may swap it for a session-specific label, a badge, a tip dot or
 * the check-out entry. It also greys out the check-in row when the session needs no verification.
 * Selection lives in the items' selected flags: selectItem clears all of them and marks the rows
 * whose name matches. A row click calls selectItem, informs NavItemClickListener, then rebinds the
 * whole list. The constructor selects "Appointments" before any bind, so that row shows the
 * selector first.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.NavigationModelItem;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.PreferenceUtils;

import java.util.Iterator;
import java.util.List;

import resources2.Localizer;
import app.session.AppSession;
import app.session.FeatureFlags;

public class NavigationItemAdapter extends RecyclerView.Adapter<NavigationItemAdapter.ViewHolder> {

    /**
     * Used for resource lookups and label comparison; it is held for the adapter's whole life.
     */
    private Context context;
    /**
     * The list is held, not copied, so removeItem and selectItem change the caller's list too.
     */
    private List<NavigationModelItem> items;
    private NavItemClickListener listener;

    /**
     * Indicates if checked in is enable or disable.
     */
    private boolean checkedIn;

    /**
     * SharedPreference object
     */
    private SharedPreferences prefs;
    /**
     * Fixed at construction; only the connect row shows it, and only when it is above zero.
     */
    private int badgeCount;

    /**
     * Initial selection is by item name, ignoring case; if no item is named Appointments, no row
     * starts selected.
     */
    public NavigationItemAdapter(Context context, List<NavigationModelItem> items, NavItemClickListener listener, int badgeCount) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.badgeCount = badgeCount;
        selectItem("Appointments");
    }

    @Override
    public NavigationItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_drawer_menu, parent, false);
        return new NavigationItemAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NavigationItemAdapter.ViewHolder holder, final int position) {

        // The label comes from the item's resource key, and every later label comparison uses this
        // localized text.
        String label = Localizer.getInstance().getStringByKey(items.get(position).getResKey());

        // All four conditions must hold: the local preference flag, non-null center feature
        // settings with POS v2 enabled, and full settings access.
        if (PreferenceUtils.getBoolean("is_v2_pos_enable", false)
                && AppSession.getInstance().getCenterFeatureSettings() != null && AppSession.getInstance().getCenterFeatureSettings().isEnablePointOfSaleV2() && CommonUtils.hasFullSettingsAccess()) {
            if (label.equalsIgnoreCase("pos")) {
                label = Localizer.getInstance().getString(R.string.pos);
            }
        }

        String iconDrawable = items.get(position).getIconName();
        final NavigationModelItem item = items.get(position);

        holder.rowText.setText(label);
        // Replaces the guests label with the staff member's own guest terminology when it exists;
        // the original label is still used by the checks below.
        if (label.equalsIgnoreCase(context.getString(R.string.guests))
                && null != AppSession.getInstance().getStaffInfo()
                && null != AppSession.getInstance().getStaffInfo().getTerminology().getGuestLabel()) {
            holder.rowText.setText(AppSession.getInstance().getStaffInfo().getTerminology().getGuestLabel());
        }
        if (label.equalsIgnoreCase(context.getString(R.string.title_month_view))) {
            holder.rowText.setText(FeatureFlags.instance.getAppointmentLabel(context));
        }
        /* show the badge only if count is greater than 0 */
        if (label.equalsIgnoreCase(context.getString(R.string.cytevik_connect_title)) && badgeCount > 0) {
            holder.tvCountBadge.setVisibility(View.VISIBLE);
            holder.tvCountBadge.setText(String.valueOf(badgeCount));
        } else {
            // Set on every other row as well, because holders are recycled and a reused view could
            // otherwise keep an old badge.
            holder.tvCountBadge.setVisibility(View.GONE);
        }
        if (label.equalsIgnoreCase(context.getString(R.string.schedule_string))) {
            holder.rowArrow.setVisibility(FeatureFlags.instance.hasDeclareTips()
                    ? View.VISIBLE : View.GONE);
            // Only the schedule row gets the orange dot, and it is visible only when FeatureFlags
            // reports declared tips.
            holder.rowArrow.setBackgroundResource(R.drawable.dot_orange);
        } else {
            holder.rowArrow.setVisibility(View.GONE);
            // Clearing the background keeps a recycled holder from showing the dot on another row.
            holder.rowArrow.setBackgroundResource(0);
        }

        holder.rowIcon.setImageDrawable(getIconDrawable(context, iconDrawable));

        if (item.isSelected()) {
            holder.rowSelector.setVisibility(View.VISIBLE);
        } else {
            holder.rowSelector.setVisibility(View.GONE);
        }
        prefs = PreferenceUtils.getPreferences();
        // Runs after the icon and text are set, so the check-out text and icon override them on
        // the check-in row.
        updateCheckInItem(item, holder);

        // Compares the raw item name, not the label, so it still matches after the text has become
        // check-out.
        if (item.getItemName().equalsIgnoreCase("Checkin")) {
            if (AppSession.getInstance().requiresVerification()) {
                holder.itemView.setEnabled(true);
                holder.itemView.setAlpha(1.0F);
            } else {
                holder.itemView.setEnabled(false);
                holder.itemView.setAlpha(0.5F);
            }
        } else {
            holder.itemView.setEnabled(true);
            holder.itemView.setAlpha(1.0F);
        }

        // A final copy for the click listener; the listener itself never reads it.
        final String selectedLabel = label;
        holder.rlItemRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches this row's item name against item names, ignoring case. The selector is
                // shown at once, before the full rebind below runs.
                selectItem(item.getItemName());

                holder.rowSelector.setVisibility(View.VISIBLE);
                // The listener is told after selection has changed, so it sees the updated
                // selected flags.
                listener.onNavItemClicked(item);
                // Rebinds every row so the selector leaves the row that was selected before.
                notifyDataSetChanged();
            }
        });

        AppLog.info("listnew onBindViewHolder: " + label + "   === " + item.isSelected());
    }

    /**
     * Shows the check-out entry in place of check-in while the user is checked in.
     */
    private void updateCheckInItem(NavigationModelItem item, NavigationItemAdapter.ViewHolder holder) {
        // Reads the checked-in flag from shared preferences on every bind, so a change shows on
        // the next refresh.
        prefs = PreferenceUtils.getPreferences();
        checkedIn = prefs.getBoolean("isCheckedIn", false);
        if (checkedIn
                && item.getItemName().equalsIgnoreCase("Checkin")) {
            holder.rowText.setText(Localizer.getInstance().getString(R.string.checkout));
            holder.rowIcon.setImageDrawable(getIconDrawable(context, "ic_menu_checkout"));
        }
    }

    /**
     * This method gets icon drawable based on item.
     */
    private static Drawable getIconDrawable(Context context, String drawableName) {

        // Finds the drawable id by name, using the resource type name kept in R.string.drawable
        // and this app's package.
        final Resources resources = context.getResources();
        final int resourceId = resources.getIdentifier(drawableName, context
                .getString(R.string.drawable), context.getPackageName());
        // An unknown name gives id 0, and getDrawable then throws Resources.NotFoundException.
        return resources.getDrawable(resourceId);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * The row's views, filled by ButterKnife through NavigationItemAdapter$ViewHolder_ViewBinding
     * when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_icon)
        ImageView rowIcon;
        @BindView(R.id.row_text)
        CustomTextView rowText;
        @BindView(R.id.row_arrow)
        ImageView rowArrow;
        @BindView(R.id.row_seperator)
        View rowSeperator;
        @BindView(R.id.row_selector)
        View rowSelector;
        @BindView(R.id.rl_item_row)
        RelativeLayout rlItemRow;
        @BindView(R.id.row_count_filter)
        TextView tvCountBadge;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface NavItemClickListener {
        void onNavItemClicked(NavigationModelItem item);
    }

    /**
     * Removes only the first item whose name matches exactly, case included, and refreshes the
     * list; a name that does not match changes nothing.
     */
    public void removeItem(String label) {
        for (Iterator<NavigationModelItem> iter = items.iterator(); iter.hasNext(); ) {
            NavigationModelItem navigationModelItem = iter.next();
            if (navigationModelItem.getItemName().equals(label)) {
                iter.remove();
                this.notifyDataSetChanged();
                AppLog.info("removed:" + label);
                break;
            }
        }
    }

    /**
     * Every item is deselected first, then every item whose name matches while ignoring case is
     * selected, so duplicate names all end up selected.
     */
    public void selectItem(String label) {
        int i = 0;
        for (NavigationModelItem navItem : items) {
            // The counter i follows the for-each order, so items.get(i) is the same item as
            // navItem.
            items.get(i).setSelected(false);
            if (label.equalsIgnoreCase(navItem.getItemName())) {
                items.get(i).setSelected(true);
            }
            i++;
        }
    }
}
