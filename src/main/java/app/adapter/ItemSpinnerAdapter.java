/*
 * Spinner adapter over price items whose rows show each item's name: getItem returns the name
 * string, which the simple spinner row displays.
 */
package app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import app.membership.model.PriceItem;

import java.util.List;

public class ItemSpinnerAdapter extends ArrayAdapter {

    private List<PriceItem> items;

    public ItemSpinnerAdapter(Context context, List<PriceItem> data) {
        super(context, android.R.layout.simple_spinner_item, data);
        this.items = data;
    }

    @Override
    public Object getItem(int i) {
        PriceItem data = items.get(i);
        return data.getName();
    }
}
