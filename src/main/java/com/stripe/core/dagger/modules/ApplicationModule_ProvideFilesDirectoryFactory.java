/*
 * Exposes the File that ApplicationModule returns from provideFilesDirectory. It keeps the module
 * instance given at construction and asks that module again on every get call.
 */
package com.stripe.core.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class ApplicationModule_ProvideFilesDirectoryFactory implements Factory<File> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideFilesDirectoryFactory(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    public static ApplicationModule_ProvideFilesDirectoryFactory create(ApplicationModule applicationModule) {
        return new ApplicationModule_ProvideFilesDirectoryFactory(applicationModule);
    }

    public static File provideFilesDirectory(ApplicationModule applicationModule) {
        // checkNotNullFromProvides throws if the module returns null, so injected File values are
        // never null.
        return Preconditions.checkNotNullFromProvides(applicationModule.provideFilesDirectory());
    }

    @Override // javax.inject.Provider
    public File get() {
        return provideFilesDirectory(this.module);
    }
}
