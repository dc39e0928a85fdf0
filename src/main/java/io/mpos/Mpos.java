package io.mpos;

import android.content.Context;

import io.mpos.accounts.listeners.LoginListener;
import io.mpos.accounts.listeners.PasswordResetRequestListener;
import io.mpos.android.internal.AndroidMposLogger;
import io.mpos.android.internal.AndroidPlatformToolkit;
import io.mpos.android.util.ContextHelper;
import io.mpos.errors.MposError;
import io.mpos.logger.Logger;
import io.mpos.provider.Provider;
import io.mpos.provider.ProviderMode;
import io.mpos.provider.ProviderOptions;
import io.mpos.provider.ProviderOptionsFactory;
import io.mpos.shared.MposHelper;
import io.mpos.shared.helper.Log;
import io.mpos.shared.helper.Profiler;
import io.mpos.shared.processors.listener.AccountProcessorLoginListener;
import io.mpos.shared.processors.listener.AccountProcessorPasswordResetRequestListener;
import io.mpos.shared.provider.DefaultProvider;
import io.mpos.shared.provider.ProviderHelper;
import io.mpos.shared.transactionprovider.DefaultTransactionProvider;
import io.mpos.transactionprovider.TransactionProvider;
import io.mpos.transactions.TransactionAction;

import java.util.EnumSet;

/**
 * Contains basic mPOS static methods to get started. Start by creating an {@link Provider} instance via {@link #createProvider(android.content.Context, ProviderOptions)}
 * via the {@link ProviderOptionsFactory} returned by {@link #getProviderOptionsFactory()}.
 */
@SuppressWarnings("WeakerAccess")
public abstract class Mpos {

    static {
        // Installs the Android logger only when no logger is set yet, so a logger the app sets
        // before this class loads is kept. This block runs once, when the class is first loaded.
        if (Logger.getLogger() == null) {
            Logger.setLogger(new AndroidMposLogger());
        }
    }

    /**
     * Version of the SDK.
     */
    private static final String SDK_VERSION = "2.50.0";

    /**
     * Clears the former shared mPOS instance.
     */
    public static void clearSharedProvider() {
        // Only the shared slot is cleared. Providers that callers still hold are not touched.
        MposHelper.clearSharedProvider();
    }

    /**
     * Builds a new provider on every call and never stores it as the shared instance; use
     * getOrCreateSharedProvider for that. A null providerOptions fails with a NullPointerException
     * when the switch reads the mode.
     */
    public static Provider createProvider(final Context context, ProviderOptions providerOptions) {
        // The toolkit is built before the mode is checked, so it is created even when the UNKNOWN
        // case throws below.
        final AndroidPlatformToolkit androidToolkit = new AndroidPlatformToolkit(ContextHelper.getAppContext(context));

        // The build number and debug flag in this line are fixed text. Only the version part comes
        // from getVersion().
        Log.i("mPOS", "+++++++++ mPOS version=" + getVersion() + " (24900)  debug build=false +++++++++");

        // UNKNOWN is the only rejected mode. Every other mode gets the same DefaultProvider, with
        // the mode left inside providerOptions.
        switch (providerOptions.getProviderMode()) {
            case UNKNOWN: {
                throw new IllegalArgumentException("providerMode must not be UNKNOWN");
            }
            default: {
                return new DefaultProvider(androidToolkit, providerOptions, Profiler.getInstance());
            }
        }
    }

    /**
     * Creates a new {@link TransactionProvider} instance for the given parameters.
     * @param context used to initialize the accessories
     * @param providerMode the provider mode
     * @param identifier of related merchant
     * @param merchantToken for related merchant
     * @return the instance
     */
    public static TransactionProvider createTransactionProvider(final Context context, final ProviderMode providerMode,
            final String identifier, final String merchantToken) {
        // Every TransactionAction value is enabled, so this provider is not restricted to any
        // subset of actions.
        final ProviderOptions providerOptions = MposHelper.getProviderOptionsFactory().createProviderOptions(providerMode, identifier, merchantToken, EnumSet.allOf(TransactionAction.class));
        final AndroidPlatformToolkit androidToolkit = new AndroidPlatformToolkit(ContextHelper.getAppContext(context));

        return new DefaultTransactionProvider(androidToolkit, providerOptions);
    }

