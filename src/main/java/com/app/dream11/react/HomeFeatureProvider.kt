/*
 * Supplies the home prefetch feature lazily, looking it up in the feature registry on each call.
 */
package com.app.dream11.react

import o.FeatureRegistry
import com.app.dream11.reactnativehome.PrefetchFeature as HomeFeature

internal object HomeFeatureProvider : (() -> HomeFeature) {
  override fun invoke() = FeatureRegistry.instance().homeFeature()
}
