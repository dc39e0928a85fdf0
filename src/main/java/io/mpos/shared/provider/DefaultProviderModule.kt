/*
 * Puts the provider's own objects into the dependency graph. The companion's provider methods read
 * fields from the DefaultProvider instance, or from the platform toolkit, that the component
 * builder binds, so the graph hands out objects the provider already holds instead of building new
 * ones. The interface's Binds methods map implementations to abstract types, and the Offline and
 * Online qualifiers let two Configuration bindings coexist. Only the device information and the
 * two payment text bindings are ProviderScope; every other method here runs on each request and
 * returns whatever the provider field holds at that moment.
 */
package io.mpos.shared.provider

import dagger.Binds
import dagger.Module
import dagger.Provides
import io.mpos.internal.processors.AccessoryProcessor2
import io.mpos.internal.receipts.OfflineTransactionStore
import io.mpos.internal.storage.StorageManager
import io.mpos.internal.workflows.payment.text.PaymentTextDisplayer
import io.mpos.internal.workflows.payment.text.PaymentTextDisplayerCommon
import io.mpos.internal.workflows.payment.PaymentTextDisplayerHelper
import io.mpos.internal.workflows.payment.PaymentTextHelperSource
import io.mpos.internal.processors.TransactionProcessor2
import io.mpos.platform.AbstractImageHelper
import io.mpos.platform.DeviceInformation
import io.mpos.platform.PlatformToolkit
import io.mpos.provider.Provider
import io.mpos.provider.ProviderOptions
import io.mpos.shared.cache.WhitelistCache
import io.mpos.shared.provider.configuration.Configuration
import io.mpos.shared.provider.configuration.OfflineConfiguration
import io.mpos.shared.provider.configuration.OnlineConfiguration
import io.mpos.shared.provider.di.AccessoryProcessor
import io.mpos.shared.provider.di.Offline
import io.mpos.shared.provider.di.OfflineAccessoryProcessor
import io.mpos.shared.provider.di.OfflineTransactionProcessor
import io.mpos.shared.provider.di.Online
import io.mpos.shared.provider.di.ProviderScope
import io.mpos.shared.provider.di.TransactionProcessor
import java.util.Locale

@Module
interface DefaultProviderModule {

    /**
     * Provider methods sit in the companion so Dagger can call them without an instance of the
     * interface module.
     */
    companion object {

        // The device information is passed on as the toolkit returns it, without a null check
        @ProviderScope
        @Provides
        fun provideDeviceInformation(platformKit: PlatformToolkit) = platformKit.deviceInformation

        @Provides
        fun provideImageHelper(platformKit: PlatformToolkit): AbstractImageHelper {
            return platformKit.imageHelper
        }

        /**
         * Unscoped, so the static AbstractProvider locale is read again on every injection and
         * follows any change to it.
         */
        @Provides
        fun provideLocale(): Locale {
            return AbstractProvider.sLocale
        }

        /**
         * The qualifier keeps this processor apart from the offline one below, since both have the
         * type AccessoryProcessor2.
         */
        @AccessoryProcessor
        @Provides
        fun provideAccessoryProcessor(defaultProvider: DefaultProvider): AccessoryProcessor2 {
            return defaultProvider.mAccessoryProcessor
        }

        @Provides
        fun provideOfflineConfiguration(defaultProvider: DefaultProvider): OfflineConfiguration {
            return defaultProvider.mOfflineConfiguration
        }

        @OfflineAccessoryProcessor
        @Provides
        fun provideOfflineAccessoryProcessor(defaultProvider: DefaultProvider): AccessoryProcessor2 {
            return defaultProvider.mOfflineAccessoryProcessor
        }

        @OfflineTransactionProcessor
        @Provides
        fun provideOfflineTransactionProcessor(defaultProvider: DefaultProvider): TransactionProcessor2 {
            return defaultProvider.mOfflineTransactionProcessor
        }

        @Provides
        fun provideOnlineConfiguration(defaultProvider: DefaultProvider): OnlineConfiguration {
            return defaultProvider.mOnlineConfiguration
        }

        /**
         * Provider is bound further down to the same DefaultProvider instance, so the options come
         * from that object.
         */
        @Provides
        fun provideProviderOptions(provider: Provider): ProviderOptions {
            return provider.getProviderOptions()
        }

        @Provides
        fun provideReceiptFactory(defaultProvider: DefaultProvider): OfflineTransactionStore {
            return defaultProvider.mReceiptFactory
        }

        @Provides
        fun provideStorageManager(defaultProvider: DefaultProvider): StorageManager {
            return defaultProvider.mStorageManager
        }

        @TransactionProcessor
        @Provides
        fun provideTransactionProcessor(defaultProvider: DefaultProvider): TransactionProcessor2 {
            return defaultProvider.mTransactionProcessor
        }

        @Provides
        fun provideWhitelistCache(defaultProvider: DefaultProvider): WhitelistCache {
            return defaultProvider.whitelistCache
        }
    }

    /**
     * This module binds no unqualified Configuration, so injecting plain Configuration relies on
     * the transaction component's builder.
     */
    @Offline
    @Binds
    fun bindOfflineConfiguration(configuration: OfflineConfiguration): Configuration

    @Online
    @Binds
    fun bindOnlineConfiguration(configuration: OnlineConfiguration): Configuration

    /**
     * Maps the Provider interface to the DefaultProvider instance given to the component builder.
     */
    @Binds
    fun provideProvider(defaultProvider: DefaultProvider): Provider

    /**
     * Scoped, so every injection within one provider component shares a single displayer, and
     * likewise a single helper below.
     */
    @ProviderScope
    @Binds
    fun providePaymentTextDisplayer(commonImplementation: PaymentTextDisplayerCommon): PaymentTextDisplayer

    @ProviderScope
    @Binds
    fun providePaymentTextDisplayerHelper(defaultImplementation: PaymentTextHelperSource): PaymentTextDisplayerHelper
}
