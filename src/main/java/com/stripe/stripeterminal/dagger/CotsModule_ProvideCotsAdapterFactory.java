/*
 * Hands out the COTS adapter by calling CotsModule.provideCotsAdapter with a Context taken from
 * its provider on each get() call. The result is typed only as Object and is returned exactly as
 * the module gives it, with no null check applied here.
 */
package com.stripe.stripeterminal.dagger;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CotsModule_ProvideCotsAdapterFactory implements Factory<Object> {
  private final CotsModule module;

  private final Provider<Context> contextProvider;

  public CotsModule_ProvideCotsAdapterFactory(CotsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CotsModule_ProvideCotsAdapterFactory create(CotsModule module,
      Provider<Context> contextProvider) {
    return new CotsModule_ProvideCotsAdapterFactory(module, contextProvider);
  }

  public static Object provideCotsAdapter(CotsModule instance, Context context) {
    return instance.provideCotsAdapter(context);
  }

  @Override
  public Object get() {
    return provideCotsAdapter(module, contextProvider.get());
  }
}
