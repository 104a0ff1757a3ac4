package com.app.dream11.react

import o.FeatureRegistry
import core.HomeFeature

/**
 * Looks the feature up on each call rather than caching it, so it follows whatever the registry
 * currently holds.
 */
internal object HomeFeatureProvider : (() -> HomeFeature) {
  override fun invoke() = FeatureRegistry.instance().homeFeature()
}
