/*
 * Holds its report interactor directly and passes it to BaseController; it defines no request
 * methods of its own.
 */
package com.cytevik.mpos.ui.controller;

import com.cytevik.mpos.ui.interactor.ReportInteractor;

public class ReportController extends BaseController {
    private ReportInteractor reportInteractor;

    public ReportController(ReportInteractor interactor) {
        super(interactor);
        this.reportInteractor =  interactor;
    }

}
