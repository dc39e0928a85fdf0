/*
 * Connects CommunicationDetailsActivity to its layout. The constructor looks up the root container
 * and title and assigns them to the activity's fields. It also attaches a debounced listener on
 * the toolbar back view that forwards to the activity's onClick. unbind undoes all of this once,
 * and a second call throws.
 */
package com.cytevik.mpos.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

public class CommunicationDetailsActivity_ViewBinding implements Unbinder {
    private CommunicationDetailsActivity target;
    private View backButtonView;


    public CommunicationDetailsActivity_ViewBinding(CommunicationDetailsActivity target, View source) {

        this.target = target;
        // Lookups fail with the quoted description if the id is missing or the view has another
        // type.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.communication_detail_root, "field 'rootView'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'title'", CustomTextView.class);

        backButtonView = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not go back
        // twice.
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        CommunicationDetailsActivity target = this.target;

        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind call hit the check above.
            this.target = null;
            target.rootView = null;
            target.title = null;
            this.backButtonView.setOnClickListener(null);
            this.backButtonView = null;
        }
    }
}
