/*
 * ButterKnife view binding for ServicePriceGuestActivity: the constructor finds its three
 * @BindView views in source and assigns them to the activity's fields. unbind clears those fields,
 * and it works only once.
 */
package com.cytevik.mpos.screens.guest.serviceprice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class ServicePriceGuestActivity_ViewBinding implements Unbinder {
    private ServicePriceGuestActivity target;

    public ServicePriceGuestActivity_ViewBinding(ServicePriceGuestActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
        // string names the field in that error.
        target.holderLytLl = Utils.findRequiredViewAsType(source, R.id.holder_lyt_ll, "field 'holderLytLl'", LinearLayout.class);
        target.totalprice = Utils.findRequiredViewAsType(source, R.id.totalprice, "field 'totalprice'", CustomTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ServicePriceGuestActivity target = this.target;
        // A second unbind call throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.holderLytLl = null;
        target.totalprice = null;
        target.toolbar = null;
    }
}
