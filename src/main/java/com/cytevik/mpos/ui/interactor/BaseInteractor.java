package com.cytevik.mpos.ui.interactor;

/**
 * Common base: every interactor here also answers showProgress and isFinished.
 */
public interface BaseInteractor {

    void showProgress(boolean show);

    // Whether the activity is finished or not
    boolean isFinished();

}
