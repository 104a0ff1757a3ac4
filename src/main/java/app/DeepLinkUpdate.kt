package app

import com.app.dream11.model.FeatureUpdate

/** The deep link the app was opened with, told to the deep linking feature's subscribers. */
class DeepLinkUpdate(val path: String, val fromAttribution: Boolean) : FeatureUpdate()
