/*
 * Shows a list of strings in a spinner, using one single-label row layout for both the selected
 * view and the drop-down items. The constructor list is kept as labels and is also given to
 * ArrayAdapter, which supplies the item count.
 */
package invoice.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class StringSpinnerAdapter extends ArrayAdapter<String> {

    LayoutInflater inflater;
    List<String> labels;
    private Context context;

    public StringSpinnerAdapter(Context context, int textViewResourceId,
                                ArrayList objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.labels = objects;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Each call inflates a new list_item_spinner row and writes the string at the given position
     * into tv_spinner_label.
     */
    public View createLabelView(int position, View recycledView, ViewGroup
            parent) {
        String label = labels.get(position);
        View view = inflater.inflate(R.layout.list_item_spinner, parent, false);
        CustomTextView itemLabel = view.findViewById(R.id.tv_spinner_label);
        itemLabel.setText(label);
        return view;
    }

    /**
     * Returns ArrayAdapter's count for the constructor list, which sets the range of positions
     * that createLabelView reads from labels.
     */
    @Override
    public int getCount() {
        return super.getCount();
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
