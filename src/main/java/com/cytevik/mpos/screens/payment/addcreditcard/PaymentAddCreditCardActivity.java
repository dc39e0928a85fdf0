/*
 * Sets up a toolbar screen with the localized add-credit-card title and places
 * PaymentAddCreditCardFragment in its container, where the fragment does the work.
 */
package com.cytevik.mpos.screens.payment.addcreditcard;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;

import resources2.Localizer;

/**
 * Hosts PaymentAddCreditCardFragment, which saves a new card for the guest and finishes this screen
 * with RESULT_OK.
 */
public class PaymentAddCreditCardActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.container)
    FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_container);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle(Localizer.getInstance().getString(R.string.add_credit_card));
        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, PaymentAddCreditCardFragment.newInstance())
                    .commit();
        }
    }
}
