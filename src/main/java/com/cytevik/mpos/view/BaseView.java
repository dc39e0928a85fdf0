/*
 * Empty marker interface with no methods, extended by view interfaces such as ISplashView.
 */
package com.cytevik.mpos.view;

public interface BaseView {

}
