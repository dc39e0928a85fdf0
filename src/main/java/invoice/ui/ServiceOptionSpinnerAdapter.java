/*
 * Shows the names of ServiceStaffDetail options in a spinner, using the same single-label row for
 * both the closed spinner and its drop-down. The list given to the constructor is also kept as
 * options, and each label is read from it by position.
 */
package invoice.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class ServiceOptionSpinnerAdapter extends ArrayAdapter<String> {

    LayoutInflater inflater;
    List<ServiceStaffDetail> options;
    private Context context;

    public ServiceOptionSpinnerAdapter(Context context, int textViewResourceId,
                                       ArrayList objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.options = objects;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Inflates a new list_item_spinner row on every call and sets tv_spinner_label to the option's
     * name. The position must be within the list passed to the constructor.
     */
    public View createLabelView(int position, View recycledView, ViewGroup
            parent) {
        String label = options.get(position).getName();
        View view = inflater.inflate(R.layout.list_item_spinner, parent, false);
        CustomTextView itemLabel = view.findViewById(R.id.tv_spinner_label);
        itemLabel.setText(label);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return createLabelView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createLabelView(position, convertView, parent);
    }
}
