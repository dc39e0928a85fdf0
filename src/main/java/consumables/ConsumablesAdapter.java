/*
 * Renders consumables as one section of a sectioned RecyclerView: a localized header above one row
 * per ConsumableProduct. Each row shows the name with unit size, the quantity used in an input,
 * and the volume abbreviation. Typing into the input writes the parsed number straight back into
 * the product in the shared list, which the caller later saves. Whether a row's input is enabled
 * depends on editable, showUnits, the product's preselected flag and two RoleManager BOM checks.
 */
package consumables;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomEditText;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.RoleManager;

import java.util.List;

import resources2.Localizer;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

public class ConsumablesAdapter extends Section {

    private Context context;
    private List<ConsumableProduct> consumables;
    private boolean editable;
    private boolean showUnits;

    private class ConsumableViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView nameView;
        private CustomEditText quantityInput;
        private CustomTextView quantityTypeView;
        public SwipeLayout swipeLayout;
        private ImageView deleteView;

        ConsumableViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.consumable_name);
            quantityInput = itemView.findViewById(R.id.quantity);
            quantityTypeView = itemView.findViewById(R.id.quantity_type);
            swipeLayout = itemView.findViewById(R.id.swipe_modification_layout);
            deleteView = itemView.findViewById(R.id.delete_view);
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView titleView;
        private CustomTextView descriptionView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_header);
            descriptionView = itemView.findViewById(R.id.tv_header_description);
        }
    }

    /**
     * SectionParameters fixes the header and item layouts. The list is kept by reference, so edits
     * made here are seen by whoever else holds it.
     */
    public ConsumablesAdapter(Context context, List<ConsumableProduct> consumables, boolean editable, boolean showUnits) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.consumables_section_header)
                .itemResourceId(R.layout.consumables_list_item)
                .build());
        this.context = context;
        this.consumables = consumables;
        this.editable = editable;
        this.showUnits = showUnits;
    }

    /**
     * Not preselected gives true, and preselected but not editable gives false. Editable with
     * showUnits needs both isBom4Enabled and isBom1Enabled; editable without showUnits needs only
     * isBom1Enabled. For example, a preselected, editable row with showUnits and isBom4Enabled
     * false gets a disabled input.
     */
    private boolean isInputEnabled(boolean preselected) {

        if (preselected) {
            boolean bomPermissions = RoleManager.BomPermissions.isBom4Enabled();
            boolean orderPermissions = RoleManager.BomPermissions.isBom1Enabled();
            if (editable) {
                if (showUnits) {
                    return bomPermissions && orderPermissions;
                } else {
                    return orderPermissions;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        holder.titleView.setText(Localizer.getInstance().getString(R.string.automatically_tracked_products).toUpperCase());
        holder.descriptionView.setText(Localizer.getInstance().getString(R.string.asterisk_description));
    }

    @Override
    public int getContentItemsTotal() {
        // A null list yields an empty section rather than an exception.
        return consumables != null ? consumables.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ConsumableViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        ConsumableViewHolder holder = (ConsumableViewHolder) viewHolder;
        // Each bind adds a new TextWatcher and none is ever removed. Keeping the holder out of
        // recycling stops a view from being rebound to another position, where older watchers
        // would still write into earlier products.
        holder.setIsRecyclable(false);
        final ConsumableProduct product = consumables.get(position);
        // The text is set before the watcher is attached, so this programmatic text does not
        // trigger a write back into the product.
        holder.quantityInput.setText(product.getQuantityUsed().toString());
        holder.quantityTypeView.setText(product.getVolumeTypeAbbreviation());
        holder.quantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

                // An empty field leaves the product unchanged. Typing "1.5" stores 1.0 for "1",
                // 1.0 again for "1.", then 1.5. Deleting back to an empty field keeps 1.0, the
                // last value parsed.
                if (sequence != null && sequence.length() > 0) {
                    try {
                        product.setQuantityUsed(Float.valueOf(sequence.toString()));
                    } catch (NumberFormatException e) {
                        // partial input such as "." is not a number yet
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The label joins name, unit size and abbreviation with no spaces: "Gel", 50.0 and "ml"
        // give "Gel(50.0ml)". A null Float prints as "null".
        StringBuilder productNameWithVolume = new StringBuilder(product.getProductName()).
                append("(").append(product.getProductUnits()).append(product.getVolumeTypeAbbreviation()).append(")");
        holder.nameView.setText(productNameWithVolume);
        holder.nameView.setTextColor(context.getResources().getColor(R.color.ash_grey));
        holder.swipeLayout.setSwipeEnabled(false);

        // Preselected items are editable only when the BOM permissions allow it
        holder.quantityInput.setEnabled(isInputEnabled(product.isPreselected()));
    }
}
