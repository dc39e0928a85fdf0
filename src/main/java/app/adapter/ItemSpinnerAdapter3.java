/*
 * Backs a spinner of countries. getItem returns a country's name, which ArrayAdapter's default
 * item views display, and getItemId returns that country's id.
 */
package app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.cytevik.mpos.model.v2invoices.Country;

import java.util.ArrayList;

public class ItemSpinnerAdapter3 extends ArrayAdapter {

    private ArrayList<Country> items;

    public ItemSpinnerAdapter3(Context context,
                               ArrayList<Country> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        this.items = items;
    }

    @Override
    public Object getItem(int position) {
        // Returns the name string, not the Country, so anything calling getItem receives text.
        return items.get(position).getName();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }
}
