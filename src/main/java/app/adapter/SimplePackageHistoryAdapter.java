/*
 * Binds guest packages into history rows, reusing the membership package row layout. Each row is
 * filled with the package name and its start and end dates. The separator is hidden on the final
 * row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.GuestPackage;
import com.cytevik.mpos.util.CommonUtils;

import java.util.Date;
import java.util.List;

public class SimplePackageHistoryAdapter extends RecyclerView.Adapter<SimplePackageHistoryAdapter.SimplePackageViewHolder> {
	private List<GuestPackage> packages;

	public SimplePackageHistoryAdapter(List<GuestPackage> packages) {
		this.packages = packages;
	}

	@Override
	public void onBindViewHolder(SimplePackageViewHolder holder, int position) {
		GuestPackage pack = packages.get(position);

		// The stored dates use the "yyyy-MM-dd HH:mm:ss" format, and rows show them as month, day
		// and year.
		Date fromDate = CommonUtils.parseDate(pack.getPackageStartD(), "yyyy-MM-dd HH:mm:ss");
		holder.fromDateView.setText(CommonUtils.formatDate(fromDate, "MMM dd yyyy"));
		Date toDate = CommonUtils.parseDate(pack.getPackageEndD(), "yyyy-MM-dd HH:mm:ss");
		holder.toDateView.setText(CommonUtils.formatDate(toDate, "MMM dd yyyy"));
		holder.nameView.setText(pack.getPackageName());

		// The last row has no separator, and GONE removes its space as well.
		if (position == packages.size() - 1) {
			holder.separatorView.setVisibility(View.GONE);
		} else {
			holder.separatorView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public SimplePackageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_guest_history_package, viewGroup, false);
		return new SimplePackageViewHolder(v);
	}

	@Override
	public int getItemCount() {
		return packages.size();
	}

	/**
	 * Looks up the row's views once. The balance views are looked up but not set by
	 * onBindViewHolder.
	 */
	public class SimplePackageViewHolder extends RecyclerView.ViewHolder {
		private TextView nameView;
		private TextView fromDateView;
		private TextView toDateView;
		private TextView balanceView;
		private View separatorView;
		private LinearLayout balanceLayout;

		public SimplePackageViewHolder(View itemView) {
			super(itemView);
			nameView = (TextView) itemView.findViewById(R.id.tv_guest_history_package_name);
			fromDateView = (TextView) itemView.findViewById(R.id.tv_guest_history_package_from_date);
			toDateView = (TextView) itemView.findViewById(R.id.tv_guest_history_package_to_date);
			balanceView = (TextView) itemView.findViewById(R.id.tv_guest_history_package_balance);
			balanceLayout = (LinearLayout) itemView.findViewById(R.id.ll_guest_history_package_balance);
			separatorView = itemView.findViewById(R.id.v_guest_history_seperator);
		}
	}
}
