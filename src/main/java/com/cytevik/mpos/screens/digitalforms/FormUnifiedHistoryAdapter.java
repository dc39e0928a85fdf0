/*
 * Lists form versions as cards that show when each version was submitted and who created it. A
 * tapped card's version is reported to a HistoryItemListener.
 */
package com.cytevik.mpos.screens.digitalforms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.FormVersion;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import resources2.Localizer;

public class FormUnifiedHistoryAdapter extends RecyclerView.Adapter<FormUnifiedHistoryAdapter.ViewHolder> {
    /**
     * The only constructor always replaces this list with its argument, so binding never sees the
     * initial empty list.
     */
    List<FormVersion> items = new ArrayList<>();
    private Context context;
    private HistoryItemListener listener;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.guest_history_unified_iv)
        ImageView guestHistoryUnifiedIv;
        @BindView(R.id.guest_history_unified_title)
        TextView guestHistoryUnifiedTitle;
        @BindView(R.id.guest_history_unified_subtitle)
        TextView guestHistoryUnifiedSubtitle;
        @BindView(R.id.guest_history_unified_cv)
        CardView guestHistoryUnifiedCv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public FormUnifiedHistoryAdapter(List<FormVersion> items, HistoryItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public FormUnifiedHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_guest_history_unifiedform, parent, false);
        FormUnifiedHistoryAdapter.ViewHolder vh = new FormUnifiedHistoryAdapter.ViewHolder(v);
        context = parent.getContext();
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FormVersion version = items.get(position);

        // The subtitle is the creator's name inserted into the localized "by" string.
        String byVersion=Localizer.getInstance().getFormattedString(R.string.by_lable,version.getCreatedBy());
        // A stored value shaped like yyyy-MM-dd'T'HH:mm:ss is shown as a two-digit day, short
        // month name and four-digit year.
        String submittedOnSubtitle= DateUtils.reformatDate(version.getVersionDate(),"yyyy-MM-dd'T'HH:mm:ss","dd MMM yyyy");

        String submittedOnVersion=Localizer.getInstance().getFormattedString(R.string.submitted_on_lable,submittedOnSubtitle);

        holder.guestHistoryUnifiedTitle.setText(submittedOnVersion);
        holder.guestHistoryUnifiedSubtitle.setText(byVersion);

        // Each bind attaches a new listener that captures the bound version, so a tap reports the
        // version shown at bind time.
        holder.guestHistoryUnifiedCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHistoryItemClick(version);
            }
        });
    }

    /**
     * The history fragment implements this to open the tapped version.
     */
    public interface HistoryItemListener {
        void onHistoryItemClick(FormVersion formVersion);
    }

    @Override
    public int getItemCount() {
        // Counts the constructor's list directly, so that list must not be null.
        return items.size();
    }

}
