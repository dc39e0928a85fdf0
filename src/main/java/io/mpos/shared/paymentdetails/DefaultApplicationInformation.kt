/*
 * Holds an optional index, application name and identifier, and returns the name through the
 * ApplicationInformation getter.
 */
package io.mpos.shared.paymentdetails

import io.mpos.paymentdetails.ApplicationInformation

data class DefaultApplicationInformation(val index: Int?, val appName: String?, val applicationIdentifier: String?): ApplicationInformation {

    /**
     * Leaves the index null when only name and identifier are known.
     */
    constructor(applicationName: String, applicationIdentifier: String): this(null, applicationName, applicationIdentifier)

    override fun getApplicationName(): String? {
        return appName
    }
}
