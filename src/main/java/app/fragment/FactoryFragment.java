/*
 * Builds FactoryFragment instances through newInstance, which attaches an empty arguments Bundle
 * before returning the fragment.
 */
package app.fragment;

import android.os.Bundle;

import com.cytevik.mpos.util.BaseFragment;

public class FactoryFragment extends BaseFragment {

    public static FactoryFragment newInstance() {
        Bundle args = new Bundle();

        FactoryFragment fragment = new FactoryFragment();
        fragment.setArguments(args);

        return fragment;
    }
}
