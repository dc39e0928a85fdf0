/*
 * Lists uploaded form images in a RecyclerView, each row with a tick, and lets at most two rows be
 * ticked at once. The ticked state is stored on the FormUpload items themselves, in the list the
 * caller passed in. Every tick tap reports that whole list back through SelectionListener. Tapping
 * past the limit also fires the limit callback. Tapping an image opens CompareImageActivity in
 * single-view mode with that image's URL and name.
 */
package com.cytevik.mpos.screens.guest;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.GlideHelper;

import app.form.model.FormUpload;

import java.util.ArrayList;
import java.util.List;

public class GuestImageunifiedViewAdapter extends RecyclerView.Adapter<GuestImageunifiedViewAdapter.ViewHolder> {

    /**
     * Replaced in the constructor by the caller's own list, so selection flags written here are
     * seen by whoever built the adapter.
     */
    List<FormUpload> items = new ArrayList<>();
    /**
     * The constructor stores a GuestUnifiedImageViewFragment here, so that fragment has to
     * implement SelectionListener.
     */
    private SelectionListener listener;
    /**
     * Taken from the parent in onCreateViewHolder and then used by Glide and by the image click
     * handler.
     */
    private Context context;
    /**
     * Recomputed from the items in countSelected at the start of every tick tap, so the flags, not
     * this field, are the source of truth.
     */
    int selectedCount = 0;

    public GuestImageunifiedViewAdapter(List<FormUpload> items, GuestUnifiedImageViewFragment listener) {
        this.items = items;
        this.listener = listener;

    }

    /**
     * Full scan of the flags; for example flags true, false, true give a count of 2.
     */
    private void countSelected() {
        selectedCount = 0;
        for (FormUpload item : items) {
            if (item.isSelected())
                selectedCount++;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public GuestImageunifiedViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guest_unified_image, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        context = parent.getContext();
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final GuestImageunifiedViewAdapter.ViewHolder holder, final int position) {
        final FormUpload item = items.get(position);
        if (item.getServiceName() != null && !android.text.TextUtils.isEmpty(item.getServiceName())) {
            holder.imageServiceName.setText(item.getServiceName());
        } else {
            // Cleared explicitly because a recycled holder still shows the previous row's name.
            holder.imageServiceName.setText("");
        }
        GlideHelper.with(context).load(item.getPresignedUrl()).into(holder.imageSrc);
        // Both branches are needed for the same reason: a recycled tick keeps its old selected
        // state.
        if (items.get(position).isSelected()) {
            holder.tickSelected.setSelected(true);
        } else {
            holder.tickSelected.setSelected(false);
        }
        holder.imageSrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only the first URL and name with single-view mode on, so the activity
                // hides its second pane.
                Intent compareImageIntent = new Intent(context, CompareImageActivity.class);
                compareImageIntent.putExtra("url_image_1", item.getPresignedUrl());
                compareImageIntent.putExtra("url1_image_name", item.getServiceName());
                compareImageIntent.putExtra("single_view_type", true);
                context.startActivity(compareImageIntent);
            }
        });
        holder.tickSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An item that is already flagged is cleared together with its tick view.
                // Otherwise, with fewer than two items flagged, this item is flagged; at two, the
                // limit callback fires instead. Example: one flagged and an unticked row tapped
                // gives a count of two.
                countSelected();
                if (items.get(position).isSelected()) {
                    // Keeps the local count in step even though the next tap recounts from the
                    // flags anyway.
                    selectedCount--;
                    holder.tickSelected.setSelected(false);
                    items.get(position).setSelected(false);

                } else if (selectedCount < 2) {
                    items.get(position).setSelected(true);
                    holder.tickSelected.setSelected(true);
                    selectedCount++;
                } else {
                    listener.onSelectionLimitReached();
                }

                // Called after every tap, including the limit case where nothing changed, and it
                // passes the full list rather than only the ticked items.
                listener.onSelectionChanged(items);
            }
        });


    }

    /**
     * The two callbacks separate a change in the ticked set from a refused third tick.
     */
    public interface SelectionListener {
        void onSelectionChanged(List<FormUpload> selectedImages);

        void onSelectionLimitReached();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_service_name)
        CustomTextView imageServiceName;

        @BindView(R.id.image_service_time)
        CustomTextView imageServiceTime;

        @BindView(R.id.image_src)
        ImageView imageSrc;

        @BindView(R.id.guest_history_unified_cv)
        CardView guestHistoryUnifiedCv;

        @BindView(R.id.tick_selected)
        ImageView tickSelected;


        /**
         * Row views are looked up in the inflated item view, so the fields are ready before the
         * first bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
