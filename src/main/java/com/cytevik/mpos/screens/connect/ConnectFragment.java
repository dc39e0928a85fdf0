package com.cytevik.mpos.screens.connect;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.BaseFragment;

import resources2.Localizer;

/**
 * What the Connect list and compose screens share: the spinner while a request runs, the toast when
 * one fails, and the unbinding of their views.
 */
abstract class ConnectFragment extends BaseFragment implements CytevikConnectContract.ConnectView {

    ProgressBar progressBar;

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onEmployeeNotificationError() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), Localizer.getInstance().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgress(boolean status) {
        if (progressBar != null) {
            progressBar.setVisibility(status ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean isFinished() {
        return getActivity() == null || getActivity().isFinishing() || !isAdded();
    }
}
