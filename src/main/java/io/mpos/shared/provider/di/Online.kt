/*
 * Qualifier that picks the online Configuration binding, kept at runtime retention.
 */
package io.mpos.shared.provider.di

import javax.inject.Qualifier

@Qualifier
@Retention(value = AnnotationRetention.RUNTIME)
annotation class Online
