/*
 * Binds BlockOutTimeActivity's container field to the R.id.container view in the given source view
 * and clears it on unbind. Each binding can be unbound only once.
 */
package com.cytevik.mpos.screens.blockout;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class BlockOutTimeActivity_ViewBinding implements Unbinder {
    private BlockOutTimeActivity target;

    public BlockOutTimeActivity_ViewBinding(BlockOutTimeActivity target, View source) {
        this.target = target;

        target.blockOutContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'blockOutContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BlockOutTimeActivity target = this.target;
        if (target == null) {
            // A null target means unbind has already run, so a second call ends here with an
            // exception.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.blockOutContainer = null;
        }
    }
}
