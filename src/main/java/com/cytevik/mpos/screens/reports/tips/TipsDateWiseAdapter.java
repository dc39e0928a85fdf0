/*
 * Shows one row per TipInvoice in a RecyclerView: invoice number, formatted guest name, tip and
 * service amounts, and a nested list of the invoice's item names. onCreateViewHolder inflates the
 * row and saves the parent's context. onBindViewHolder then uses that context to inflate the child
 * item views, so binding depends on a holder having been created first. The tip and service
 * sections are shown or hidden on each bind from flags read from AppSession. Their labels come
 * from ServiceLabels.
 */
package com.cytevik.mpos.screens.reports.tips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.CommonUtils;

import com.cytevik.mpos.model.reports.TipItem;
import sales.model.TipInvoice;

import java.util.List;

import app.session.AppSession;
import app.session.ServiceLabels;

public class TipsDateWiseAdapter extends RecyclerView.Adapter<TipsDateWiseAdapter.ViewHolder> {

	/**
	 * May be null. getItemCount then reports 0 and onBindViewHolder skips all work.
	 */
	private final List<TipInvoice> items;

	/**
	 * Set in onCreateViewHolder and used to inflate the nested item views. It stays null until the
	 * first holder is created.
	 */
	private Context context;

	public TipsDateWiseAdapter(List<TipInvoice> items) {
		this.items = items;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {

		if (items != null) {
			List<TipItem> services = items.get(position).getTipItems();
			// Holders are recycled. Without clearing, item views from an invoice bound earlier
			// would stay in the list and the new ones would be appended after them.
			holder.itemServicesLl.removeAllViews();
			for (TipItem service : services) {
				// Inflated with attachToRoot false so the view can be added explicitly below. Each
				// TipItem gets one child view, in list order.
				View view = LayoutInflater.from(context).inflate(R.layout.item_service_list, holder.itemServicesLl, false);
				TextView itemService = view.findViewById(R.id.itemService_tv);
				itemService.setText(service.getItemName());
				holder.itemServicesLl.addView(view);

			}

			holder.invoicenameTv.setText(items.get(position).getInvoiceNo());
			// The invoice's guest name, passed through CommonUtils.formatFirstLastName, goes into
			// the therapistNameTv field.
			holder.therapistNameTv.setText(CommonUtils.formatFirstLastName(items.get(position).getGuestName()));
			holder.tipsAmtTv.setText(CommonUtils.formatCurrencyAmount(items.get(position).getTipAmount()));
			holder.ssgAmtTv.setText(CommonUtils.formatCurrencyAmount(items.get(position).getSSGAmount()));
			// Labels are read from the ServiceLabels singleton on every bind, so a change there
			// shows up as rows are rebound.
			holder.lableTipsTv.setText(ServiceLabels.getInstance().getTipsLabel());
			holder.lableSsgTv.setText(ServiceLabels.getInstance().getServiceLabel());
			// The tips section is visible only while AppSession.isAutoPrint() is true, and the
			// service section only while isReady() is true.
			holder.tipsLyt.setVisibility(AppSession.getInstance().isAutoPrint() ? View.VISIBLE : View.GONE);
			holder.ssgLyt.setVisibility(AppSession.getInstance().isReady() ? View.VISIBLE : View.GONE);

		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_tips_datewise, parent, false);
		// Each new holder refreshes the stored context. onBindViewHolder relies on it to inflate
		// the item views.
		context = parent.getContext();
		return new ViewHolder(view);
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.invoicename_tv)
		TextView invoicenameTv;
		@BindView(R.id.therapist_name_tv)
		TextView therapistNameTv;
		@BindView(R.id.lable_item_tv)
		TextView lableItemTv;
		@BindView(R.id.item_services_ll)
		LinearLayout itemServicesLl;
		@BindView(R.id.lable_tips_tv)
		TextView lableTipsTv;
		@BindView(R.id.tips_amt_tv)
		TextView tipsAmtTv;
		@BindView(R.id.tipsLyt)
		RelativeLayout tipsLyt;
		@BindView(R.id.lable_ssg_tv)
		TextView lableSsgTv;
		@BindView(R.id.ssg_amt_tv)
		TextView ssgAmtTv;
		@BindView(R.id.ssgLyt)
		RelativeLayout ssgLyt;

		public ViewHolder(View itemView) {
			super(itemView);
			// Runs the generated binding class for this holder, which fills every @BindView field
			// from itemView.
			ButterKnife.bind(this, itemView);

		}
	}
}
