/*
 * Abstract click listener base that holds a display label and an enabled flag for subclasses.
 */
package app.form;

import android.view.View;

public abstract class ClickableItem implements View.OnClickListener  {

    protected String label;
    protected boolean enabled;

    public ClickableItem(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

}
