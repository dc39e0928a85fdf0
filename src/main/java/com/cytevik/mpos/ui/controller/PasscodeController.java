/*
 * Passes a PasscodeInteractor to BaseController and keeps a weak reference of its own; it adds no
 * passcode logic.
 */
package com.cytevik.mpos.ui.controller;

import com.cytevik.mpos.ui.interactor.PasscodeInteractor;

import java.lang.ref.WeakReference;

public class PasscodeController extends BaseController {

    private WeakReference<PasscodeInteractor> weakReference;

    public PasscodeController(PasscodeInteractor presenter) {
        super(presenter);
        weakReference = new WeakReference<>(presenter);
    }

}
