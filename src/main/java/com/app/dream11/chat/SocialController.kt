/*
 * Reads the Giphy config key and chat background image from a social feature fetched lazily from
 * the registry.
 */
package com.app.dream11.chat

import o.SocialFeature

class SocialController {

    val socialFeature: SocialFeature by lazy(SocialFeatureInitializer)

    val giphyConfigKey: String
        get() = socialFeature.giphyConfigKey()

    val chatBackgroundImage: String
        get() = socialFeature.chatBackgroundImage()
}
