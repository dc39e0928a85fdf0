/*
 * Binds the activity's toolbar field to its view by id, and clears the field again on unbind. The
 * constructor throws if the layout lacks a toolbar of that type. unbind may run only once: a
 * second call throws because the target has already been cleared.
 */
package com.cytevik.mpos.screens.guest.summary;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class ServiceAndProductSearchActivity_ViewBinding implements Unbinder {
    private ServiceAndProductSearchActivity target;

    public ServiceAndProductSearchActivity_ViewBinding(ServiceAndProductSearchActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ServiceAndProductSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
