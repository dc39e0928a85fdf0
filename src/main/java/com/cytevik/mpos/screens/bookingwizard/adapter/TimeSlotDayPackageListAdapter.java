/*
 * Shows the day packages chosen in the booking wizard as a list. Each row has a name, a final
 * price, a delete icon and a nested list of that package's services. Rows are bound from
 * dayPackages, while the nested services come from BookingBaseActivity's shared selected services,
 * matched by package id. A delete goes through DayPackageDeleteClickListener and its dialog to the
 * DayPackageActionListener; the adapter changes its own list only through its add, remove and
 * clear methods.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.InvoiceDayPackage;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.Price;
import com.cytevik.mpos.model.v2invoices.ServiceLineItem;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotDayPackageListAdapter extends RecyclerView.Adapter<TimeSlotDayPackageListAdapter.DayPackageHolder> {
    /**
     * These three fields are package-private so that the delete dialog listeners can read the
     * listener, the list and the context.
     */
    DayPackageActionListener dayPackageListener;
    List<InvoiceDayPackage> dayPackages = new ArrayList<>();
    /**
     * Set from the parent in onCreateViewHolder and null until the first row is created. The
     * delete dialog and the nested layout manager both use it.
     */
    Context context;
    private final AppCompatActivity activity;
    private final TimeSlotServiceListAdapter.ServiceActionListener serviceListener;
    private final String tag;

    public TimeSlotDayPackageListAdapter(AppCompatActivity activity, DayPackageActionListener listener, TimeSlotServiceListAdapter.ServiceActionListener serviceListener, String tag) {

        this.serviceListener = serviceListener;
        this.activity = activity;
        this.dayPackageListener = listener;
        this.tag = tag;
    }

    /**
     * Holds only the nested adapter built by the most recent onBindViewHolder call, and
     * refreshServices notifies only that one.
     */
    private TimeSlotServiceListAdapter serviceAdapter;

    public class DayPackageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDayPackageName)
        CustomTextView txtDayPackageName;

        @BindView(R.id.txtDayPackagePrice)
        CustomTextView txtDayPackagePrice;

        @BindView(R.id.ivDeleteDayPackage)
        ImageView ivDeleteDayPackage;

        @BindView(R.id.day_package_services_recycle_view)
        RecyclerView rvDayPackageServices;


        public DayPackageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface DayPackageActionListener {
        void onDayPackageDeleteRequested(InvoiceDayPackage dayPackage, String tag);
        void onServiceDeleteRequested(ServiceLineItem serviceItemToDelete, String tag);
    }

    @Override
    public DayPackageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeslot_day_package, parent, false);
        DayPackageHolder holder = new DayPackageHolder(view);
        context = parent.getContext();
        return holder;
    }

    @Override
    public void onBindViewHolder(final DayPackageHolder holder, final int position) {
        holder.txtDayPackageName.setText(dayPackages.get(position).getAppointmentDayPackage().getPackage().getName());
        Price priceBreakdown = dayPackages.get(position).getAppointmentDayPackage().getPrice();
        holder.txtDayPackagePrice.setText(com.cytevik.mpos.util.CommonUtils.formatCurrencyDecimals(priceBreakdown.getFinal(), 2, priceBreakdown.getCurrencyId()));
        // A new listener is made on each bind so that it captures the current position; a recycled
        // holder gets the new position when it is bound again.
        holder.ivDeleteDayPackage.setOnClickListener(new DayPackageDeleteClickListener(this, position));
        List<InvoiceServiceItem> allServices = BookingBaseActivity.getSelectedServices();
        String packageId = dayPackages.get(position).getAppointmentDayPackage().getPackage().getId();

        List<InvoiceServiceItem> currentDayPackageServices = new ArrayList<>();
        // Example: if the selected services carry package ids A, B, A and this row's package is A,
        // the nested list gets the first and third services. packageId is the receiver of equals,
        // so a service with no package id is skipped.
        for (InvoiceServiceItem service : allServices) {
            if (packageId.equals(service.getPackageId())) {
                currentDayPackageServices.add(service);
            }
        }

        LinearLayoutManager serviceLayoutManager = new LinearLayoutManager(context);
        holder.rvDayPackageServices.setLayoutManager(serviceLayoutManager);
        // A new nested adapter is created on every bind rather than kept on the holder.
        serviceAdapter = new TimeSlotServiceListAdapter(activity, dayPackageListener, serviceListener, tag,true);
        holder.rvDayPackageServices.setAdapter(serviceAdapter);

        serviceAdapter.setServices(currentDayPackageServices);
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so isEmpty and clearDayPackages still work.
        return dayPackages != null ? dayPackages.size() : 0;
    }

    public void addDayPackage(final InvoiceDayPackage invoicePackage) {
        dayPackages.add(invoicePackage);
        // Reporting an insert at the last index lets RecyclerView add just the new row.
        notifyItemInserted(dayPackages.size() - 1);
    }

    public void addDayPackages(List<InvoiceDayPackage> invoicePackages) {
        for (InvoiceDayPackage invoicePackage : invoicePackages) {
            addDayPackage(invoicePackage);
        }
    }

    public void clearDayPackages() {
        // Removes index 0 until no rows remain, and each removal triggers a full refresh.
        while (getItemCount() > 0) {
            removeDayPackage(getDayPackage(0));
        }
    }

    public InvoiceDayPackage getDayPackage(int position) {
        return dayPackages.get(position);
    }

    public void removeDayPackage(final InvoiceDayPackage invoicePackage) {
        // indexOf uses equals, so the first equal entry is removed. A package that is not in the
        // list removes nothing, but the list is still redrawn.
        int position = dayPackages.indexOf(invoicePackage);
        if (position > -1) {
            dayPackages.remove(position);
        }
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void refreshServices() {
        // Does nothing until a row has been bound.
        if (serviceAdapter != null) {
            serviceAdapter.notifyDataSetChanged();
        }
    }
}
