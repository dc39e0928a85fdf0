/*
 * Declares the callbacks for loading an employee, loading country and state lists, and uploading a
 * profile picture. Detail and upload failures each come as two overloads, one bare and one
 * carrying an Error model.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.v2invoices.Country;
import com.cytevik.mpos.model.v2invoices.State;

import java.util.ArrayList;

public interface EmployeeDetailsInteractor extends BaseInteractor {
    void onGetEmployeeDetails(Employee employee);

    void onGetEmployeeDetailsFailure();

    void onGetEmployeeDetailsFailure(com.cytevik.mpos.model.Error error);

    void onGetCountries(ArrayList<Country> countryArrayList);

    void onGetCountriesFailure();

    void onGetStates(ArrayList<State> stateList);

    void onGetStatesFailure();

    /**
     * On success only the image URL string is handed back, not the employee.
     */
    void onUploadProfilePicture(String imageUrl);

    void onUploadProfilePictureFailure();

    void onUploadProfilePictureFailure(com.cytevik.mpos.model.Error error);
}
