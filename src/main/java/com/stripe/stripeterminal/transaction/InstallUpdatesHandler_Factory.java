/*
 * Builds InstallUpdatesHandler objects around one UpdateInstaller. get resolves the installer
 * provider and passes the result to newInstance, which calls the constructor; create wraps a
 * provider in a new factory. Each get returns a new handler, and handlers share an installer only
 * if its provider returns the same object.
 */
package com.stripe.stripeterminal.transaction;

import com.stripe.readerupdate.UpdateInstaller;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallUpdatesHandler_Factory implements Factory<InstallUpdatesHandler> {
  private final Provider<UpdateInstaller> updateInstallerProvider;

  public InstallUpdatesHandler_Factory(Provider<UpdateInstaller> updateInstallerProvider) {
    this.updateInstallerProvider = updateInstallerProvider;
  }

  @Override
  public InstallUpdatesHandler get() {
    return newInstance(updateInstallerProvider.get());
  }

  public static InstallUpdatesHandler_Factory create(
      Provider<UpdateInstaller> updateInstallerProvider) {
    return new InstallUpdatesHandler_Factory(updateInstallerProvider);
  }

  public static InstallUpdatesHandler newInstance(UpdateInstaller updateInstaller) {
    return new InstallUpdatesHandler(updateInstaller);
  }
}
