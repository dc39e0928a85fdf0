/*
 * Builds ApiRequestFactory objects from four providers: an Android Context, application
 * information, a location handler and a terminal status manager. Construction only stores the
 * providers, so none of them is resolved until get() runs. get() resolves all four on every call
 * and passes them in constructor order to newInstance, which can also be called directly with
 * values already in hand.
 */
package com.stripe.stripeterminal.internal.common.api;

import android.content.Context;

import com.stripe.stripeterminal.internal.common.LocationHandler;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.models.ApplicationInformation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiRequestFactory_Factory implements Factory<ApiRequestFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationInformation> appInfoProvider;

  private final Provider<LocationHandler> locationHandlerProvider;

  private final Provider<TerminalStatusManager> statusManagerProvider;

  public ApiRequestFactory_Factory(Provider<Context> contextProvider,
      Provider<ApplicationInformation> appInfoProvider,
      Provider<LocationHandler> locationHandlerProvider,
      Provider<TerminalStatusManager> statusManagerProvider) {
    this.contextProvider = contextProvider;
    this.appInfoProvider = appInfoProvider;
    this.locationHandlerProvider = locationHandlerProvider;
    this.statusManagerProvider = statusManagerProvider;
  }

  public static ApiRequestFactory_Factory create(Provider<Context> contextProvider,
      Provider<ApplicationInformation> appInfoProvider,
      Provider<LocationHandler> locationHandlerProvider,
      Provider<TerminalStatusManager> statusManagerProvider) {
    return new ApiRequestFactory_Factory(contextProvider, appInfoProvider, locationHandlerProvider, statusManagerProvider);
  }

  public static ApiRequestFactory newInstance(Context context, ApplicationInformation appInfo,
      LocationHandler locationHandler, TerminalStatusManager statusManager) {
    return new ApiRequestFactory(context, appInfo, locationHandler, statusManager);
  }

  @Override
  public ApiRequestFactory get() {
    // Resolution order is context, app info, location handler, then status manager. An exception
    // from any provider aborts the call before ApiRequestFactory is constructed.
    return newInstance(contextProvider.get(), appInfoProvider.get(), locationHandlerProvider.get(), statusManagerProvider.get());
  }
}
