/*
 * Returns the FeatureRegistry singleton's AppFeature afresh on every invocation, caching nothing.
 */
package com.app.dream11.react

import o.AppFeature
import o.FeatureRegistry

internal object AppFeatureProvider : () -> AppFeature {
  override fun invoke(): AppFeature = FeatureRegistry.getInstance().appFeature
}
