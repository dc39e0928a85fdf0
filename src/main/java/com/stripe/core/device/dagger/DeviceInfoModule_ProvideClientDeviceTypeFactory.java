/*
 * Supplies a ClientDeviceType by passing a ClientDeviceTypeParser, taken from its provider, to
 * provideClientDeviceType on the DeviceInfoModule singleton. get fetches the parser on each call,
 * so every request runs the module method again with whatever parser the provider returns.
 */
package com.stripe.core.device.dagger;

import com.stripe.core.device.ClientDeviceType;
import com.stripe.core.device.ClientDeviceTypeParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceInfoModule_ProvideClientDeviceTypeFactory implements Factory<ClientDeviceType> {
    private final Provider<ClientDeviceTypeParser> clientDeviceTypeParserProvider;

    public DeviceInfoModule_ProvideClientDeviceTypeFactory(Provider<ClientDeviceTypeParser> provider) {
        this.clientDeviceTypeParserProvider = provider;
    }

    public static DeviceInfoModule_ProvideClientDeviceTypeFactory create(Provider<ClientDeviceTypeParser> provider) {
        return new DeviceInfoModule_ProvideClientDeviceTypeFactory(provider);
    }

    public static ClientDeviceType provideClientDeviceType(ClientDeviceTypeParser clientDeviceTypeParser) {
        // A null device type from the module makes checkNotNullFromProvides throw rather than
        // passing null on.
        return Preconditions.checkNotNullFromProvides(DeviceInfoModule.INSTANCE.provideClientDeviceType(clientDeviceTypeParser));
    }

    @Override // javax.inject.Provider
    public ClientDeviceType get() {
        return provideClientDeviceType(this.clientDeviceTypeParserProvider.get());
    }
}
