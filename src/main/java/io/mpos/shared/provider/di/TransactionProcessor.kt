/*
 * Qualifier that picks the provider's default transaction processor, apart from the offline one.
 */
package io.mpos.shared.provider.di

import javax.inject.Qualifier

@Qualifier
@Retention(value = AnnotationRetention.RUNTIME)
annotation class TransactionProcessor
