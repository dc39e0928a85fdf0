package com.cytevik.mpos.util;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's plain fragments. A host that shows the fragment's title implements
 * HeaderListener.
 */
public class BaseFragment extends Fragment {

    public interface HeaderListener {
        void setToolbarTitle(String title);
    }
}
