package app.form;

import androidx.appcompat.widget.e_2;

public class PlaceholderView extends e_2 {


	protected PlaceholderView() {
		// Only subclasses can call this constructor. Both superclass arguments are null.
		super(null, null);
	}
}
