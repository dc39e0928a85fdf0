/*
 * Shows a list of communication entities in a RecyclerView, one row per entity with a single title
 * line, and opens a details screen for the tapped entity. The list given to the constructor is the
 * only data source: getItemCount returns its size and onBindViewHolder reads it by position, so
 * changes to that list must be followed by the usual adapter notifications.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CreatedEntity;
import com.cytevik.mpos.model.MessageStatus;
import com.cytevik.mpos.model.SupportTicket;
import com.cytevik.mpos.ui.activity.CommunicationDetailsActivity;

import java.util.List;

public class CommunicationAdapter extends RecyclerView.Adapter<CommunicationAdapter.CommunicationViewHolder> {
    private List<CreatedEntity> communications;
    private Context context;

    public CommunicationAdapter(Context context, List<CreatedEntity> communications) {
        this.context = context;
        this.communications = communications;
    }

    @Override
    public void onBindViewHolder(CommunicationViewHolder holder, int position) {
        CreatedEntity item = communications.get(position);

        // The title source depends on the runtime type: tickets show their title and message
        // statuses their template. Any other CreatedEntity leaves the row's text unchanged.
        if (item instanceof SupportTicket){
            holder.titleView.setText(((SupportTicket) item).getTitle());
        }
        else if (item instanceof MessageStatus){
            holder.titleView.setText(((MessageStatus) item).getTemplate());
        }

        // A new listener is set on every bind, so a recycled row always opens the item it
        // currently shows. That item is sent to the details activity under the "communication"
        // extra key.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommunicationDetailsActivity.class);
                intent.putExtra("communication", item);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public CommunicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_guest_communications, parent, false);
        return new CommunicationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.communications.size();
    }

    public class CommunicationViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public CommunicationViewHolder(View itemView) {
            super(itemView);
            // The lookup happens once per holder, so binding does not search the view tree every
            // time a row is reused.
            this.titleView = (TextView) itemView.findViewById(R.id.tv_guest_communications_title);
        }
    }
}
