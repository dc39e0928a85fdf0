/*
 * Lists CreatedEntity communications by title and opens CommunicationDetailsActivity for the
 * tapped one. The entity itself travels in the intent extra named communication, so CreatedEntity
 * must be a type putExtra accepts, Serializable or Parcelable. The context given to the
 * constructor is the one that starts the activity.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CreatedEntity;
import com.cytevik.mpos.model.MessageStatus;
import com.cytevik.mpos.model.SupportTicket;
import com.cytevik.mpos.ui.activity.CommunicationDetailsActivity;

import java.util.List;

public class CommunicationsListAdapter extends RecyclerView.Adapter<CommunicationsListAdapter.ViewHolder> {
    /**
     * Held by reference and never copied or changed here; it must not be null, since getItemCount
     * reads its size.
     */
    private List<CreatedEntity> communicationList;
    private Context context;

    public CommunicationsListAdapter(Context context, List<CreatedEntity> communicationList) {
        this.context = context;
        this.communicationList = communicationList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the root's layout params
        // without adding the view; RecyclerView adds it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_guest_communications, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CreatedEntity communication = communicationList.get(position);

        // A SupportTicket shows its title and a MessageStatus its template. Any other entity leaves
        // the text as last bound.
        if (communication instanceof SupportTicket) {
            SupportTicket issue = (SupportTicket) communication;
            holder.tvTitle.setText(issue.getTitle());
        } else if (communication instanceof MessageStatus) {
            MessageStatus notification = (MessageStatus) communication;
            holder.tvTitle.setText(notification.getTemplate());
        }

        // Each bind sets a new listener, so a recycled row opens the entity it currently shows,
        // captured from the effectively final local.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,CommunicationDetailsActivity.class);
                intent.putExtra("communication", communication);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return communicationList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_guest_communications_title);
        }
    }
}
