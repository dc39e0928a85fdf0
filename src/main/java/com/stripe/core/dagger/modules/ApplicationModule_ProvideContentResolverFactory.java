/*
 * Exposes the ContentResolver supplied by an ApplicationModule instance. Unlike the singleton
 * modules used by the other factories, this module is an instance passed to the constructor, and
 * the factory keeps it and calls its provideContentResolver on each get.
 */
package com.stripe.core.dagger.modules;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideContentResolverFactory(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    public static ApplicationModule_ProvideContentResolverFactory create(ApplicationModule applicationModule) {
        return new ApplicationModule_ProvideContentResolverFactory(applicationModule);
    }

    public static ContentResolver provideContentResolver(ApplicationModule applicationModule) {
        // A null ContentResolver from the module becomes an exception through
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(applicationModule.provideContentResolver());
    }

    @Override // javax.inject.Provider
    public ContentResolver get() {
        return provideContentResolver(this.module);
    }
}
