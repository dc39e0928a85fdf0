/*
 * Shows an update prompt with an optional message and a button that opens this app's Play Store
 * listing.
 */
package com.cytevik.mpos.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cytevik.mpos.R;

public class UpdateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        final TextView messageText=findViewById(R.id.tv_update_message);
        Button btnUpdate=findViewById(R.id.btn_update);
        String message=getIntent().getStringExtra("message");
        // A message that is null, or the literal text "null", leaves the layout's default text in
        // place.
        if(message!=null && !"null".equals(message)){
            messageText.setText(message);
        }
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tries the Play Store app through the market scheme first; if no app handles
                // that, it opens the web store page instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + "com.cytevik.mpos")));
                }
                catch (ActivityNotFoundException exception) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + "com.cytevik.mpos")));
                }
            }
        });
    }
}
