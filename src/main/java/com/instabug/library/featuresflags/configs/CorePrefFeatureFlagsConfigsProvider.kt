/*
 * Keeps mode and storeLimit in core preferences under the keys mode and limit, with defaults of 2
 * and 200.
 */
package com.instabug.library.featuresflags.configs

import com.instabug.library.internal.sharedpreferences.corePref

internal class CorePrefFeatureFlagsConfigsProvider : FeatureFlagsConfigsProvider {
    override var mode: Int by corePref("mode", 2)
    override var storeLimit: Int by corePref("limit", 200)
}
