/*
 * Android implementation of PlatformToolkit. The constructor builds one assets loader, device
 * information, event dispatcher, localization toolbox and image helper, and the getters return
 * those same instances. createAccessory pairs the localization toolbox's current locale with the
 * given parameters in a new AndroidAccessoryFactory. The constructor also sets the global SDK
 * build flag to non-debug, and isDebugBuild reads that flag.
 */
package io.mpos.android.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.mpos.accessories.Accessory;
import io.mpos.accessories.parameters.AccessoryParameters;
import io.mpos.android.shared.AndroidAssetsLoader;
import io.mpos.platform.AbstractImageHelper;
import io.mpos.platform.AssetsLoader;
import io.mpos.platform.DeviceInformation;
import io.mpos.platform.EventDispatcher;
import io.mpos.platform.PlatformToolkit;
import io.mpos.platform.SettableLocalizationToolbox;
import io.mpos.shared.communicationmodules.CommunicationModule;
import io.mpos.shared.helper.IntegratorInformationHelper;
import io.mpos.shared.helper.SdkBuildType;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AndroidPlatformToolkit implements PlatformToolkit {

    private AssetsLoader mAssetsLoader;
    private DeviceInformation mDeviceInformation;
    private EventDispatcher mEventDispatcher;
    private SettableLocalizationToolbox mLocalizationToolbox;
    private AbstractImageHelper abstractImageHelper;

    private Context mContext;

    public AndroidPlatformToolkit(final Context context) {
        // The default dispatcher runs its work on one named background thread and posts to the
        // Android main thread through a handler bound to the main Looper.
        this(context, Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "io.payworks.mpos-event.dispatcher")), new Handler(Looper.getMainLooper()));
    }

    public AndroidPlatformToolkit(final Context context, final ExecutorService executor, final Handler handler) {
        mContext = context;

        mAssetsLoader = new AndroidAssetsLoader(context);
        mDeviceInformation = new AndroidDeviceInformation(context);
        mEventDispatcher = new AndroidEventDispatcher(handler, executor);
        mLocalizationToolbox = new AndroidLocalizationToolbox(context, new IntegratorInformationHelper());
        this.abstractImageHelper = new AndroidImageHelper();

        // The flag is static and shared, so every construction resets it to false for all readers.
        SdkBuildType.setDebugBuild(false);
    }

    @Override
    public Accessory createAccessory(final AccessoryParameters parameters) {
        // The locale is read on each call, so a change made through the localization toolbox
        // applies to accessories created afterwards. A locale set in the parameters still takes
        // precedence inside the factory.
        Locale locale = mLocalizationToolbox.getLocale();
        AndroidAccessoryFactory androidCommunicationModuleHelper = new AndroidAccessoryFactory(locale, parameters);

        // The module must exist before the accessory, because each accessory is constructed around
        // it. Either step throws IllegalArgumentException for unsupported or unloadable
        // combinations.
        final CommunicationModule communicationModule = androidCommunicationModuleHelper.createCommunicationModule(mContext);

        return androidCommunicationModuleHelper.createAccessory(communicationModule);
    }

    @Override
    public AssetsLoader getAssetsLoader() {
        return mAssetsLoader;
    }

    @Override
    public DeviceInformation getDeviceInformation() {
        return mDeviceInformation;
    }

    @Override
    public EventDispatcher getEventDispatcher() {
        return mEventDispatcher;
    }

    @Override
    public AbstractImageHelper getImageHelper() {
        return abstractImageHelper;
    }

    @Override
    public SettableLocalizationToolbox getLocalizationToolbox() {
        return mLocalizationToolbox;
    }

    @Override
    public boolean isDebugBuild() {
        return SdkBuildType.isDebugBuild();
    }
}
