/*
 * Storage of the app's feature flags, which can be cut to a count limit or read back in part, by a
 * percentage.
 */
package com.instabug.library.featuresflags.caching

import com.instabug.library.featuresflags.model.IBGFeatureFlag

/** The stored feature flags. */
interface FeatureFlagsDBManager {
    fun insertFlags(vararg ibgFeatureFlags: IBGFeatureFlag)
    fun deleteAll()
    fun trimToLimit(dataLimit: Int): Int
    fun deleteByKeys(featureFlagKeys: List<String>)
    fun loadFlags(limitPercent: Float): List<IBGFeatureFlag>
}
