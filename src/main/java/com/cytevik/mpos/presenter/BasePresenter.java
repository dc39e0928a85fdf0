/*
 * Marker interface with no methods that splash presenter interfaces extend as a shared presenter
 * type.
 */
package com.cytevik.mpos.presenter;

public interface BasePresenter {
}
