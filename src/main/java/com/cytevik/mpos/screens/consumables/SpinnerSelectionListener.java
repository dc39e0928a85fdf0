/*
 * Reacts to a service chosen in the tracking fragment's spinner. It switches that fragment to the
 * consumables cached for the service, or asks the presenter to load them when nothing is cached.
 * It writes the fragment's fields directly: the selected position, the service key and id, and the
 * added and available lists taken from two maps keyed by service key.
 */
package com.cytevik.mpos.screens.consumables;

import android.view.View;

import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.RoleManager;

class SpinnerSelectionListener implements android.widget.AdapterView.OnItemSelectedListener {
    final MultipleTrackConsumablesFragment outer;

    SpinnerSelectionListener(MultipleTrackConsumablesFragment fragment) {
        super();
        this.outer = fragment;
    }

    public void onItemSelected(android.widget.AdapterView adapterView, View view, int position, long id) {
        AppLog.error("PR : position:" + position);
        this.outer.selectedPosition = position;
        this.outer.selectedServiceKey = this.outer.getSelectedServiceKey();
        this.outer.selectedServiceId = this.outer.getSelectedServiceId();
        // Both maps are read with the same service key; a service that is missing from both maps
        // triggers the fetch below.
        this.outer.addedConsumables = this.outer.addedConsumablesMap.get(this.outer.selectedServiceKey);
        this.outer.availableConsumables = this.outer.availableConsumablesMap.get(this.outer.selectedServiceKey);
        if (this.outer.addedConsumables == null && this.outer.availableConsumables == null) {
            // Nothing cached for this service yet, so load it.
            this.outer.presenter.fetchConsumables(this.outer.appointmentId, this.outer.selectedServiceId);
        } else {
            // This branch calls size() on the added list, so whenever either map holds an entry
            // for a service, the added map must hold one too.
            if (this.outer.addedConsumables.size() == 0) {
                this.outer.recyclerView.setVisibility(View.GONE);
                this.outer.noConsumablesAddedView.setVisibility(View.VISIBLE);
                this.outer.setActionViewEnabled(false);
            } else {
                this.outer.setActionViewEnabled(true);
                this.outer.noConsumablesAddedView.setVisibility(View.GONE);
                this.outer.recyclerView.setVisibility(View.VISIBLE);
                // Sections from the previous selection are dropped before refreshConsumablesView
                // runs.
                this.outer.sectionAdapter.removeAllSections();
                this.outer.refreshConsumablesView();

            }
            // The add control needs bom0, plus bom4 in editable mode. A missing permission hides
            // it with GONE; when nothing is left to add it becomes INVISIBLE, which keeps its
            // space in the layout.
            if (this.outer.availableConsumables != null && this.outer.availableConsumables.size() > 0) {
                boolean bs = RoleManager.BomPermissions.isBom0Enabled();
                boolean bs1 = RoleManager.BomPermissions.isBom4Enabled();
                if (this.outer.editable) {
                    this.outer.addView.setVisibility(((bs1 && bs) ? View.VISIBLE : View.GONE));
                } else {
                    this.outer.addView.setVisibility(bs ? View.VISIBLE : View.GONE);
                }
            } else {
                this.outer.addView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void onNothingSelected(android.widget.AdapterView adapterView) {
    }
}
