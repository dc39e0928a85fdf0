/*
 * Assigns the search fragment's seven view fields from the given root view by id: close, title,
 * action, progress bar, search box, result list and no-result text. unbind sets each of those
 * fields back to null. Call order matters, because unbind works only once after construction.
 */
package com.cytevik.mpos.screens.guest.summary;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

public class ServiceOrProductSearchFragment_ViewBinding implements Unbinder {
    private ServiceOrProductSearchFragment target;

    public ServiceOrProductSearchFragment_ViewBinding(ServiceOrProductSearchFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has a different type, so the layout
        // must contain all seven views.
        target.closeView = Utils.findRequiredViewAsType(source, R.id.close_view, "field 'closeView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CustomTextView.class);
        target.actionView = Utils.findRequiredViewAsType(source, R.id.action_view, "field 'actionView'", CustomTextView.class);
        target.horizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'horizontalProgressBar'", ProgressBar.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.noSearchResultView = Utils.findRequiredViewAsType(source, R.id.search_not_found_view, "field 'noSearchResultView'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        ServiceOrProductSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first means any later unbind hits the exception above; the fields
        // are then nulled so the fragment no longer holds the views.
        this.target = null;

        target.closeView = null;
        target.titleView = null;
        target.actionView = null;
        target.horizontalProgressBar = null;
        target.searchView = null;
        target.recyclerView = null;
        target.noSearchResultView = null;
    }
}
