/*
 * Shows the products being audited as swipeable rows and writes edits straight back into the
 * shared product list. Binding fills each recycled row from its InventoryProduct. Text watchers
 * attached once per view holder then copy floor quantity, storage quantity and notes into the
 * matching product as the user types. The binding flag is raised around programmatic
 * floor-quantity updates in whole-count mode so that watcher ignores them. Deleting a row removes
 * it from the list, reports it through ItemRemovedListener and notifies RecyclerView.
 */
package com.cytevik.mpos.screens.audit;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audit.model.InventoryProduct;
import app.session.AppSession;

import com.daimajia.swipe.SwipeLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomEditText;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import resources2.Localizer;

public class ProductAuditAdapter
    extends RecyclerView.Adapter<ProductAuditAdapter.AuditItemViewHolder> {
  /**
   * Held by reference, not copied: the constructor and setProducts store the caller's list, so
   * removals made here also change that list.
   */
  private List<InventoryProduct> products = new ArrayList<>();
  private ItemRemovedListener listener;
  private Context context;
  /**
   * 0 means whole-number floor counts and any other value allows decimals; it is read when each
   * view holder is created and on every bind.
   */
  private int inputMode;
  /**
   * True only while onBindViewHolder sets the floor text in input mode 0; the floor watcher
   * returns early while it is set.
   */
  private boolean binding;

  public ProductAuditAdapter(List<InventoryProduct> products, ItemRemovedListener listener,
                             Context context, int inputMode) {
    this.products = products;
    this.listener = listener;
    this.context = context;
    this.inputMode = inputMode;
  }

  /**
   * Hides the label and value when there are no barcodes; otherwise it joins them with single
   * spaces, e.g. ["A1", "B2"] becomes "A1 B2".
   */
  private void bindBarCodes(AuditItemViewHolder viewHolder, InventoryProduct model) {
    ArrayList<String> barCodes = model.getBarCodes();
    if (barCodes == null || barCodes.size() <= 0) {
      viewHolder.barCodeLabel.setVisibility(View.GONE);
      viewHolder.barCodes.setVisibility(View.GONE);
    } else {
      viewHolder.barCodeLabel.setVisibility(View.VISIBLE);
      viewHolder.barCodes.setVisibility(View.VISIBLE);
      StringBuilder builder = new StringBuilder();
      for (String barCode : barCodes) {
        builder.append(barCode).append(" ");
      }
      // Drops the trailing space left by the loop; the list is non-empty here, so the builder
      // holds at least one character.
      builder.replace(builder.length() - 1, builder.length(), "");
      viewHolder.barCodes.setText(builder);
    }
  }

  @Override
  public int getItemCount() {
    return products != null ? products.size() : 0;
  }

  public void clearItems() {
    // Size is read before clearing because after clear() it is 0, and the removal notice would
    // then cover no rows.
    int size = products.size();
    products.clear();
    notifyItemRangeRemoved(0, size);
  }

  @Override
  public void onBindViewHolder(AuditItemViewHolder viewHolder, int position) {
    // Defaults to 0 when account info or POS settings are absent, which keeps the floor quantity
    // visible.
    int posAppType = 0;
    if (AppSession.getInstance().getAccountInfo() != null &&
        AppSession.getInstance().getAccountInfo().getPosSettings() != null) {
      posAppType = AppSession.getInstance().getAccountInfo().getPosSettings().getPosAppType();
    }
    // floor quantity is hidden for app type 1
    if (posAppType == 1) {
      viewHolder.floorQuantityParent.setVisibility(View.GONE);
    } else {
      viewHolder.floorQuantityParent.setVisibility(View.VISIBLE);
    }
    InventoryProduct model = products.get(position);
    String name = model.getProductName();

    // handle invalid product
    if (!StringUtils.isNullOrBlank(name) && name.equalsIgnoreCase("Invalid Product")) {
      viewHolder.productName.setText(name);
      viewHolder.productCategory.setVisibility(View.GONE);
      // show the latest barcode
      ArrayList<String> barCodes = model.getBarCodes();
      if (barCodes != null && barCodes.size() > 0) {
        // The last entry of the barcode list stands in as the code shown for the unrecognised
        // item.
        viewHolder.productCode.setText(barCodes.get(barCodes.size() - 1));
      } else {
        viewHolder.productCode.setText("");
      }
      viewHolder.productName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.invalid_product_drawable, 0, 0, 0);
      int padding = (int) context.getResources().getDimension(R.dimen.invalid_drawable_padding);
      viewHolder.productName.setCompoundDrawablePadding(padding);
    } else {
      // bind the values of products
      viewHolder.productCategory.setVisibility(View.VISIBLE);
      viewHolder.productName.setText(name);
      // Clears any warning icon that a recycled row may still carry from an invalid product.
      viewHolder.productName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      viewHolder.productCategory.setText(model.getCategory() + " " + "(" + model.getSubCategory() + ")");
      viewHolder.productCode.setText(model.getProductCode());
    }
    viewHolder.productUnits.setText(model.getVolumePerItem() + " " + model.getVolumeTypeAbbreviation());
    viewHolder.notesEditor.setText(model.getNotes());
    // Every bind collapses the notes editor and resets the notes icon, since a recycled row could
    // otherwise keep another item's open editor.
    viewHolder.notesEditor.setVisibility(View.GONE);
    viewHolder.notesEditor.setCursorVisible(false);
    viewHolder.notesButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.notes_active, 0);

    //quantities
    Integer storageQty = model.getStorageQuantity();
    // A null storage quantity is shown as an empty field rather than a number.
    String storageQtyStr = storageQty == null ? "" : String.valueOf(model.getStorageQuantity());
    viewHolder.storeQuantity.setText(storageQtyStr);

    // input mode 0 shows whole item counts
    if (inputMode == 0) {
      // Whole-count mode shows only the integer part, e.g. 2.7 displays as "2"; other modes show
      // the Double's text, e.g. "2.7" or "2.0".
      String floorQtyStr = model.getFloorQuantity() != null ? String.valueOf(model.getFloorQuantity().intValue()) : "";
      // Surrounds setText so the floor watcher does not treat the bound value as user input.
      binding = true;
      viewHolder.floorQuantity.setText(floorQtyStr);
      binding = false;
    } else {
      String floorQtyStr = model.getFloorQuantity() != null ? String.valueOf(model.getFloorQuantity()) : "";
      viewHolder.floorQuantity.setText(floorQtyStr);
    }
    bindBarCodes(viewHolder, model);

  }

  @Override
  public AuditItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audit_product_item_view, parent, false);
    return new AuditItemViewHolder(view);
  }

  public void setProducts(List<InventoryProduct> products) {
    this.products = products;
  }

  public interface ItemRemovedListener {
    void onItemRemoved(InventoryProduct item);
  }

  public class AuditItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView productName, productCategory, productCode,
      notesButton, productUnits, barCodeLabel, barCodes;
    public CustomEditText storeQuantity, floorQuantity, notesEditor;

    public ImageView deleteView;
    public SwipeLayout swipeLayout;
    public LinearLayout floorQuantityParent;

    public AuditItemViewHolder(View view) {
      super(view);
      productName = view.findViewById(R.id.product_name);
      productCategory = view.findViewById(R.id.product_category);
      productCode = view.findViewById(R.id.product_code_value);
      productUnits = view.findViewById(R.id.product_units_value);
      notesEditor = view.findViewById(R.id.product_notes_editor);
      storeQuantity = view.findViewById(R.id.store_quantity_value);
      floorQuantityParent = (LinearLayout)view.findViewById(R.id.floor_quantity_parent);
      floorQuantity= view.findViewById(R.id.floor_quantity_value);
      floorQuantity.setCursorVisible(false);
      // The keyboard type is fixed per view holder from inputMode at creation time; decimal input
      // is allowed only outside mode 0.
      if(inputMode == 0){
        floorQuantity.setInputType(InputType.TYPE_CLASS_NUMBER);
      }
      else {
        floorQuantity.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
      }
      storeQuantity.setCursorVisible(false);
      swipeLayout = view.findViewById(R.id.swipe_modification_layout);
      deleteView = view.findViewById(R.id.delete_view);
      deleteView.setOnClickListener(this);
      notesButton = view.findViewById(R.id.notes);
      notesButton.setOnClickListener(this);

      barCodeLabel = view.findViewById(R.id.bar_code_text);
      barCodes = view.findViewById(R.id.bar_codes);

      // Watchers are added once here, not on every bind, so each one looks up its current item by
      // adapter position whenever it fires.
      attachFloorQuantityWatcher();
      attachStoreQuantityWatcher();
      attachNotesWatcher();
    }

    private void attachFloorQuantityWatcher() {

      floorQuantity.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          floorQuantity.setCursorVisible(true);
          if (binding) {
            return;
          }
          // Position is resolved at event time because the holder may since have been rebound to a
          // different item.
          int pos = getAdapterPosition();
          InventoryProduct product = products.get(pos);
          // Updates the first product whose id matches ignoring case, which is the bound item
          // unless an earlier entry shares its id.
          for (InventoryProduct prod : products) {
            if (prod.getProductId().equalsIgnoreCase(product.getProductId())) {
              // An empty field stores null, and a later bind shows that null as an empty field
              // again.
              if (TextUtils.isEmpty(s)) {
                prod.setFloorQuantity(null);
              } else {
                try {
                  // Text that does not parse, e.g. a lone ".", shows an error toast and leaves the
                  // stored value unchanged.
                  prod.setFloorQuantity(Double.valueOf(s.toString()));
                } catch (NumberFormatException e) {
                  CommonUtils.showErrorToast(context,
                      Localizer.getInstance().getString(R.string.quantity_is_out_of_range_msg));
                }
              }
              break;
            }
          }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
      });
    }

    private void attachStoreQuantityWatcher() {
      storeQuantity.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          storeQuantity.setCursorVisible(true);
          int pos = getAdapterPosition();
          InventoryProduct product = products.get(pos);
          for (InventoryProduct prod : products) {
            if (prod.getProductId().equalsIgnoreCase(product.getProductId())) {
              if (TextUtils.isEmpty(s)) {
                prod.setStorageQuantity(null);
              } else {
                try {
                  // Integer.valueOf throws for values past Integer.MAX_VALUE, e.g. "3000000000",
                  // which shows the out-of-range toast and keeps the previous value.
                  prod.setStorageQuantity(Integer.valueOf(s.toString()));
                } catch (NumberFormatException e) {
                  CommonUtils.showErrorToast(context, Localizer.getInstance().getString(R.string.quantity_is_out_of_range_msg));

                }
              }
              break;
            }
          }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
      });
    }

    private void attachNotesWatcher() {
      notesEditor.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          notesEditor.setCursorVisible(true);
          int pos = getAdapterPosition();
          InventoryProduct product = products.get(pos);
          for (InventoryProduct prod : products) {
            if (prod.getProductId().equalsIgnoreCase(product.getProductId())) {
                // Stores the editor's whole current text as the product's notes on every change.
                prod.setNotes(notesEditor.getText().toString());
              break;
            }
          }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
      });


    }

    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.delete_view:
          // NO_POSITION means the row is being removed or is not yet laid out, so the click is
          // ignored.
          int pos = getAdapterPosition();
          if (pos == RecyclerView.NO_POSITION) {
            break;
          }
          InventoryProduct removedModel = products.get(pos);
          products.remove(pos);
          // The listener is told only after the item has left the list, and it receives the
          // removed product.
          listener.onItemRemoved(removedModel);
          notifyItemRemoved(pos);
          // Rebinds the rows from pos onward so their positions shift down by one.
          notifyItemRangeChanged(pos, products.size());
          break;
        case R.id.notes:
          // Toggles the editor: opening it swaps to the inactive notes icon and shows the cursor,
          // and closing it reverses both.
          if (notesEditor.getText() != null) {
            if (notesEditor.getVisibility() == View.GONE) {
              notesButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                  .notes_inactive, 0);
              notesEditor.setVisibility(View.VISIBLE);
              notesEditor.setCursorVisible(true);
            } else {
              notesButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                  .notes_active, 0);
              notesEditor.setVisibility(View.GONE);
              notesEditor.setCursorVisible(false);
            }
          }
          break;
        default:
          break;
      }
    }
  }

}
