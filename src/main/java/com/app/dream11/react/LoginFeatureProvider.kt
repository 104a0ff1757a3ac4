/*
 * Supplies the login feature from the feature registry on each call.
 */
package com.app.dream11.react

import o.FeatureRegistry
import app.LoginFeature

internal object LoginFeatureProvider : (() -> LoginFeature) {
  override fun invoke() = FeatureRegistry.instance().loginFeature()
}
