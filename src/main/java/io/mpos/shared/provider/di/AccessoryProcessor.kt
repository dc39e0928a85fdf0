/*
 * Qualifier that keeps the default accessory processor binding apart from the offline one.
 */
package io.mpos.shared.provider.di

import javax.inject.Qualifier

@Qualifier
@Retention(value = AnnotationRetention.RUNTIME)
annotation class AccessoryProcessor
