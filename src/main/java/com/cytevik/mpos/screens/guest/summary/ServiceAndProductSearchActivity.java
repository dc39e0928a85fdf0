/*
 * Hosts the service or product search screen as a single fragment in a container, chosen and
 * configured from the launching intent. onCreate reads the fragment tag, category, tag id, balance
 * and redemption model from the intent extras into fields. showFragmentForTag then builds a
 * ServiceOrProductSearchFragment whose arguments carry those fields on. The fragment is added
 * once, when the activity is created.
 */
package com.cytevik.mpos.screens.guest.summary;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;

import com.cytevik.mpos.model.guest.summary.RedemptionCheckModel;

public class ServiceAndProductSearchActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String tagId;
    private int balance;
    private String categoryId;
    private Fragment currentFragment;
    private RedemptionCheckModel redemptionCheckModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment_container);

        // These extras must be stored before showFragmentForTag runs, because it copies the fields
        // into the fragment's arguments.
        String tag = getIntent().getStringExtra("fragmentTag");
        categoryId = getIntent().getStringExtra("category_id");
        tagId = getIntent().getStringExtra("tag_id");
        // A missing balance extra defaults to 0.
        balance = getIntent().getIntExtra("balance", 0);
        redemptionCheckModel = getIntent().getParcelableExtra("redemption_check_model_response");
        getIntent().getBooleanExtra("show_alert", false);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // This call must come before the add, since it is what sets currentFragment.
        showFragmentForTag(tag);
        ft.add(R.id.container, currentFragment);
        ft.commit();

    }

    private void showFragmentForTag(String tag) {

        currentFragment = null;
        Bundle bundle;
        switch (tag) {

            // Package service searches fall through to the membership case and get the same
            // service-search arguments.
            case "package_service_search":

            case "membership_service_search":
                bundle = new Bundle();
                bundle.putString("title_text", "Select Service");
                bundle.putString("fragmentTag", tag);
                bundle.putString("category_id", categoryId);
                bundle.putString("tag_id", tagId);
                // Only the service searches receive the redemption model; the product search below
                // gets every other argument but not this one.
                bundle.putParcelable("redemption_check_model_response", redemptionCheckModel);
                bundle.putInt("balance", balance);
                currentFragment = new ServiceOrProductSearchFragment();
                currentFragment.setArguments(bundle);
                break;

            case "package_product_search":
                bundle = new Bundle();
                bundle.putString("title_text", "Select Product");
                bundle.putString("fragmentTag", tag);
                bundle.putString("category_id", categoryId);
                bundle.putString("tag_id", tagId);
                bundle.putInt("balance", balance);
                currentFragment = new ServiceOrProductSearchFragment();
                currentFragment.setArguments(bundle);

        }
    }
}
