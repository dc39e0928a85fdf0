/*
 * Binds invoice summaries into product history rows. Each row shows the created date, the first
 * product with its quantity, the first staff member's display name and the formatted final sale
 * price. The name and price are filled into localized string templates. The separator is hidden on
 * the final row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.InvoiceSummary;
import com.cytevik.mpos.util.CommonUtils;

import java.util.Date;
import java.util.List;

public class ProductHistoryAdapter extends RecyclerView.Adapter<ProductHistoryAdapter.ProductViewHolder> {
	private List<InvoiceSummary> products;

	public ProductHistoryAdapter(List<InvoiceSummary> products) {
		this.products = products;
	}

	@Override
	public void onBindViewHolder(ProductViewHolder holder, int position) {
		InvoiceSummary p = products.get(position);

		Date date = CommonUtils.parseDate(p.getCreatedDate(), "yyyy-MM-dd HH:mm:ss");
		holder.dateView.setText(CommonUtils.formatDate(date, "MMM dd yyyy"));

		// Cleared first so a recycled row never keeps an earlier product name when the branches
		// below set nothing.
		holder.productNameView.setText("");
		if (p.getProducts() != null && p.getQuantity() != null) {
			try {
				// A positive quantity is appended in brackets. For example, quantity "3" gives
				// "Name (3)", while "0" gives just "Name".
				if (Integer.parseInt(p.getQuantity()) > 0) {
					holder.productNameView.setText(p.getProducts().get(0).getProductName() + " (" + p.getQuantity() + ")");
				} else {
					holder.productNameView.setText(p.getProducts().get(0).getProductName());
				}
			} catch (Exception e) {
				// Quantity not a number or no product: the name is left empty
			}
		}

		// Only the first actor is shown, and the name is empty when there are no actors.
		String staffName = "";
		if (p.getActors() != null && p.getActors().size() > 0) {
			staffName = p.getActors().get(0).getActorDName();
		}
		// The staff name fills the placeholder in the product_therapist_name template.
		String therapist = String.format(holder.therapistView.getContext().getString(R.string.product_therapist_name), staffName);
		holder.therapistView.setText(therapist);

		// The final sale price string is parsed to a double, formatted as currency, then placed
		// into the product_price template.
		String rate = CommonUtils.formatCurrencyAmount(Double.valueOf(p.getFinalSalePrice()));
		String invoiceDetails = String.format(holder.invoiceDetailsView.getContext().getString(R.string.product_price), rate);
		holder.invoiceDetailsView.setText(invoiceDetails);

		// The last row has no separator, and GONE removes its space as well.
		if (position == products.size() - 1) {
			holder.separatorView.setVisibility(View.GONE);
		} else {
			holder.separatorView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_guest_products_item, viewGroup, false);
		return new ProductViewHolder(v);
	}

	@Override
	public int getItemCount() {
		return products.size();
	}

	/**
	 * Looks up the row's child views once, when the holder is created.
	 */
	public class ProductViewHolder extends RecyclerView.ViewHolder {
		private TextView dateView;
		private TextView productNameView;
		private TextView therapistView;
		private TextView invoiceDetailsView;
		private View separatorView;

		public ProductViewHolder(View itemView) {
			super(itemView);
			dateView = (TextView) itemView.findViewById(R.id.tv_guest_history_item_date);
			productNameView = (TextView) itemView.findViewById(R.id.tv_guest_history_item_name);
			therapistView = (TextView) itemView.findViewById(R.id.tv_guest_history_therapist);
			invoiceDetailsView = (TextView) itemView.findViewById(R.id.tv_guest_invoice_details);
			separatorView = itemView.findViewById(R.id.v_guest_history_seperator);
		}
	}
}
