/*
 * A checkbox subclass whose protected no-argument constructor passes a null context and null
 * attributes to its superclass.
 */
package app.form;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class PlaceholderView extends AppCompatCheckBox {


	protected PlaceholderView() {
		super(null, null);
	}

	public PlaceholderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
