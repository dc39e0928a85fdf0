/*
 * Reports the SDK's build identifier, version string and integer version code by returning the
 * matching generated build constants.
 */
package io.mpos.android.internal;

import io.mpos.android.BuildConfig;
import io.mpos.platform.SdkInformation;

public class AndroidSdkInformation implements SdkInformation {

    @Override
    public String getBuild() {
        return BuildConfig.BUILD;
    }

    @Override
    public String getVersion() {
        return BuildConfig.VERSION_NUMBER;
    }

    @Override
    public int getVersionNumber() {
        // Returns the integer code, not the dotted string returned by getVersion.
        return BuildConfig.VERSION_CODE;
    }

}
