/*
 * Binds the membership catalogue into a RecyclerView and marks memberships already on the invoice.
 * For each row it formats the price and searches the added invoice memberships for one whose
 * resolved name equals the row's name. On a match it greys the row, hides the add icon and picks
 * that entry's employee. A click reports the membership, the added flag, the position, that
 * employee and the search flag to the ItemClickListener supplied at construction.
 */
package com.cytevik.mpos.screens.upsell.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.enums.MembershipKind;
import com.cytevik.mpos.model.v2invoices.InvoiceMembership;
import com.cytevik.mpos.model.v2invoices.Membership;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

public class MembershipAdapter extends RecyclerView.Adapter<MembershipAdapter.MembershipViewHolder> {

    private List<Membership> membershipsList;
    private List<InvoiceMembership> addedMembershipsList;
    private Context context;
    private ItemClickListener itemClickListener;
    private boolean search;
    /**
     * Scratch value that each bind resets and may set. Every click listener keeps its own copy, so
     * a later bind does not change what an earlier row reports.
     */
    private Employee employee = null;

    public MembershipAdapter(Context context, ItemClickListener itemClickListener, List<Membership> serviceList,
                             List<InvoiceMembership> addedMembershipsList, boolean search) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.membershipsList = serviceList;
        this.addedMembershipsList = addedMembershipsList;
        this.search = search;

    }

    @Override
    public MembershipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View serviceView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_add_package, parent, false);
        return new MembershipViewHolder(serviceView);
    }

    @Override
    public void onBindViewHolder(MembershipViewHolder holder, int position) {
        holder.tvPackageName.setText(membershipsList.get(position).getName());
        // Gets the sales amount, 2 and the currency id as an int; getPrice and getCurrencyId must
        // not return null, since methods are called on both.
        String str = Utilities.getPriceStringWithCurrencySymbol(membershipsList.get(position).getPrice().getSales(),
                2, membershipsList.get(position).getPrice().getCurrencyId().intValue());
        holder.tvPackagePrice.setText(str);
        boolean isAdded = false;
        int positionInAddedPackages = 0;
        employee = null;
        // Matching is by name, not id, and the loop does not stop at a match, so the last matching
        // entry decides the position and employee. For example, with added names Gold, Silver,
        // Gold and row name Gold, positionInAddedPackages ends at 2. TextUtils.equals treats two
        // null names as equal.
        if (addedMembershipsList != null && addedMembershipsList.size() > 0) {
            for (int j = 0; j < addedMembershipsList.size(); j++) {
                if (TextUtils.equals(membershipsList.get(position).getName(),
                        getAppointmentMembershipName(addedMembershipsList.get(j)))) {
                    isAdded = true;
                    positionInAddedPackages = j;
                    employee = getEmployee(positionInAddedPackages);
                }
            }
        }
        // Both branches set colours and icon visibility because holders are recycled, and a holder
        // last bound as added must be reset.
        if (isAdded) {
            holder.tvPackageName.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
            holder.tvPackagePrice.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
            holder.ivPackageAdd.setVisibility(View.INVISIBLE);
        } else {
            holder.tvPackageName.setTextColor(context.getResources().getColor(R.color.color_list_title));
            holder.tvPackagePrice.setTextColor(context.getResources().getColor(R.color.color_list_title));
            holder.ivPackageAdd.setVisibility(View.VISIBLE);
            holder.ivPackageAdd.setImageResource(R.drawable.ic_plus);
        }

        // Row values are captured at bind time. Inside onClick, isAdded, employee and
        // viewClickPosition resolve to the listener's inherited fields, which shadow the adapter's
        // employee field.
        holder.itemView.setOnClickListener(new ViewClickListener(position, isAdded, positionInAddedPackages, employee) {
            @Override
            public void onClick(View view) {
                itemClickListener.onMembershipItemClick(membershipsList.get(viewClickPosition), isAdded, viewClickPosition, employee, search);
            }
        });
    }

    /**
     * A setup membership that carries a recurring membership is named after the recurring one, so
     * it matches the catalogue row with that name; any other entry uses its base membership's
     * name. The appointment membership and its membership must be non-null.
     */
    private String getAppointmentMembershipName(InvoiceMembership invoiceMembership) {
        if (invoiceMembership.getAppointmentMembership().getMembership().getMembershipType()
                == MembershipKind.SETUPMEMBERSHIP.getMType() && invoiceMembership.getAppointmentMembership()
                .getRecurringMembership() != null) {
            return invoiceMembership.getAppointmentMembership().getRecurringMembership().getName();
        } else {
            return invoiceMembership.getAppointmentMembership().getMembership().getName();
        }
    }

    /**
     * Uses the employee stored on the added entry and falls back to the logged-in employee from
     * AppGlobals when none is set.
     */
    private Employee getEmployee(int positionInAddedItems) {
        Employee employee;
        if (addedMembershipsList.get(positionInAddedItems).getAppointmentMembership().getEmployee() == null) {
            employee = AppGlobals.getInstance().getLoggedInEmployee();

        } else {
            employee = addedMembershipsList.get(positionInAddedItems).getAppointmentMembership().getEmployee();
        }
        return employee;
    }

    @Override
    public int getItemCount() {
        // The row count follows the catalogue list only; the added list affects styling and click
        // data, not the number of rows.
        return membershipsList.size();
    }

    public interface ItemClickListener {
        void onMembershipItemClick(Membership membership, boolean isAdded, int viewPosition, Employee employee, boolean search);
    }

    public class MembershipViewHolder extends RecyclerView.ViewHolder {
        CustomTextView tvPackageName;
        CustomTextView tvPackagePrice;
        ImageView ivPackageAdd;

        public MembershipViewHolder(View itemView) {
            super(itemView);
            tvPackageName = itemView.findViewById(R.id.tv_add_package_name);
            tvPackagePrice = itemView.findViewById(R.id.tv_add_package_price);
            ivPackageAdd = itemView.findViewById(R.id.iv_package_add);
        }
    }

    /**
     * Carries one row's bound values into its click handler; each bind supplies onClick in an
     * anonymous subclass.
     */
    private abstract class ViewClickListener implements View.OnClickListener {
        int viewClickPosition;
        boolean isAdded;
        int positionInAddedPackages;
        Employee employee;

        public ViewClickListener(int viewClickPosition, boolean isAdded, int positionInAddedPackages, Employee employee) {
            this.viewClickPosition = viewClickPosition;
            this.isAdded = isAdded;
            this.positionInAddedPackages = positionInAddedPackages;
            this.employee = employee;
        }
    }
}
