/*
 * Groups the profile screen's view and presenter contracts as nested interfaces. The presenter
 * exposes requests for employee details and signature removal, and the view receives their results
 * and a progress toggle. Unlike the other interactors it does not extend BaseInteractor; its
 * nested types extend BaseView and BasePresenter instead.
 */
package com.cytevik.mpos.ui.interactor;

import android.content.Context;

import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public interface ProfileScreenInteractor {
    public interface ProfileScreenView extends BaseView {
        void onGetEmpDetails(Employee thisEmployee);

        void showProgress(boolean visibility);

        void onGetEmpDetailsFailed();

        void onSignatureRemovalFailed();

        void onSignatureRemoved();
    }

    public interface ProfileScreenPresenter extends BasePresenter {
        /**
         * Both presenter methods take an Android Context first, followed by the ids or token that
         * identify the target.
         */
        void getEmployeeDetails(Context context, String empId, String centerId);

        void removeSignature(Context context, String highlightedUserUUID, String accessToken);
    }
}
