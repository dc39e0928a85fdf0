/*
 * Only passes the weekly-schedule interactor to the base controller and adds no behavior of its
 * own.
 */
package com.cytevik.mpos.ui.controller;

import com.cytevik.mpos.ui.interactor.BaseInteractor;

public class WeeklyScheduleController extends BaseController {

    public WeeklyScheduleController(BaseInteractor weeklyScheduleInteractor) {
        super(weeklyScheduleInteractor);
    }
}
