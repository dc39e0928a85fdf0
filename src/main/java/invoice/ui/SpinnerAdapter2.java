/*
 * Spinner adapter that draws both the closed view and the dropdown rows from list_item_spinner,
 * filling the label with the name of the item at each position. The same list goes to the
 * ArrayAdapter base, which supplies the count, while items is read for the labels.
 */
package invoice.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.NamedItem3;

import java.util.ArrayList;
import java.util.List;

public class SpinnerAdapter2 extends ArrayAdapter<String> {
    private Context context;
    public Resources resources;
    List<NamedItem3> items;
    LayoutInflater inflater;

    public SpinnerAdapter2(Context context, int resource,ArrayList items, Resources resources) {
        super(context, resource,items);
        this.context = context;
        // The raw ArrayList is assigned unchecked to a List of NamedItem3, so each element is cast
        // when getName is called on it.
        this.items = items;
        this.resources = resources;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View inflateItemView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not reused.
        View row = inflater.inflate(R.layout.list_item_spinner, parent, false);
        TextView label = ( TextView )row.findViewById(R.id.tv_spinner_label);
        label.setText(items.get(position).getName());
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return inflateItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return inflateItemView(position, convertView, parent);
    }
}
