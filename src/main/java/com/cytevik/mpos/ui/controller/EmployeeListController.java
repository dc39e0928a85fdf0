/*
 * Fetches the employee list for a date and the center id stored in shared preferences, and reports
 * the outcome to an interactor held through a weak reference. getEmployeeList shows progress and
 * enqueues an asynchronous REST call. Its callback then sends a non-empty list, an empty result or
 * a failure to separate interactor methods, and hides progress again. None of the callbacks does
 * anything once the interactor has been garbage collected.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.model.EmployeeListModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.EmployeeListInteractor;
import com.cytevik.mpos.util.SharedPrefUtils;
import com.cytevik.mpos.util.Trace;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;

/**
 * EmployeeListController : This takes care of fetching various employees based on query
 */
public class EmployeeListController extends BaseController {

	/**
	 * Held weakly so that a pending network callback does not keep the interactor alive. Each
	 * callback checks get() for null before using it.
	 */
	private WeakReference<EmployeeListInteractor> employeeListInteractorWeakRef;

	public EmployeeListController(EmployeeListInteractor interactor) {

		super(interactor);
		employeeListInteractorWeakRef = new WeakReference<>(interactor);
	}

	public void getEmployeeList(final Context context, final String uniqueToken, final String date) {

		// Read from shared preferences under the key "CenterId". It is null when nothing was
		// stored, and it is passed to the request unchanged.
		final String centerId = SharedPrefUtils.getPreferences().getString(
				"CenterId", null);

		// Progress is shown before the call is enqueued. Each callback path that still finds the
		// interactor turns it off again.
		employeeListInteractorWeakRef.get().showProgress(true);

		Call<EmployeeListModel> call = RestClient.get().getEmployeeList(date, centerId, uniqueToken);

		call.enqueue(new ApiCallback<EmployeeListModel>(context) {
			@Override
			protected void onSuccess(EmployeeListModel employeeListModel) {

				if (employeeListInteractorWeakRef.get() != null) {
					// A null model triggers neither the list callback nor the no-employee
					// callback; only the progress indicator is hidden.
					if (employeeListModel != null) {

						final List employeeList = employeeListModel.getEmployees();
						// A null list and a zero-size list are treated alike. For example, a
						// response with 0 employees calls notifyNoEmployee instead of passing an
						// empty list on.
						if (employeeList != null && employeeList.size() > 0) {
							employeeListInteractorWeakRef.get().onEmployeeListReturn(employeeList);
						} else {
							employeeListInteractorWeakRef.get().notifyNoEmployee();
						}
					}
					employeeListInteractorWeakRef.get().showProgress(false);
				}
			}

			@Override
			protected void onApiError(APIError error) {
				// Both failure overloads log and then call the same onGetEmployeeListFailed, so
				// the interactor cannot tell an API error from a thrown failure.
				Trace.d(error.toString());
				if (employeeListInteractorWeakRef.get() != null) {
					employeeListInteractorWeakRef.get().onGetEmployeeListFailed();
					employeeListInteractorWeakRef.get().showProgress(false);
				}
			}

			@Override
			protected void onApiError(Throwable throwable) {
				Trace.d(throwable.toString());
				if (employeeListInteractorWeakRef.get() != null) {
					employeeListInteractorWeakRef.get().onGetEmployeeListFailed();
					employeeListInteractorWeakRef.get().showProgress(false);
				}
			}
		});

	}
}
