/*
 * Shows a list of NamedItem4 objects in a spinner with the platform's simple row layout; getItem
 * returns each entry's name, so that name is the text shown.
 */
package app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.cytevik.mpos.model.NamedItem4;

import java.util.List;

public class ItemSpinnerAdapter2 extends ArrayAdapter{

	private List<NamedItem4> items;
	
	public ItemSpinnerAdapter2(Context context, List<NamedItem4> objects) {
		super(context, android.R.layout.simple_spinner_item, objects);
		this.items = objects;
	}
	
	@Override
	public Object getItem(int position) {
		return items.get(position).getName();
	}

}
