/*
 * Adapter for picking services against a balance. It records each pick in three places: the
 * caller's selectedServiceList (one entry per unit), the Service's own quantity field, and
 * apptServiceResultList, a list of AppointmentService wrappers seeded from
 * GSUtils.selectedServicesResultList. Add and plus first check the balance, then ask
 * GSUtils.showAlert whether a redemption warning applies. If it does, a dialog either confirms and
 * continues or only informs and performs nothing. Minus removes one unit from all three places.
 * setAlertModel supplies the model that showAlert receives, and callers read the results through
 * the two getters.
 */
package com.cytevik.mpos.screens.guest.summary;

import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.enums.GSOperations;
import com.cytevik.mpos.model.guest.summary.RedemptionCheckModel;
import com.cytevik.mpos.model.v2invoices.AppointmentService;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class GSServiceSearchAdapter extends RecyclerView.Adapter<GSServiceSearchAdapter.ItemSearchViewHolder> {

    private List<Service> serviceList = new ArrayList<>();
    /**
     * Records per adapter position that the add button was used. It is keyed by position rather
     * than by service, so it does not follow a service when setAndUpdateServiceList swaps the
     * list.
     */
    private SparseBooleanArray itemStateArray = new SparseBooleanArray();
    /**
     * Supplied by the caller and changed in place, so the caller's list sees every add and remove
     * made here.
     */
    private List<Service> selectedServiceList;
    /**
     * Copied from the static GSUtils list when the adapter is created. Later changes to either
     * list do not reach the other, and callers read this copy through getApptServiceResultList.
     */
    private List<AppointmentService> apptServiceResultList = new ArrayList<>(GSUtils.selectedServicesResultList);
    private Context context;
    /**
     * Limits the total number of units across all services. A value of 0 makes the add button
     * refuse outright.
     */
    private int balance;
    /**
     * Passed to GSUtils.showAlert on add and plus; it stays null until setAlertModel is called.
     */
    private RedemptionCheckModel defaultRedemptionCheckModel;

    public GSServiceSearchAdapter(int balance, List<Service> serviceList, List<Service> selectedServiceList, Context context) {
        this.serviceList = serviceList;
        this.context = context;
        this.balance = balance;
        this.selectedServiceList = selectedServiceList;
    }

    public List<AppointmentService> getApptServiceResultList() {
        return apptServiceResultList;
    }

    public List<Service> getSelectedServiceList() {
        return selectedServiceList;
    }

    public void setAlertModel(RedemptionCheckModel defaultRedemptionCheckModel) {
        this.defaultRedemptionCheckModel = defaultRedemptionCheckModel;
    }

    public void setAndUpdateServiceList(List<Service> serviceList) {
        this.serviceList = serviceList;
    }

    @Override
    public ItemSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_layout, parent, false);
        return new ItemSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemSearchViewHolder holder, final int position) {
        final Service service = serviceList.get(position);
        holder.itemName.setText(service.getName());
        holder.addView.setVisibility(View.VISIBLE);
        if (itemStateArray.get(position, false)) {
            holder.plusMinusLayout.setVisibility(View.VISIBLE);
            holder.addView.setVisibility(View.GONE);
        } else {
            holder.plusMinusLayout.setVisibility(View.GONE);
            holder.addView.setVisibility(View.VISIBLE);
        }

        // This runs after the itemStateArray check and overrides its visibility choice. For
        // example, a position flagged true whose service quantity is 0 still shows the add button.
        // Only a positive quantity writes the count text.
        int quantity = service.getQuantity();
        if (quantity > 0) {
            holder.addView.setVisibility(View.GONE);
            holder.plusMinusLayout.setVisibility(View.VISIBLE);
            holder.quantityText.setText(String.valueOf(quantity));
        } else {
            holder.addView.setVisibility(View.VISIBLE);
            holder.plusMinusLayout.setVisibility(View.GONE);
        }

        holder.addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {

                // For example, with a balance of 2 and two units already picked, the toast is
                // shown and nothing changes.
                if (balance != 0 && selectedServiceList.size() < balance) {
                    // When a warning applies, a booking-with-partial-balance value of 2 opens an
                    // information-only dialog whose Ok just closes, so the add never happens. Any
                    // other value opens a confirmation dialog whose Ok performs the add.
                    if (GSUtils.showAlert(defaultRedemptionCheckModel, selectedServiceList)) {
                        if (service.getBookingWithPartialBalance() == 2) {
                            showAlertDialog(false, GSOperations.Default.getValue(), holder, position, service);
                        } else {
                            showAlertDialog(true, GSOperations.Default.getValue(), holder, position, service);
                        }
                    } else {
                        handleServiceAddOperation(holder, position, service);
                    }
                } else {
                    Toast.makeText(context, "You cannot add more items, Your balance is low", Toast.LENGTH_SHORT).show();
                }

            }
        });

        holder.plusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {

                // Same cap as add but without the zero test. A balance of 0 still refuses, because
                // size() is never below 0.
                if (selectedServiceList.size() >= balance) {
                    Toast.makeText(context, "You cannot add more items, Your balance is low", Toast.LENGTH_SHORT).show();
                } else {
                    if (GSUtils.showAlert(defaultRedemptionCheckModel, selectedServiceList)) {
                        if (service.getBookingWithPartialBalance() == 2) {
                            showAlertDialog(false, GSOperations.Plus.getValue(), holder, position, service);
                        } else {
                            showAlertDialog(true, GSOperations.Plus.getValue(), holder, position, service);
                        }

                    } else {
                        handleServicePlusOperation(holder, service);
                    }
                }


            }
        });

        holder.minusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                // At count 1, the row goes back to its add state, its position flag is cleared and
                // the service quantity is reset to 0.
                if (Integer.parseInt(holder.quantityText.getText().toString()) == 1) {
                    holder.plusMinusLayout.setVisibility(View.GONE);
                    holder.addView.setVisibility(View.VISIBLE);

                    itemStateArray.put(position, false);
                    selectedServiceList.remove(service);

                    service.setQuantity(0);

                    removeFromResultList(service);

                } else {
                    // For example, at quantity 3 the text and the service quantity become 2, and
                    // one entry is removed from each list.
                    int quantity = Integer.parseInt(holder.quantityText.getText().toString());
                    quantity = quantity - 1;
                    holder.quantityText.setText(String.valueOf(quantity));

                    service.setQuantity(quantity);
                    selectedServiceList.remove(service);

                    removeFromResultList(service);
                }


            }
        });

    }

    /**
     * Removes the first wrapper whose service id matches the given one, ignoring case, so each
     * call undoes one unit. It breaks right after removing so that entries shifted by the removal
     * are never visited. If nothing matches, nothing changes. The clicked service's id must be
     * non-null, since equalsIgnoreCase is called on it.
     */
    private void removeFromResultList(Service service) {
        for (int ntr = 0; ntr < apptServiceResultList.size(); ntr++) {
            AppointmentService apptService = apptServiceResultList.get(ntr);
            Service apptServiceObj = apptService.getService();
            if (service.getId().equalsIgnoreCase(apptServiceObj.getId())) {
                apptServiceResultList.remove(apptService);
                break;
            }
        }
    }

    /**
     * Adds a new wrapper for each unit, each holding the same Service instance. For example, an
     * add followed by two pluses gives three wrappers that all see quantity 3.
     */
    private void addToResultList(Service service) {
        AppointmentService apptService = new AppointmentService();
        apptService.setService(service);
        apptServiceResultList.add(apptService);
    }


    /**
     * The new count is read from the EditText text rather than from service.getQuantity(), and
     * both are then set to that count. It does no balance or alert check, because callers do those
     * first.
     */
    private void handleServicePlusOperation(ItemSearchViewHolder holder, Service service) {
        int quantity = Integer.parseInt(holder.quantityText.getText().toString());
        quantity = quantity + 1;
        holder.quantityText.setText(String.valueOf(quantity));
        selectedServiceList.add(service);
        service.setQuantity(quantity);

        addToResultList(service);
    }

    /**
     * Sets the quantity to 1 regardless of any earlier value and flags the position so a rebind
     * keeps the plus/minus control.
     */
    private void handleServiceAddOperation(ItemSearchViewHolder holder, int position, Service service) {
        selectedServiceList.add(service);
        service.setQuantity(1);

        addToResultList(service);

        holder.addView.setVisibility(View.GONE);
        holder.plusMinusLayout.setVisibility(View.VISIBLE);
        holder.quantityText.setText("1");

        itemStateArray.put(position, true);
    }

    /**
     * With showConfirmation true, Ok runs the add or the plus according to operationType, matched
     * against the GSOperations values, and Cancel does nothing. With false, the only button is Ok,
     * which closes the dialog without changes. Because setCancelable(false) is set, the dialog can
     * only be closed through its buttons.
     */
    private void showAlertDialog(final boolean showConfirmation, final int operationType, final ItemSearchViewHolder holder, final int position, final Service service) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Warning")
                .setCancelable(false);
        if (showConfirmation) {
            builder.setMessage("This will not be redeemable.Do you want to continue?");
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (operationType == GSOperations.Default.getValue()) {
                        handleServiceAddOperation(holder, position, service);
                    } else if (operationType == GSOperations.Plus.getValue()) {
                        handleServicePlusOperation(holder, service);
                    }
                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
        } else {
            builder.setMessage("This will not be redeemable");
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
        }
        AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    public int getItemCount() {
        return serviceList != null ? serviceList.size() : 0;
    }


    public class ItemSearchViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView itemName;
        private CustomTextView addView;
        private LinearLayout plusMinusLayout;
        private ImageView minusView;
        private ImageView plusView;
        private EditText quantityText;

        public ItemSearchViewHolder(View itemView) {
            super(itemView);

            itemName = (CustomTextView) itemView.findViewById(R.id.item_name);
            addView = (CustomTextView) itemView.findViewById(R.id.tv_item_add);
            plusMinusLayout = (LinearLayout) itemView.findViewById(R.id.plus_minus_layout);
            minusView = (ImageView) plusMinusLayout.findViewById(R.id.iv_quantity_remove);
            plusView = (ImageView) plusMinusLayout.findViewById(R.id.iv_quantity_add);
            quantityText = (EditText) plusMinusLayout.findViewById(R.id.tv_quantity);

        }
    }
}
