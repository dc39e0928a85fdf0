/*
 * Shows the service feedback thank-you screen, looking up its fragment from the layout, and
 * returns to the previous screen when the back button is clicked.
 */
package com.cytevik.mpos.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.fragment.ServiceFeedbackThankYouFragment;

public class ServiceFeedbackThankYouActivity extends BaseActivity implements View.OnClickListener
															, ServiceFeedbackThankYouFragment.ThankYouInterface { 

	private ServiceFeedbackThankYouFragment thankYouFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_feedback_thank_you);
		// accessToken comes from BaseActivity; when it is null, onCreate stops after setting the
		// layout and thankYouFragment stays null.
		if (accessToken == null) {
			return;
		}
		thankYouFragment = (ServiceFeedbackThankYouFragment) getSupportFragmentManager().findFragmentById(R.id.f_thank_you);
	}

	@Override
	public void onClick(View view) {
		// Only the ib_back view is handled; clicks on any other view are ignored.
		switch (view.getId()) {
			case R.id.ib_back: {
				onBackPressed();
				break;
			}
		}
	}
}
