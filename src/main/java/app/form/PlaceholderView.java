package app.form;

import androidx.appcompat.widget.AppCompatCheckBox;

public class PlaceholderView extends AppCompatCheckBox {


	protected PlaceholderView() {
		// Only subclasses can call this constructor. Both superclass arguments are null.
		super(null, null);
	}
}
