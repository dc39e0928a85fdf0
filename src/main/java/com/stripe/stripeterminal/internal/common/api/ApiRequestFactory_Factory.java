package com.stripe.stripeterminal.internal.common.api;

import android.content.Context;

import com.stripe.stripeterminal.internal.common.LocationHandler;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.models.ApplicationInformation;

import xk.c_2;

import yp.a_2;

/**
 * Makes an ApiRequestFactory from four providers, none of which is read before get().
 */
public final class ApiRequestFactory_Factory implements c_2<ApiRequestFactory> {
  private final a_2<Context> contextProvider;

  private final a_2<ApplicationInformation> appInfoProvider;

  private final a_2<LocationHandler> locationHandlerProvider;

  private final a_2<TerminalStatusManager> statusManagerProvider;

  public ApiRequestFactory_Factory(a_2<Context> contextProvider,
      a_2<ApplicationInformation> appInfoProvider,
      a_2<LocationHandler> locationHandlerProvider,
      a_2<TerminalStatusManager> statusManagerProvider) {
    this.contextProvider = contextProvider;
    this.appInfoProvider = appInfoProvider;
    this.locationHandlerProvider = locationHandlerProvider;
    this.statusManagerProvider = statusManagerProvider;
  }

  public static ApiRequestFactory_Factory create(a_2<Context> contextProvider,
      a_2<ApplicationInformation> appInfoProvider,
      a_2<LocationHandler> locationHandlerProvider,
      a_2<TerminalStatusManager> statusManagerProvider) {
    return new ApiRequestFactory_Factory(contextProvider, appInfoProvider, locationHandlerProvider, statusManagerProvider);
  }

  public static ApiRequestFactory newInstance(Context context, ApplicationInformation appInfo,
      LocationHandler locationHandler, TerminalStatusManager statusManager) {
    return new ApiRequestFactory(context, appInfo, locationHandler, statusManager);
  }

  /**
   * Every call reads all four providers in argument order (context, app info, location handler,
   * status manager) and returns a new ApiRequestFactory.
   */
  @Override
  public ApiRequestFactory get() {
    return newInstance(contextProvider.get(), appInfoProvider.get(), locationHandlerProvider.get(), statusManagerProvider.get());
  }
}