    /**
     * Provider (shared) getter. If there is no shared Provider instance available, this method will
     * create one.
     *
     * @param context                           The application context
     * @param providerOptions the provider options object to be used to create a new provider, if still necessary
     * @return the shared provider
     */
    public static Provider getOrCreateSharedProvider(Context context, ProviderOptions providerOptions) {
        // The providerOptions are used only when nothing is shared yet. When an instance is
        // reused, they are ignored, even if they differ from the options it was built with.
        if (getSharedProvider() == null) {
            setSharedProvider(Mpos.createProvider(ContextHelper.getAppContext(context), providerOptions));
        } else {
            Log.i("MPOS", "Reusing old instance.");
        }

        // This reads back through the getter instead of returning the new provider, so callers get
        // whatever the shared slot holds after the set.
        return getSharedProvider();
    }

    public static ProviderOptionsFactory getProviderOptionsFactory() {
        return MposHelper.getProviderOptionsFactory();
    }

    /**
     * Returns the (previously) shared Provider.
     * @return shared Provider if available, otherwise null.
     */
    public static Provider getSharedProvider() {
        return MposHelper.getSharedProvider();
    }

    /**
     * Returns the current version of the mPOS Android SDK.
     * @return version string
     */
    public static String getVersion() {
        return SDK_VERSION;
    }

    /**
     * Allows logging in with an application (i.e. retailer) identifier (AIN), username (i.e. email address) and a related password.
     *
     * @param context the Android application context
     * @param providerMode the Provider to which the account processor belongs
     * @param applicationIdentifier the AIN
     * @param username the email account to be used
     * @param password the password for the account
     * @param listener listener to be triggered at the end of the login
     */
    public static void loginWithApplication(final Context context, final ProviderMode providerMode,
                                               final String applicationIdentifier, final String username, final String password,
                                               final LoginListener listener) {

        final AndroidPlatformToolkit androidToolkit = new AndroidPlatformToolkit(ContextHelper.getAppContext(context));

        // A new account processor is built for each login call. Both callbacks pass the original
        // username back to the listener so the caller can match the result to its request.
        ProviderHelper.createAccountProcessor(androidToolkit.getDeviceInformation(), androidToolkit.getAssetsLoader(), providerMode).login(applicationIdentifier, username, password, new AccountProcessorLoginListener() {
            @Override
            public void failure(MposError error) {
                listener.onLoginFailure(username, error);
            }

            @Override
            public void success(String applicationIdentifier, String sessionToken) {
                listener.onLoginSuccessful(username, applicationIdentifier, sessionToken);
            }
        });

    }

    /**
     * Allows requesting a password reset with an application (i.e. retailer) identifier (AIN) for a given a username (i.e. email address).
     *
     * @param context the Android application context
     * @param providerMode the Provider to which the account processor belongs
     * @param applicationIdentifier the AIN
     * @param username the email account to be used
     * @param listener listener to be triggered at the end of the request
     */
    public static void requestPasswordResetForApplication(final Context context, final ProviderMode providerMode,
                                                         final String applicationIdentifier, final String username,
                                                         final PasswordResetRequestListener listener) {

        final AndroidPlatformToolkit androidToolkit = new AndroidPlatformToolkit(ContextHelper.getAppContext(context));

        // Same pattern as login: one processor per request, and the username is echoed to both
        // callbacks.
        ProviderHelper.createAccountProcessor(androidToolkit.getDeviceInformation(), androidToolkit.getAssetsLoader(), providerMode).requestPasswordReset(applicationIdentifier, username, new AccountProcessorPasswordResetRequestListener() {
            @Override
            public void failure(MposError error) {
                listener.onPasswordResetRequestFailure(username, error);
            }

            @Override
            public void success() {
                listener.onPasswordResetRequestSuccessful(username);
            }
        });

    }

    /**
     * Sets a provider as a shared instance for the process.
     *
     * @param provider the provider instance to be set
     * @throws IllegalArgumentException if the provider cannot be set as shared instance
     */
    public static void setSharedProvider(final Provider provider) throws IllegalArgumentException {
        // The IllegalArgumentException declared above is thrown by MposHelper when the provider
        // cannot be shared.
        MposHelper.setSharedProvider(provider);
    }

}
