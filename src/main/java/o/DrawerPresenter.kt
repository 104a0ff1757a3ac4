package o

import app.ResourceProvider
import common.ConfigProvider

/**
 * The presenter the factory makes over the stored switches and the social feature's counts; no
 * screen of the tree shows it yet, so it holds only what the factory hands it.
 */
class DrawerPresenter(val config: ConfigProvider, val socialFeature: SocialFeature, val resourceProvider: ResourceProvider)
