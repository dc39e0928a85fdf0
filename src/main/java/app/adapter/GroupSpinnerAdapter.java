/*
 * Shows a list of Terminal2 objects in a spinner with the platform's simple row layout; getItem
 * returns each entry's name, so that name is the text shown.
 */
package app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.cytevik.mpos.model.Terminal2;

import java.util.List;

public class GroupSpinnerAdapter  extends ArrayAdapter{

	private List<Terminal2> items;
	
	public GroupSpinnerAdapter(Context context, List<Terminal2> objects) {
		super(context, android.R.layout.simple_spinner_item, objects);
		this.items = objects;
	}
	
	@Override
	public Object getItem(int position) {
		return items.get(position).getName();
	}

}
