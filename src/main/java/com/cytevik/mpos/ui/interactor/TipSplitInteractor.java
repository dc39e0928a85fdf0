package com.cytevik.mpos.ui.interactor;

/**
 * No callbacks yet. Any method added here must be implemented by every implementer.
 */
public interface TipSplitInteractor extends BaseInteractor {
    //Implement callbacks of TipSplit Screen
}
