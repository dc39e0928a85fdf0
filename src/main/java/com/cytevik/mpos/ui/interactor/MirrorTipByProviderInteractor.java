package com.cytevik.mpos.ui.interactor;

/**
 * No callbacks yet. Any method added here must be implemented by every implementer.
 */
public interface MirrorTipByProviderInteractor extends BaseInteractor {
    // Implement callbacks for Mirror Tip By Provider
}
