/*
 * Reports a click on an AddPackageAdapter row to the adapter's PackageSelectListener, passing the
 * package, its position and the selection flag and index captured at bind time.
 */
package app.adapter;

import android.view.View;


class PackageClickListener extends AddPackageAdapter.PackageClickHandler {
    final AddPackageAdapter adapter;

    PackageClickListener(AddPackageAdapter adapter, int i, boolean selected, int selectedIndex) {
        adapter.super(i, selected, selectedIndex);
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onPackageSelected(adapter.packages.get(position), position, selected, selectedIndex);
    }
}
