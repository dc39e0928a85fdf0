/*
 * Extends the payment library's transaction screen so that once it enters the summary state it
 * navigates back by itself after 4000 ms, logging both the state change and the back navigation.
 */
package com.cytevik.mpos.ui.activity;

import android.os.Handler;

import com.cytevik.mpos.util.Trace;

import io.mpos.ui.paybutton.view.TransactionActivity;
import io.mpos.ui.shared.util.UiState;

public class PayworksTransactionHelperActivity extends TransactionActivity {

    @Override
    public void navigateBack() {
        super.navigateBack();
        Trace.d("navigateBack");
    }

    @Override
    public void setUiState(UiState state) {
        super.setUiState(state);
        if(state == UiState.SUMMARY_DISPLAYING) {
            Trace.d("Summary displaying");
            // The Handler posts to the looper of the calling thread; every time the summary state
            // is set, another delayed navigateBack is scheduled.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigateBack();
                }
            },4000);
        }
    }
}
