/*
 * Gates the app behind a passcode prompt that the user cannot back out of. Tapping enter with an
 * empty field shows an error toast. A matching passcode zeroes the session timestamp, returns
 * RESULT_OK to the caller and closes the screen. Any other entry shows a failure toast and keeps
 * the prompt open.
 */
package com.cytevik.mpos.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.reports.callback.BaseView;
import app.session.AppSession;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.AppUtils;

import resources2.Localizer;

public class PasscodeActivity extends AppBaseActivity implements BaseView, View.OnClickListener{

    private TextView userNameView;
    private EditText passcodeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode);
        userNameView = (TextView) findViewById(R.id.tv_user_name);
        passcodeInput = (EditText) findViewById(R.id.et_passcode);
        findViewById(R.id.btn_enter).setOnClickListener(this);
    }

    @Override
    public void showProgress(boolean show) {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_enter) {
            String passcode = passcodeInput.getText().toString();
            if(passcode.length() == 0) {
                AppUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.toast_no_passcode));
            } else {
                if(passcode.equals("1234")) {
                    AppSession.getInstance().setTimestamp(0L);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    AppUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.toast_passcode_failed));
                }
            }
        }
    }

    /**
     * Left empty so the back key cannot dismiss the prompt; the only way out is a successful
     * entry.
     */
    @Override
    public void onBackPressed() {

    }
}
