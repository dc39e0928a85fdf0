/*
 * Builds the communication link and then the payment accessory for one AccessoryParameters object,
 * choosing each implementation from the accessory family and the connection type. The constructor
 * settles the locale once, and both factory methods read the same parameters. Callers create the
 * communication module first and pass it to createAccessory, as AndroidPlatformToolkit does. Most
 * implementations are looked up by class name and built reflectively, so only the ones present at
 * runtime can be produced. Any failure to find or construct one is logged with its cause and
 * rethrown as IllegalArgumentException.
 */
package io.mpos.android.internal;

import android.content.Context;

import io.mpos.accessories.Accessory;
import io.mpos.accessories.AccessoryFamily;
import io.mpos.accessories.miura.MiuraPaymentAccessory;
import io.mpos.accessories.parameters.AccessoryParameters;
import io.mpos.comlinks.bluetooth.ExternalCommunicationModule;
import io.mpos.comlinks.tcp.TcpCommunicationModule;
import io.mpos.shared.accessories.payment.AbstractPaymentAccessory;
import io.mpos.shared.communicationmodules.CommunicationModule;
import io.mpos.shared.helper.Log;
import io.mpos.shared.mock.MockCommunicationModule;
import io.mpos.shared.mock.MockPaymentAccessory;

import java.util.Locale;

public class AndroidAccessoryFactory {

    public static final String LOG_TAG = "CommunicationModuleHelper";

    private final AccessoryParameters mAccessoryParameters;

    private Locale mLocale;


    /**
     * A locale carried by the parameters wins over the one passed in. For example, if the
     * parameters hold no locale and the caller passes Locale.GERMANY, mLocale becomes GERMANY. If
     * the parameters hold Locale.FRANCE, the argument is ignored.
     */
    public AndroidAccessoryFactory(final Locale locale, final AccessoryParameters accessoryParameters) {
        mAccessoryParameters = accessoryParameters;

        if (accessoryParameters.getLocale() == null) {
            mLocale = locale;
        } else {
            mLocale = accessoryParameters.getLocale();
        }
    }

    /**
     * The family is checked before the connection type. MOCK returns a mock module whatever the
     * connection type is, and UNKNOWN fails at once. Every other family falls through to the
     * connection-type switch, where each handled case either returns or throws.
     */
    public CommunicationModule createCommunicationModule(final Context context) {
        switch (mAccessoryParameters.getAccessoryFamily()) {
            case UNKNOWN:
                throw new IllegalArgumentException("Cannot create communication module for accessory family mode UNKNOWN");

            case MOCK:
                return new MockCommunicationModule(mAccessoryParameters);
        }

        // A null connection type would make this switch throw NullPointerException, since a Java
        // switch on an enum dereferences the value.
        switch (mAccessoryParameters.getAccessoryConnectionType()) {
            case UNKNOWN:
                throw new IllegalArgumentException("Cannot create communication module for connection type UNKNOWN");
            // USB is accepted only for BBPOS_CHIPPER; any other family with USB is rejected before
            // any class lookup is attempted.
            case USB:
                if (mAccessoryParameters.getAccessoryFamily() != AccessoryFamily.BBPOS_CHIPPER) {
                    throw new IllegalArgumentException("No implementation that allows to create accessory" + mAccessoryParameters.getAccessoryFamily() + "using connection type:" + mAccessoryParameters.getAccessoryConnectionType());
                }
                // Reflection resolves the class by name at runtime. ClassNotFoundException,
                // NoSuchMethodException and constructor failures all land in this catch and become
                // IllegalArgumentException.
                try {
                    return (CommunicationModule) Class.forName("io.mpos.accessories.bbpos.comlinks.ChipperCommunicationModule")
                            .getConstructor(
                                    Context.class,
                                    AccessoryParameters.class)
                            .newInstance(
                                    context,
                                    mAccessoryParameters);
                } catch (Exception e) {
                    Log.e(LOG_TAG, "Can't create an BbposCommunicationModule instance. Have you added the mpos.accessories.bbpos lib to your classpath?", e);
                    throw new IllegalArgumentException("Can't create an BbposCommunicationModule instance. Have you added the mpos.accessories.bbpos lib to your classpath?");
                }
            // PAIRED is tried in a fixed order: BBPOS_WISEPAD first, then INGENICO, and otherwise
            // the generic ExternalCommunicationModule. For example, MIURA_MPI over PAIRED reaches
            // the generic module.
            case PAIRED:
                try {
                    // When the family is not BBPOS_WISEPAD, this try block does nothing and
                    // control falls through to the INGENICO check.
                    if (mAccessoryParameters.getAccessoryFamily() == AccessoryFamily.BBPOS_WISEPAD) {
                        return (CommunicationModule) Class.forName("io.mpos.accessories.bbpos.comlinks.WisePadCommunicationModule")
                            .getConstructor(
                                Context.class,
                                AccessoryParameters.class)
                            .newInstance(
                                context,
                                mAccessoryParameters);
                    }
                } catch (Exception e) {
                    Log.e(LOG_TAG, "Can't create a WisePadCommunicationModule instance. Have you added the mpos.accessories.bbpos lib to your classpath?", e);
                    throw new IllegalArgumentException("Can't create a WisePadCommunicationModule instance. Have you added the mpos.accessories.bbpos lib to your classpath?");
                }

                if (mAccessoryParameters.getAccessoryFamily() == AccessoryFamily.INGENICO) {
                    try {
                        return (CommunicationModule) Class.forName("io.mpos.comlinks.bluetooth.ingenico.IngenicoBluetoothCommunicationModule")
                                .getConstructor(
                                        Context.class,
                                        AccessoryParameters.class)
                                .newInstance(
                                        context,
                                        mAccessoryParameters);
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "Can't create an IngenicoBluetoothCommunicationModule instance. Have you added the mpos.android.comlinks.bluetooth.ingenico lib to your classpath?", e);
                        throw new IllegalArgumentException("Can't create an IngenicoBluetoothCommunicationModule instance. Have you added the mpos.android.comlinks.bluetooth.ingenico lib to your classpath?");
                    }
                }

                // This module is built through its class literal, but the call still goes through
                // getConstructor and newInstance. Any reflective failure is therefore converted in
                // the same way as for the by-name lookups.
                try {
                    return (CommunicationModule) ExternalCommunicationModule.class
                            .getConstructor(
                                    Context.class,
                                    AccessoryParameters.class)
                            .newInstance(
                                    context,
                                    mAccessoryParameters);
                } catch (Exception e) {
                    Log.e(LOG_TAG, "Can't create an ExternalCommunicationModule instance. Have you added the mpos.comlinks.bluetooth lib to your classpath?", e);
                    throw new IllegalArgumentException("Can't create an ExternalCommunicationModule instance. Have you added the mpos.comlinks.bluetooth lib to your classpath?");
                }
            // LAN is accepted only for these three families. The TCP module is built from the
            // parameters alone, without the Android Context.
            case LAN:
                if (mAccessoryParameters.getAccessoryFamily() == AccessoryFamily.MIURA_MPI
                        || mAccessoryParameters.getAccessoryFamily() == AccessoryFamily.VERIFONE_VIPA
                        || mAccessoryParameters.getAccessoryFamily() == AccessoryFamily.INGENICO) {
                    try {
                        return (CommunicationModule) TcpCommunicationModule.class
                                .getConstructor(
                                        AccessoryParameters.class)
                                .newInstance(mAccessoryParameters);
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "Can't create an TcpCommunicationModule instance. Have you added the mpos.comlinks.tcp lib to your classpath?", e);
                        throw new IllegalArgumentException("Can't create an TcpCommunicationModule instance. Have you added the mpos.comlinks.tcp lib to your classpath?");
                    }
                }

