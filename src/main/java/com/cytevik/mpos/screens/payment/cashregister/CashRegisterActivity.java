package com.cytevik.mpos.screens.payment.cashregister;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;

import resources2.Localizer;

/**
 * Asks for the cash register of the session before a payment. PaymentCashRegisterFragment stores
 * the choice and finishes this screen with RESULT_OK; leaving without a choice gives
 * RESULT_CANCELED.
 */
public class CashRegisterActivity extends BaseActivity {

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
        setTitle(Localizer.getInstance().getString(R.string.cash_register));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, PaymentCashRegisterFragment.newInstance())
                    .commit();
        }
    }
}
