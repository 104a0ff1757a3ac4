/*
 * Returns the FeatureRegistry singleton's deep-linking feature each time it is invoked.
 */
package com.app.dream11.react

import app.DeepLinkingFeature
import o.FeatureRegistry

internal object DeepLinkingFeatureProvider : () -> DeepLinkingFeature {
  override fun invoke(): DeepLinkingFeature =
    FeatureRegistry.getInstance().getDeepLinking()
}
