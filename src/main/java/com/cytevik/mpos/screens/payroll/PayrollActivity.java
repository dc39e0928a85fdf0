package com.cytevik.mpos.screens.payroll;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;

/**
 * Hosts one PayrollFragment in the activity_with_fragment_container layout. Opened from the
 * drawer's payroll item and from the reports dashboard's payroll button.
 */
public class PayrollActivity extends BaseActivity implements PayrollFragment.ProgressListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment_container);
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, PayrollFragment.newInstance()).commit();
        }
    }
}
