/*
 * Hosts the multi-service consumables flow in one container, starting with a
 * MultipleTrackConsumablesFragment and stacking a SearchConsumablesFragment over it when asked.
 * The activity serves as the ConsumablesListView for both fragments, which call back here to open
 * the search, return a selection, or close the topmost screen. The intent extras are kept and
 * handed to each new fragment as its arguments.
 */
package com.cytevik.mpos.screens.consumables;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;

import java.util.List;

import consumables.ConsumableProduct;
import consumables.ConsumablesListView;

public class MultipleConsumablesActivity extends BaseActivity implements ConsumablesListView {

    @BindView(R.id.consumables_container)
    FrameLayout consumablesContainer;

    private Bundle arguments;

    /**
     * Returns the fragment added last to the container, which is the search fragment while one is
     * shown.
     */
    private Fragment getCurrentFragment() {
        return getSupportFragmentManager()
                .findFragmentById(R.id.consumables_container);
    }

    /**
     * Adds the fragment on top without a back stack entry, leaving the lower fragment in place.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.consumables_container, fragment)
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consumables_main_layout);
        ButterKnife.bind(this);
        arguments = getIntent().getExtras();
        if (savedInstanceState != null) {
            // Fragments restored by the system keep their place; only their listener is set again.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MultipleTrackConsumablesFragment) {
                    ((MultipleTrackConsumablesFragment) fragment).setConsumablesListView(this);
                } else if (fragment instanceof SearchConsumablesFragment) {
                    ((SearchConsumablesFragment) fragment).setConsumablesListView(this);
                }
            }
            // Returning here prevents a second tracking fragment from being added over the
            // restored one.
            return;
        }
        MultipleTrackConsumablesFragment trackConsumablesFragment = new MultipleTrackConsumablesFragment();
        trackConsumablesFragment.setConsumablesListView(this);
        trackConsumablesFragment.setArguments(arguments);
        showFragment(trackConsumablesFragment);

    }

    @Override
    public void onClear() {
        getSupportFragmentManager().beginTransaction()
                .remove(getCurrentFragment())
                .commit();
    }

    @Override
    public void showConsumables(List<ConsumableProduct> consumables) {
        // Removes the topmost fragment, then flushes the transaction so that the lookup below
        // finds the tracking fragment underneath and hands it the chosen consumables. Without the
        // flush, the removed fragment would still be found and the selection would not be
        // delivered.
        getSupportFragmentManager().beginTransaction()
                .remove(getCurrentFragment())
                .commit();
        getSupportFragmentManager()
                .executePendingTransactions();
        if (getCurrentFragment() != null && getCurrentFragment() instanceof MultipleTrackConsumablesFragment) {
            ((MultipleTrackConsumablesFragment) getCurrentFragment()).onConsumablesSelected(consumables);
        }
    }

    @Override
    public void showUpdatedConsumables(List<ConsumableProduct> consumables) {
        SearchConsumablesFragment searchConsumablesFragment = new SearchConsumablesFragment();
        searchConsumablesFragment.setConsumablesListView(this);
        if (arguments != null) {
            searchConsumablesFragment.setArguments(arguments);
        }
        searchConsumablesFragment.setSelectedConsumables(consumables);
        showFragment(searchConsumablesFragment);
    }


}
