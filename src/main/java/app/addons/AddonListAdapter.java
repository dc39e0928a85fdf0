/*
 * Shows one section of a sectioned RecyclerView list: a header with the section title, then one
 * row per add-on giving its name and whether it is booked on the given invoice service. The list
 * library creates the header and row holders through the two factory methods and binds them later
 * by position. A row reads "Booked" when the add-on's id equals the service id of any entry in the
 * invoice's add-on services, and "Not Booked" otherwise. The add-on list and the invoice are kept
 * by reference, so changes made to them elsewhere appear at the next bind.
 */
package app.addons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.List;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

public class AddonListAdapter extends StatelessSection {

    private String headerTitle;

    private List<InvoiceItem> addons;
    private InvoiceServiceItem invoice;

    /**
     * The header and row layouts named here must contain the view ids that the two holder classes
     * look up.
     */
    public AddonListAdapter(String headerTitle,  List<InvoiceItem> addons,InvoiceServiceItem invoice) {
        super(SectionParameters.builder().headerResourceId(R.layout.section_addon_header)
                .itemResourceId(R.layout.section_addon_with_duration_item).build());
        this.headerTitle = headerTitle;
        this.addons = addons;
        this.invoice = invoice;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        HeaderHolder headerHolder = (HeaderHolder) viewHolder;
        headerHolder.titleView.setText(headerTitle);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        itemHolder.nameView.setText(addons.get(i).getName());

        InvoiceItem item = addons.get(i);
        // The row starts as "Not Booked" before the search because holders are reused; without
        // this, a recycled row could keep "Booked" from an earlier add-on.
        itemHolder.statusView.setText("Not Booked");

            // Example: add-ons with ids A and B, and an invoice whose add-on services point to
            // service B, give row A "Not Booked" and row B "Booked". The loop does not stop at a
            // match, so duplicate matches just set the same text again. Each add-on's id must be
            // non-null for equals.
            if ( invoice.getAddOnServices() != null && invoice.getAddOnServices().size() > 0) {
                for (int j = 0; j < invoice.getAddOnServices().size(); j++){
                    if (item.getId().equals(invoice.getAddOnServices().get(j).getService().getId())){
                        itemHolder.statusView.setText("Booked");
                    }
                }
            }

    }

    @Override
    public int getContentItemsTotal() {
        // A null list counts as zero rows, so the bind method, which indexes the list, is never
        // asked for a row.
        return  addons != null ? addons.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View itemView) {
        return new HeaderHolder(itemView);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View itemView) {
        return new ItemHolder(itemView);
    }

    private class HeaderHolder extends RecyclerView.ViewHolder {
        private CustomTextView titleView;

        HeaderHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.header_title);
        }

    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        public CustomTextView nameView;
        public CustomTextView statusView;

        ItemHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_addon_name);
            statusView = itemView.findViewById(R.id.item_addon_status);
        }

    }
}
