/*
 * Supplies a ClientDeviceTypeParser that the DeviceInfoModule singleton builds from BuildValues,
 * read from their provider on each get call. The parser it returns is the type that the single
 * provider of the ClientDeviceType factory expects.
 */
package com.stripe.core.device.dagger;

import com.stripe.core.device.BuildValues;
import com.stripe.core.device.ClientDeviceTypeParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceInfoModule_ProvideClientDeviceTypeParserFactory implements Factory<ClientDeviceTypeParser> {
    private final Provider<BuildValues> buildValuesProvider;

    public DeviceInfoModule_ProvideClientDeviceTypeParserFactory(Provider<BuildValues> provider) {
        this.buildValuesProvider = provider;
    }

    public static DeviceInfoModule_ProvideClientDeviceTypeParserFactory create(Provider<BuildValues> provider) {
        return new DeviceInfoModule_ProvideClientDeviceTypeParserFactory(provider);
    }

    public static ClientDeviceTypeParser provideClientDeviceTypeParser(BuildValues buildValues) {
        // checkNotNullFromProvides turns a null parser from the module into an exception.
        return Preconditions.checkNotNullFromProvides(DeviceInfoModule.INSTANCE.provideClientDeviceTypeParser(buildValues));
    }

    @Override // javax.inject.Provider
    public ClientDeviceTypeParser get() {
        return provideClientDeviceTypeParser(this.buildValuesProvider.get());
    }
}
