/*
 * Feeds NamedCode items to a spinner, exposing each item's name as the item and its id as the item
 * id.
 */
package app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.cytevik.mpos.model.v2invoices.NamedCode;

import java.util.ArrayList;

public class SpinnerOptionAdapter extends ArrayAdapter {
    private ArrayList<NamedCode> items;

    public SpinnerOptionAdapter(Context context, ArrayList<NamedCode> items) {

        super(context, android.R.layout.simple_spinner_item, items);
        this.items = items;
    }

    @Override
    public Object getItem(int position) {
        // ArrayAdapter's default row shows the text of getItem, so the spinner displays the name
        // and not the NamedCode object.
        return items.get(position).getName();
    }


    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

}
