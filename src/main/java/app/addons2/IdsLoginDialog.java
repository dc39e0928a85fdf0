package app.addons2;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentManager;

import app.auth.AuthResult;
import app.auth.IdsInfo;
import app.network.LoginDialogs;
import presenter.LoginPresenter;

/**
 * Stand-in for the single sign-on (IDS) dialog: the identity server's web sign-in is outside this
 * project. Unlocking guest mode asks for the user name as GuestExitDialog does; a
 * re-authentication opens the app's own user name and password dialog; a sign-in at login
 * answers that single sign-on is unavailable (no AuthResult).
 */
public class IdsLoginDialog extends GuestExitDialog {

    public interface IdsLoginDialogListener {
        void onLoginResponse(AuthResult authResult);
    }

    private IdsLoginDialogListener loginListener;
    private LoginPresenter authHelper;

    public static IdsLoginDialog newInstance(IdsInfo idsInfo) {
        return new IdsLoginDialog();
    }

    public void setListener(IdsLoginDialogListener listener, String accountName) {
        this.loginListener = listener;
    }

    /**
     * Unlocks guest mode; the host activity is the UnlockListener, as for GuestExitDialog.
     */
    public void setup(GuestExitDialog.UnlockListener listener, boolean appLocked) {
        Bundle args = new Bundle();
        args.putBoolean("appLocked", appLocked);
        setArguments(args);
    }

    public void setLoginDetails(LoginPresenter authHelper, String appointmentId, String formId) {
        this.authHelper = authHelper;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (loginListener != null) {
            loginListener.onLoginResponse(null);
        } else {
            super.show(manager, tag);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (authHelper != null) {
            setShowsDialog(false);
            LoginDialogs.showAuthenticateDialog(authHelper, requireContext(), LayoutInflater.from(requireContext()));
        }
    }
}
