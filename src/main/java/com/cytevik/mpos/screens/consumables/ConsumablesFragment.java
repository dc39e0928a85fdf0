package com.cytevik.mpos.screens.consumables;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.cytevik.mpos.util.CommonUtils;

import consumables.ConsumablesListView;
import consumables.ConsumablesView;

/**
 * What the consumables screens (one service, several services, search) share: the host they report
 * to, the progress bar while the presenter works, the toasts of its answers and the unbinding of
 * their views. A saved list closes the screen.
 */
abstract class ConsumablesFragment extends Fragment implements ConsumablesView {

    ProgressBar horizontalProgressBar;

    Unbinder unbinder;
    ConsumablesListView consumablesListView;

    public void setConsumablesListView(ConsumablesListView consumablesListView) {
        this.consumablesListView = consumablesListView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showProgress() {
        horizontalProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        if (horizontalProgressBar != null) {
            horizontalProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message) {
        CommonUtils.showErrorToast(getContext(), message);
    }

    @Override
    public void showSaveSuccess(String message) {
        CommonUtils.showSuccessToast(getContext(), message);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showSaveError(String message) {
        CommonUtils.showErrorToast(getContext(), message);
    }
}
