/*
 * Hosts one BlockOutTimeFragment in a plain container layout and copies the block-out values from
 * the launching intent into the fragment's arguments. A fragment is built on every onCreate, but
 * it is added only when there is no saved state, so after recreation the fragment manager's
 * restored instance is the one that stays on screen.
 */
package com.cytevik.mpos.screens.blockout;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;

public class BlockOutTimeActivity extends BaseActivity {

    @BindView(R.id.container)
    FrameLayout blockOutContainer;


    // Puts the fragment into the container and commits the transaction
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_with_fragment_container);
        ButterKnife.bind(this);

        BlockOutTimeFragment blockOutTimeFragment = new BlockOutTimeFragment();
        if (getIntent() != null) {
            Bundle bundle = new Bundle();
            // If an extra is missing, the action falls back to 2 and display_type falls back to 0,
            // while the parcelable and the start date fall back to null.
            bundle.putInt("block_out_action", getIntent().getIntExtra("block_out_action", 2));
            bundle.putParcelable("block_out_details_response", getIntent().getParcelableExtra("block_out_details_response"));
            bundle.putString("block_out_start_date", getIntent().getStringExtra("block_out_start_date"));
            bundle.putInt("display_type", getIntent().getIntExtra("display_type", 0));
            blockOutTimeFragment.setArguments(bundle);
        }
        // After a configuration change the fragment manager puts back the earlier fragment itself,
        // so adding it again here would stack a second copy in the container.
        if (savedInstanceState == null) {
            showFragment(blockOutTimeFragment);
        }
    }
}
