/*
 * Hosts the consumables screens in one container, starting with an AddConsumablesFragment and
 * stacking a SearchConsumablesFragment on top when asked. The activity acts as the
 * ConsumablesListView for both fragments and switches between them through fragment transactions.
 * showUpdatedConsumables adds a search fragment over the current one, while onClear and
 * showConsumables remove whichever fragment is topmost. The intent extras are kept and passed as
 * arguments to each new fragment.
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

public class ConsumablesActivity extends BaseActivity implements ConsumablesListView {

    @BindView(R.id.consumables_container)
    FrameLayout consumablesContainer;

    private Bundle arguments;

    /**
     * findFragmentById returns the fragment added most recently to the container, so while a
     * search fragment is shown this returns the search fragment, not the one under it.
     */
    private Fragment getCurrentFragment() {
        return getSupportFragmentManager()
                .findFragmentById(R.id.consumables_container);
    }

    /**
     * Adds without replacing and without a back stack entry, so the earlier fragment stays in the
     * container underneath.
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
        // On a fresh start the first fragment is created here. After recreation the fragment
        // manager restores the fragments as new instances, so the listener, which is set only
        // through a setter, must be attached to each one again.
        if (savedInstanceState == null) {
            AddConsumablesFragment addConsumablesFragment = new AddConsumablesFragment();
            addConsumablesFragment.setConsumablesListView(this);
            addConsumablesFragment.setArguments(arguments);
            showFragment(addConsumablesFragment);
        } else {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof AddConsumablesFragment) {
                    ((AddConsumablesFragment) fragment).setConsumablesListView(this);
                } else if (fragment instanceof SearchConsumablesFragment) {
                    ((SearchConsumablesFragment) fragment).setConsumablesListView(this);
                }
            }
        }

    }

    @Override
    public void onClear() {
        getSupportFragmentManager().beginTransaction()
                .remove(getCurrentFragment())
                .commit();
    }

    @Override
    public void showConsumables(List<ConsumableProduct> consumables) {
        getSupportFragmentManager().beginTransaction()
                .remove(getCurrentFragment())
                .commit();
        // Runs the removal at once so that the lookup below finds the fragment left underneath;
        // after a plain commit the removed fragment would still be found.
        getSupportFragmentManager()
                .executePendingTransactions();
        if (getCurrentFragment() != null && getCurrentFragment() instanceof AddConsumablesFragment) {
            ((AddConsumablesFragment) getCurrentFragment()).onConsumablesSelected(consumables);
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
