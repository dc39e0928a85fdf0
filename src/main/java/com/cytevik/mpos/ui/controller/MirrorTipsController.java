/*
 * Hands a `MirrorTipsInteractor` to `BaseController` and holds it weakly; it adds no network calls
 * or other behaviour.
 */
package com.cytevik.mpos.ui.controller;

import com.cytevik.mpos.ui.interactor.MirrorTipsInteractor;

import java.lang.ref.WeakReference;

public class MirrorTipsController extends BaseController {

    private WeakReference<MirrorTipsInteractor> weakReference;

    public MirrorTipsController(MirrorTipsInteractor interactor) {
        super(interactor);
        weakReference = new WeakReference<>(interactor);
    }
}
