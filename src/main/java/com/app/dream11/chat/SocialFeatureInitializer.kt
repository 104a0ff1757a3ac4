/*
 * Fetches the social feature from the feature registry singleton, and serves as the lazy
 * initializer in SocialController.
 */
package com.app.dream11.chat

import o.FeatureRegistry
import o.SocialFeature

object SocialFeatureInitializer : () -> SocialFeature {
    public override fun invoke(): SocialFeature {
        return FeatureRegistry.getInstance().socialFeature
    }
}
