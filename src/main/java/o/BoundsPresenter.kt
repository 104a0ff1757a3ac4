package o

import app.ResourceProvider

/**
 * The presenter the factory makes over the registry's click-handler (profile) feature; no screen
 * of the tree shows it yet, so it holds only what the factory hands it.
 */
class BoundsPresenter(val profileFeature: ClickHandlerFeature, val resourceProvider: ResourceProvider)
