/*
 * Root graph for one provider. Its builder takes the platform toolkit, the DefaultProvider and a
 * profiler as instances. build() wires them into DefaultProviderModule, and inject() fills the
 * provider's injected members. transactionComponentBuilder() opens a child graph for each
 * transaction that can use every binding here.
 */
package io.mpos.shared.provider.di

import dagger.BindsInstance
import dagger.Component
import io.mpos.platform.PlatformToolkit
import io.mpos.shared.helper.Profiler
import io.mpos.shared.provider.DefaultProvider
import io.mpos.shared.provider.DefaultProviderModule

@ProviderScope
@Component(modules = [DefaultProviderModule::class])
interface DefaultProviderComponent {

    fun inject(provider: DefaultProvider)

    fun transactionComponentBuilder(): TransactionComponent.Builder

    @Component.Builder
    interface Builder {

        fun build(): DefaultProviderComponent

        @BindsInstance
        fun platformToolkit(toolkit: PlatformToolkit): Builder

        /**
         * The module reads its fields from this instance, so injected values are whatever those
         * fields hold when they are requested.
         */
        @BindsInstance
        fun provider(provider: DefaultProvider): Builder

        @BindsInstance
        fun profiler(profiler: Profiler): Builder
    }
}
