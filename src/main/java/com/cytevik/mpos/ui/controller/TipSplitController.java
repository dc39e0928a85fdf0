/*
 * Binds a tip-split interactor to the base controller and keeps a weak reference to it; no
 * requests are defined here.
 */
package com.cytevik.mpos.ui.controller;

import com.cytevik.mpos.ui.interactor.TipSplitInteractor;

import java.lang.ref.WeakReference;

public class TipSplitController extends BaseController {
    private WeakReference<TipSplitInteractor> tipSplitInteractorWeakRef;
    public TipSplitController(TipSplitInteractor tipSplitInteractor) {
        super(tipSplitInteractor);
        tipSplitInteractorWeakRef = new WeakReference<>(tipSplitInteractor);
    }
}
