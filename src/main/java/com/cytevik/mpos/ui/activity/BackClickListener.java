/*
 * Turns a view click into a back press on the form activity, so a view can act as a back button.
 */
package com.cytevik.mpos.ui.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
	final CustomDataFormsActivity activity;

	BackClickListener(CustomDataFormsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.onBackPressed();
	}
}
