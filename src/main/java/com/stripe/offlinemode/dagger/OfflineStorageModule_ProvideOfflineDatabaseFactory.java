/*
 * Supplies an OfflineDatabase on each get() by reading an Android Context and a discrete-scope
 * HealthLogger from their sources and passing both to
 * OfflineStorageModule.INSTANCE.provideOfflineDatabase. Nothing is cached here, so each get() asks
 * the module again.
 */
package com.stripe.offlinemode.dagger;

import android.content.Context;

import com.stripe.jvmcore.logging.HealthLogger;
import com.stripe.offlinemode.storage.OfflineDatabase;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain;

import dagger.internal.Preconditions;
import injection.TapGestureListener;

import provision.ValueSource;

public final class OfflineStorageModule_ProvideOfflineDatabaseFactory implements TapGestureListener<OfflineDatabase> {
    /**
     * Read only inside get(), never at construction, so each call sees whatever this source
     * returns at that moment.
     */
    private final ValueSource<Context> contextProvider;

    private final ValueSource<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> discreteLoggerProvider;

    /**
     * Stores the two sources without reading them; resolution waits until get().
     */
    public OfflineStorageModule_ProvideOfflineDatabaseFactory(ValueSource<Context> contextProvider, ValueSource<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> discreteLoggerProvider) {
        this.contextProvider = contextProvider;
        this.discreteLoggerProvider = discreteLoggerProvider;
    }

    /**
     * Static twin of the constructor, taking the same two sources in the same order.
     */
    public static OfflineStorageModule_ProvideOfflineDatabaseFactory create(ValueSource<Context> contextProvider, ValueSource<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> discreteLoggerProvider) {
        return new OfflineStorageModule_ProvideOfflineDatabaseFactory(contextProvider, discreteLoggerProvider);
    }

    /**
     * Static entry point that get() also uses. The module's result always passes through
     * Preconditions.checkNotNull before it is returned, whichever path calls it.
     */
    public static OfflineDatabase provideOfflineDatabase(Context context, HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder> healthLogger) {
        return Preconditions.checkNotNull(OfflineStorageModule.INSTANCE.provideOfflineDatabase(context, healthLogger));
    }

    @Override
    public OfflineDatabase get() {
        // Reads the context before the logger, then goes through the static method so both paths
        // share its null check.
        return provideOfflineDatabase(this.contextProvider.get(), this.discreteLoggerProvider.get());
    }
}
