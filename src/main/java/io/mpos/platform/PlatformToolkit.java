/*
 * Declares the platform services that shared code needs: asset loading, device information,
 * images, localization, build type, accessory creation and event dispatch.
 */
package io.mpos.platform;

import io.mpos.accessories.Accessory;
import io.mpos.accessories.parameters.AccessoryParameters;

public interface PlatformToolkit {

    AssetsLoader getAssetsLoader();

    DeviceInformation getDeviceInformation();

    AbstractImageHelper getImageHelper();

    SettableLocalizationToolbox getLocalizationToolbox();

    boolean isDebugBuild();

    Accessory createAccessory(AccessoryParameters accessoryParameters);

    EventDispatcher getEventDispatcher();
}
