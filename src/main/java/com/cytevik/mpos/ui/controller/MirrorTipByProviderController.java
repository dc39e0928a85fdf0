/*
 * Passes a `MirrorTipByProviderInteractor` to `BaseController` and keeps a weak reference to it;
 * it defines no requests of its own.
 */
package com.cytevik.mpos.ui.controller;

import com.cytevik.mpos.ui.interactor.MirrorTipByProviderInteractor;

import java.lang.ref.WeakReference;

public class MirrorTipByProviderController extends BaseController {

    private WeakReference<MirrorTipByProviderInteractor> weakReference;

    public MirrorTipByProviderController(MirrorTipByProviderInteractor interactor) {
        super(interactor);
        weakReference = new WeakReference<MirrorTipByProviderInteractor>(interactor);
    }
}
