package com.stripe.stripeterminal.transaction;

import com.stripe.readerupdate.UpdateInstaller;

import factory.DaggerFactory;

import provider.DaggerProvider;

/**
 * Each get() builds a new InstallUpdatesHandler. Its UpdateInstaller is whatever the provider
 * returns at that call, shared or not.
 */
public final class InstallUpdatesHandler_Factory implements DaggerFactory<InstallUpdatesHandler> {
  private final DaggerProvider<UpdateInstaller> updateInstallerProvider;

  public InstallUpdatesHandler_Factory(DaggerProvider<UpdateInstaller> updateInstallerProvider) {
    this.updateInstallerProvider = updateInstallerProvider;
  }

  @Override
  public InstallUpdatesHandler get() {
    return newInstance(updateInstallerProvider.get());
  }

  public static InstallUpdatesHandler_Factory create(
      DaggerProvider<UpdateInstaller> updateInstallerProvider) {
    return new InstallUpdatesHandler_Factory(updateInstallerProvider);
  }

  public static InstallUpdatesHandler newInstance(UpdateInstaller updateInstaller) {
    return new InstallUpdatesHandler(updateInstaller);
  }
}
