package io.mpos

import io.mpos.core.mock.DefaultMockConfiguration
import io.mpos.mock.MockConfiguration

/**
 *  Gives access to extended features, such as the user mock configuration.
 */
object MposExtended {
    /**
     * Read through on every access rather than stored in this object.
     */
    @JvmStatic
    val mockConfiguration: MockConfiguration
        get() = DefaultMockConfiguration.getUserMockConfig()
}
