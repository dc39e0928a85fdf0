/*
 * Scope whose bindings are created once per provider component and then reused there.
 */
package io.mpos.shared.provider.di

import javax.inject.Scope

@Scope
@Retention(value = AnnotationRetention.RUNTIME)
annotation class ProviderScope
