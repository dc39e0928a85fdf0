/*
 * Shared view contract: show or hide progress, and report whether the screen has finished.
 */
package com.cytevik.mpos.screens.common;

public interface BaseContract {

    interface View {
        void showProgress(boolean status);

        boolean isFinished();
    }

    interface Presenter<T> {

    }
}
