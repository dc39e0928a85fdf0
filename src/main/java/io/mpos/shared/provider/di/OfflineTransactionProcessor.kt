/*
 * Qualifier that picks the provider's offline transaction processor binding, kept at runtime.
 */
package io.mpos.shared.provider.di

import javax.inject.Qualifier

@Qualifier
@Retention(value = AnnotationRetention.RUNTIME)
annotation class OfflineTransactionProcessor
