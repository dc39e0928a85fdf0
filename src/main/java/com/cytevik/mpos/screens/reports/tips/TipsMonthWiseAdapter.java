/*
 * Lists one row per TipReportHolder, each grouping a list of TipInvoice and/or a declared tip.
 * Binding shows a date and a total, which is the payment total of the invoices plus the declared
 * amount. Most per-invoice fields are hidden. Tapping the row passes the holder to openDetails,
 * which starts TipsItemActivity with the date, the invoices and the declared tip as Intent extras.
 * onCreateViewHolder saves the parent's context, and openDetails later uses it to start that
 * activity.
 */
package com.cytevik.mpos.screens.reports.tips;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.CommonUtils;

import sales.model.TipInvoice;

import java.util.ArrayList;
import java.util.List;

import resources2.Localizer;
import app.session.AppSession;
import app.session.ServiceLabels;

import tips.TipReportHolder;

public class TipsMonthWiseAdapter extends RecyclerView.Adapter<TipsMonthWiseAdapter.ViewHolder> {
	private Context context;
	/**
	 * The constructor replaces this empty list with the list it is given.
	 */
	private List<TipReportHolder> items = new ArrayList<>();

	public TipsMonthWiseAdapter(List<TipReportHolder> items) {
		this.items = items;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {

		TipReportHolder item = items.get(position);
		if (item != null) {
			// Collects the row total: the invoice payment totals plus any declared tip amount. For
			// example, invoices summing to 40.00 with a declared 10.00 show 50.00.
			double amount = 0;
			if (item.getTipInfo() != null) {

				holder.invoicesAmtTv.setVisibility(View.VISIBLE);
				holder.invoicesLableTv.setVisibility(View.VISIBLE);
				List<TipInvoice> invoiceList = item.getTipInfo();
				// Shows the invoice count, for example " #3" for three invoices. Later in this
				// method the text is overwritten with the view-details string.
				holder.invoicesAmtTv.setText(" #" + invoiceList.size());
				amount = CommonUtils.sumPaymentTotals(invoiceList);
				// sumAmountSelected with true gives the tip amount, and with false gives the
				// service amount.
				holder.tipsAmtTv.setText(CommonUtils.formatCurrencyAmount(CommonUtils.sumAmountSelected(invoiceList, true)));
				holder.ssgAmtTv.setText(CommonUtils.formatCurrencyAmount(CommonUtils.sumAmountSelected(invoiceList, false)));
				holder.tipsLableTv.setText(ServiceLabels.getInstance().getTipsLabel());
				holder.ssgLableTv.setText(ServiceLabels.getInstance().getServiceLabel());
				holder.tipsLyt.setVisibility(AppSession.getInstance().isAutoPrint() ? View.VISIBLE : View.GONE);
				holder.ssgLyt.setVisibility(AppSession.getInstance().isReady() ? View.VISIBLE : View.GONE);
				// The row's date is taken from the first invoice and converted from the
				// "yyyy-MM-dd'T'HH:mm:ss" pattern to "MMM dd, yyyy".
				String invoiceDates = invoiceList.get(0).getInvoiceDate();
				String date = DateUtils.reformatDate(invoiceDates, "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy");
				// the summary rows stay hidden; only the date and the total are shown
				holder.invoicesAmtTv.setVisibility(View.GONE);
				holder.invoicesLableTv.setVisibility(View.GONE);
				holder.tipsAmtTv.setVisibility(View.GONE);
				holder.ssgAmtTv.setVisibility(View.GONE);
				holder.tipsLableTv.setVisibility(View.GONE);
				holder.tipsLyt.setVisibility(View.GONE);
				holder.ssgLyt.setVisibility(View.GONE);
				holder.dateTipsTv.setText(date);

			} else {
				// Without invoices, the date is set only if a declared tip follows. Otherwise
				// dateTipsTv keeps whatever the recycled holder last showed.
				holder.invoicesAmtTv.setVisibility(View.GONE);
				holder.invoicesLableTv.setVisibility(View.GONE);
				holder.tipsAmtTv.setVisibility(View.GONE);
				holder.ssgAmtTv.setVisibility(View.GONE);
				holder.tipsLableTv.setVisibility(View.GONE);
				holder.tipsLyt.setVisibility(View.GONE);
				holder.ssgLyt.setVisibility(View.GONE);
			}

			// When both parts exist, the declared tip's date replaces the invoice date shown
			// above.
			if (item.getDeclaredTipInfo() != null) {
				String date = DateUtils.reformatDate(item.getDeclaredTipInfo().getDate(), "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy");

				holder.dateTipsTv.setText(date);
				amount += item.getDeclaredTipInfo().getAmount();
			}

			// In both branches this field ends up visible, showing the localized view-details text
			// instead of the invoice count.
			holder.invoicesAmtTv.setVisibility(View.VISIBLE);
			holder.invoicesAmtTv.setText(Localizer.getInstance().getString(R.string.view_details));
			// The declared-tip section is always hidden. The declared amount appears only inside
			// the total.
			holder.declareTipLyt.setVisibility(View.GONE);
			holder.totalAmtTv.setText(CommonUtils.formatCurrencyAmount(amount));

			// Each bind replaces the listener set by the previous bind of this holder. The lambda
			// captures the position from this bind.
			holder.tipsMonthlyFullRl.setOnClickListener((view) ->
			{
				openDetails(items.get(position));
			});

		}

	}

	private void openDetails(TipReportHolder item) {
		if (item != null) {

			// The date comes from the declared tip first, otherwise from the first invoice. If
			// neither exists, no screen is opened.
			String dateString = null;

			if (item.getDeclaredTipInfo() != null) {
				dateString = item.getDeclaredTipInfo().getDate();
			} else if (item.getTipInfo() != null && item.getTipInfo().size() > 0) {
				dateString = item.getTipInfo().get(0).getInvoiceDate();
			}

			if (dateString != null) {
				String date = DateUtils.reformatDate(dateString, "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy");

				Intent intent = new Intent(context, TipsItemActivity.class);
				intent.putExtra("date", date);
				// The list is attached only when it is non-empty. Otherwise TipsItemActivity reads
				// null for "tips_list".
				if (item.getTipInfo() != null && item.getTipInfo().size() > 0) {
					// The raw cast requires the list returned by getTipInfo to be an ArrayList at
					// runtime.
					intent.putParcelableArrayListExtra("tips_list", (ArrayList) item.getTipInfo());
				}

				if (item.getDeclaredTipInfo() != null) {
					// TipsItemActivity reads this back with getSerializableExtra and casts it to
					// DeclaredTipInfo.
					intent.putExtra("declare_tips", item.getDeclaredTipInfo());
				}

				// Uses the context saved by the most recent onCreateViewHolder.
				context.startActivity(intent);
			}
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_tips_monthwise, parent, false);
		// Saves the parent's context for openDetails, which needs it to build and start the
		// Intent.
		context = parent.getContext();
		return new ViewHolder(view);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.date_tips_tv)
		TextView dateTipsTv;
		@BindView(R.id.invoices_lable_tv)
		TextView invoicesLableTv;
		@BindView(R.id.invoices_amt_tv)
		TextView invoicesAmtTv;
		@BindView(R.id.tips_lable_tv)
		TextView tipsLableTv;
		@BindView(R.id.tips_amt_tv)
		TextView tipsAmtTv;
		@BindView(R.id.tipsLyt)
		RelativeLayout tipsLyt;
		@BindView(R.id.ssg_lable_tv)
		TextView ssgLableTv;
		@BindView(R.id.ssg_amt_tv)
		TextView ssgAmtTv;
		@BindView(R.id.ssgLyt)
		RelativeLayout ssgLyt;
		@BindView(R.id.total_lable_tv)
		TextView totalLableTv;
		@BindView(R.id.total_amt_tv)
		TextView totalAmtTv;
		@BindView(R.id.tips_monthly_full_rl)
		RelativeLayout tipsMonthlyFullRl;
		/**
		 * Declared as a plain View, so the binding looks it up without a type cast.
		 */
		@BindView(R.id.declareTipLyt)
		View declareTipLyt;
		@BindView(R.id.declare_tips_lable_tv)
		TextView declare_tips_lable_tv;
		@BindView(R.id.declare_tips_amt_tv)
		TextView declare_tips_amt_tv;

		public ViewHolder(View itemView) {
			super(itemView);
			// Runs the generated binding class, filling every @BindView field from itemView.
			ButterKnife.bind(this, itemView);

		}
	}
}
