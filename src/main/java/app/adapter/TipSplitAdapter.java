/*
 * Lists employees by full name for splitting a tip. Tapping a name passes that Employee to the
 * hosting Context, which must implement TipListener. Names come from CommonUtils.getGuestFullName,
 * and the Employee travels from bind to click on the name view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;

import java.util.List;

public class TipSplitAdapter extends RecyclerView.Adapter<TipSplitAdapter.TipViewHolder> implements View.OnClickListener {
    private List<Employee> therapists;
    private TipListener listener;

    public TipSplitAdapter(List<Employee> therapists, Context context) {
        this.therapists = therapists;
        // A Context that does not implement TipListener fails here with ClassCastException.
        this.listener = (TipListener)context;
    }

    @Override
    public void onBindViewHolder(TipViewHolder viewHolder, int i) {

        Employee employee = therapists.get(i);
        if (employee == null) {
            // Null entries return without clearing the holder, so a recycled row keeps its earlier
            // name and tag.
            return;
        }

        // The tag is set on each bind so that a reused view reports the Employee it now shows.
        viewHolder.nameView.setTag(employee);
        viewHolder.nameView.setText(CommonUtils.getGuestFullName(employee));
        viewHolder.nameView.setOnClickListener(this);
    }

    @Override
    public TipViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_employee_tip_split, null);
        return new TipViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return therapists != null ? therapists.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Only the name view gets this listener, and the id check limits reports to that view.
        if(v.getId() == R.id.tv_li_therapist_name){
            listener.onTherapistClicked((Employee) v.getTag());
        }
    }

    public interface TipListener {
        void onTherapistClicked(Employee guest);
    }

    public class TipViewHolder extends RecyclerView.ViewHolder {
        CustomTextView nameView;


        public TipViewHolder(View view) {
            super(view);
            nameView = (CustomTextView) view.findViewById(R.id.tv_li_therapist_name);
        }
    }

}
