/*
 * Spinner adapter over a list of strings. It draws both the closed spinner and its drop-down rows
 * with the same list_item_spinner layout, putting the string at the given position into that
 * layout's label.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cytevik.mpos.R;

import java.util.ArrayList;
import java.util.List;

public class StringSpinnerAdapter extends ArrayAdapter<String> {
    public Resources resources;
    LayoutInflater inflater;
    List<String> labels;
    private Context context;

    public StringSpinnerAdapter(Context context, int resource, ArrayList sessionLabels, Resources resources) {
        super(context, resource, sessionLabels);
        this.context = context;
        this.labels = sessionLabels;
        this.resources = resources;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public View getLabelView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not reused.
        convertView = inflater.inflate(R.layout.list_item_spinner, parent, false);
        TextView label = (TextView) convertView.findViewById(R.id.tv_spinner_label);
        // If the position is out of range or the lookup fails, the stack trace is printed and the
        // row comes back with no label text.
        try {
            label.setText(labels.get(position));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getLabelView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getLabelView(position, convertView, parent);
    }

}