                // Any other family with LAN ends here.
                throw new IllegalArgumentException("No implementation that allows to create accessory" + mAccessoryParameters.getAccessoryFamily() + "using connection type:" + mAccessoryParameters.getAccessoryConnectionType());
            // INTEGRATED is accepted only for PAX; every other family falls to the throw after the
            // if block.
            case INTEGRATED:
                if (mAccessoryParameters.getAccessoryFamily() == AccessoryFamily.PAX) {
                    try {
                        return (CommunicationModule) Class.forName("io.mpos.accessories.pax.comlinks.IntegratedCommunicationsModule")
                            .getConstructor(
                                    Context.class,
                                    AccessoryParameters.class)
                            .newInstance(
                                    context,
                                    mAccessoryParameters);
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "Can't create a IntegratedCommunicationsModule instance. Have you added the mpos.accessories.pax lib to your classpath?", e);
                        throw new IllegalArgumentException("Can't create a IntegratedCommunicationsModule instance. Have you added the mpos.accessories.pax lib to your classpath?");
                    }
                }

                throw new IllegalArgumentException("No implementation that allows to create accessory" + mAccessoryParameters.getAccessoryFamily() + "using connection type:" + mAccessoryParameters.getAccessoryConnectionType());
        }

        // Reached only for a connection type that has no case above, because each listed case
        // returns or throws.
        throw new IllegalArgumentException("No implementation that allows to create accessory for connection type:" + mAccessoryParameters.getAccessoryConnectionType());
    }

    /**
     * Expects the module returned by createCommunicationModule for the same parameters. Each case
     * builds an accessory around that module and applies mLocale. Some families also get the idle
     * screen text and keep-alive flag.
     */
    public Accessory createAccessory(final CommunicationModule androidCommunicationModule) {
        switch (mAccessoryParameters.getAccessoryFamily()) {
            case UNKNOWN:
                throw new IllegalArgumentException("Cannot create accessory for type UNKNOWN");

            // The accessory is constructed reflectively, so a failing constructor is caught and
            // wrapped together with the setup calls that follow.
            case MIURA_MPI:

                try {
                    String s = MiuraPaymentAccessory.MPI_VERSION_EXTENDED_DEVICE_INFO;
                    final AbstractPaymentAccessory miuraPaymentAccessory = MiuraPaymentAccessory.class.
                            getConstructor(CommunicationModule.class)
                            .newInstance(androidCommunicationModule);
                    // The locale is set before the idle text, so the accessory already has its
                    // locale when the idle screen is configured.
                    miuraPaymentAccessory.setLocale(mLocale);
                    miuraPaymentAccessory.setIdleScreenText(mAccessoryParameters.getIdleText(), mAccessoryParameters.isKeepAlive());
                    return miuraPaymentAccessory;
                } catch (Exception e) {
                    String msg = getAccessoryInstantiationFailedMessage("MiuraPaymentAccessory", "mpos.java.accessories.miura");
                    Log.e(LOG_TAG, msg, e);
                    throw new IllegalArgumentException(msg, e);
                }

            case VERIFONE_VIPA:
                try {
                    final AbstractPaymentAccessory vipaPaymentAccessory = (AbstractPaymentAccessory) Class.forName("io.mpos.accessories.vipa.VipaPaymentAccessory")
                            .getConstructor(CommunicationModule.class)
                            .newInstance(androidCommunicationModule);
                    vipaPaymentAccessory.setLocale(mLocale);
                    vipaPaymentAccessory.setIdleScreenText(mAccessoryParameters.getIdleText(), mAccessoryParameters.isKeepAlive());
                    return vipaPaymentAccessory;
                } catch (Exception e) {
                    String msg = getAccessoryInstantiationFailedMessage("VipaPaymentAccessory", "mpos.java.accessories.vipa");
                    Log.e(LOG_TAG, msg, e);
                    throw new IllegalArgumentException(msg, e);
                }

            // BBPOS_CHIPPER falls through to BBPOS_WISEPAD, so both families share one accessory
            // class. Unlike Miura and Vipa, they receive only the locale and no idle screen text.
            case BBPOS_CHIPPER:

            case BBPOS_WISEPAD:
                try {
                    final Accessory bbposPaymentAccessory = (Accessory) Class.forName("io.mpos.accessories.bbpos.BbposPaymentAccessory")
                            .getConstructor(CommunicationModule.class)
                            .newInstance(androidCommunicationModule);
                    bbposPaymentAccessory.setLocale(mLocale);
                    return bbposPaymentAccessory;
                } catch (Exception e) {
                    String msg = getAccessoryInstantiationFailedMessage("BbposPaymentAccessory", "mpos.android.accessories.bbpos");
                    Log.e(LOG_TAG, msg, e);
                    throw new IllegalArgumentException(msg, e);
                }
            // PAX likewise receives the locale but no idle screen text.
            case PAX:
                try {
                    final Accessory bbposPaymentAccessory = (Accessory) Class.forName("io.mpos.accessories.pax.PaxPaymentAccessory")
                            .getConstructor(CommunicationModule.class)
                            .newInstance(androidCommunicationModule);
                    bbposPaymentAccessory.setLocale(mLocale);
                    return bbposPaymentAccessory;
                } catch (Exception e) {
                    String msg = getAccessoryInstantiationFailedMessage("PaxPaymentAccessory", "mpos.android.accessories.pax");
                    Log.e(LOG_TAG, msg, e);
                    throw new IllegalArgumentException(msg, e);
                }

            case MOCK:
                final MockPaymentAccessory mockPaymentAccessory = new MockPaymentAccessory(androidCommunicationModule);
                mockPaymentAccessory.setLocale(mLocale);
                mockPaymentAccessory.setIdleScreenText(mAccessoryParameters.getIdleText(), mAccessoryParameters.isKeepAlive());
                return mockPaymentAccessory;

            // This class takes the locale as a constructor argument, which is why setLocale is not
            // called afterwards.
            case INGENICO:
                try {
                    final AbstractPaymentAccessory ingenicoPaymentAccessory = (AbstractPaymentAccessory) Class.forName("io.mpos.ingenico.wrappers.accessories.IngenicoPaymentAccessoryW")
                            .getConstructor(CommunicationModule.class, Locale.class)
                            .newInstance(androidCommunicationModule, mLocale);
                    ingenicoPaymentAccessory.setIdleScreenText(mAccessoryParameters.getIdleText(), mAccessoryParameters.isKeepAlive());
                    return ingenicoPaymentAccessory;
                } catch (Exception e) {
                    String msg = getAccessoryInstantiationFailedMessage("IngenicoPaymentAccessoryW", "mpos.java.accessories.ingenico");
                    Log.e(LOG_TAG, msg, e);
                    throw new IllegalArgumentException(msg, e);
                }
        }

        // A family with no case in this switch returns null instead of throwing.
        return null;
    }

    /**
     * For example, ("PaxPaymentAccessory", "mpos.android.accessories.pax") yields "Can't create a
     * PaxPaymentAccessory instance. Did you add the mpos.android.accessories.pax package to your
     * classpath?".
     */
    private static String getAccessoryInstantiationFailedMessage(final String accessoryName, final String jarName) {
        return "Can't create a " + accessoryName + " instance. Did you add the " + jarName + " package to your classpath?";
    }
}
