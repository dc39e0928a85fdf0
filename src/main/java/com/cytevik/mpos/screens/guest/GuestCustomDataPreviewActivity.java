/*
 * An activity that adds nothing beyond what BaseActivity provides.
 */
package com.cytevik.mpos.screens.guest;

import com.cytevik.mpos.ui.activity.BaseActivity;

public class GuestCustomDataPreviewActivity extends BaseActivity {
}
