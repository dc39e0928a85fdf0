/*
 * Binds guest memberships into history rows. Each row shows the membership name, its start and end
 * dates, and its balance. The balance block appears only when the balance parses to a positive
 * number, and the separator is hidden on the final row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.GuestMembership;
import com.cytevik.mpos.util.CommonUtils;

import java.util.Date;
import java.util.List;

public class PackageHistoryAdapter extends RecyclerView.Adapter<PackageHistoryAdapter.PackageViewHolder> {
	private List<GuestMembership> packages;

	public PackageHistoryAdapter(List<GuestMembership> packages) {
		this.packages = packages;
	}

	@Override
	public void onBindViewHolder(PackageViewHolder holder, int position) {
		GuestMembership pack = packages.get(position);

		// The stored dates use the "yyyy-MM-dd HH:mm:ss" format, and rows show them as month, day
		// and year.
		Date fromDate = CommonUtils.parseDate(pack.getMembershipStartD(), "yyyy-MM-dd HH:mm:ss");
		holder.fromDateView.setText(CommonUtils.formatDate(fromDate, "MMM dd yyyy"));
		Date toDate = CommonUtils.parseDate(pack.getMembershipEndD(), "yyyy-MM-dd HH:mm:ss");
		holder.toDateView.setText(CommonUtils.formatDate(toDate, "MMM dd yyyy"));
		holder.nameView.setText(pack.getMembershipName());
		// The balance string is shown exactly as stored; only the visibility test below parses it.
		holder.balanceView.setText(pack.getMembershipBalance());
		// For example, "0.00" parses to 0.0 and hides the block, while "12.5" shows it. The
		// balance string must be numeric for this parse to succeed.
		Double balance = Double.valueOf(pack.getMembershipBalance());
		if (balance > 0) {
			holder.balanceLayout.setVisibility(View.VISIBLE);
		} else {
			holder.balanceLayout.setVisibility(View.GONE);
		}

		// The last row has no separator, and GONE removes its space as well.
		if (position == packages.size() - 1) {
			holder.separatorView.setVisibility(View.GONE);
		} else {
			holder.separatorView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public PackageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_guest_history_package, viewGroup, false);
		return new PackageViewHolder(v);
	}

	@Override
	public int getItemCount() {
		return packages.size();
	}

	/**
	 * Looks up the row's child views once, when the holder is created.
	 */
	public class PackageViewHolder extends RecyclerView.ViewHolder {
		private TextView nameView;
		private TextView fromDateView;
		private TextView toDateView;
		private TextView balanceView;
		private View separatorView;
		private LinearLayout balanceLayout;

		public PackageViewHolder(View itemView) {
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
