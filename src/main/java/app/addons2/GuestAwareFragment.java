package app.addons2;

import androidx.fragment.app.Fragment;

/**
 * A guest profile page that reads the guest from its arguments ("guest"), which
 * GuestFragmentPagerAdapter.setGuest replaces when the profile is reloaded.
 */
public abstract class GuestAwareFragment extends Fragment {
}
