/*
 * A clickable text span drawn underlined in the material_indigo_dark colour. Subclasses must
 * supply onClick, which ClickableSpan leaves abstract.
 */
package app.form;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.cytevik.mpos.R;

public abstract class LinkSpan extends ClickableSpan {

	private Context context;
	public LinkSpan(Context context) {
		this.context = context;
	}
	
	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(context.getResources().getColor(R.color.material_indigo_dark));
		ds.setUnderlineText(true);
	}
}
