/*
 * Hosts a single form-history fragment below a toolbar with an up arrow. onCreate reads the launch
 * parameters from the "unified_form_model" extra and begins a fragment transaction. It then calls
 * openFragment, which passes the parameters to a new fragment and commits.
 */
package com.cytevik.mpos.screens.digitalforms;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.util.AppLog;

import app.form.model.FormLaunchParams;
import resources2.Localizer;

public class FormUnifiedHistoryActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.container)
    FrameLayout container;

    private FragmentManager fragmentManager;
    /**
     * Begun in onCreate and committed by openFragment, so openFragment depends on onCreate having
     * begun it first.
     */
    private FragmentTransaction fragmentTransaction;
    private FormLaunchParams formModel;

    private void openFragment()
    {
        AppLog.info("openfragmentTransaction>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        FormUnifiedHistoryFragment fragment = FormUnifiedHistoryFragment.newInstance(formModel);
        fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_right, R.anim.slide_to_left);
        // Replaces whatever is in the container, with slide animations for both entering and
        // popping back.
        fragmentTransaction.replace(R.id.container, fragment, "fragment_home_payment");
        fragmentTransaction.commit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unified_form_history);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(Localizer.getInstance().getString(R.string.history_title));
        // Passed on to the fragment unchanged.
        formModel = getIntent().getParcelableExtra("unified_form_model");
        fragmentManager=getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        openFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow acts like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
