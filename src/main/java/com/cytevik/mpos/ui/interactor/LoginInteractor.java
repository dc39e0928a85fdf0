/*
 * Declares the outcomes of logging in, of refresh-token login, of loading the logged-in employee
 * and of loading employee roles.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.Employee;

public interface LoginInteractor extends BaseInteractor {
    void onLoginSuccess(String accessToken, String refreshToken, String userName);

    void onLoginFailed();

    /**
     * Refresh-token login has two failure methods, neither carrying an Error model, so they are
     * told apart only by which one is called.
     */
    void onRefreshTokenLoginFailed();

    void onRefreshTokenLoginFailedWithError();

    void onGetLoggedInEmployee(Employee employee);

    void onGetEmployeeRolesSuccess();

    void onGetEmployeeRolesFailure();
}
