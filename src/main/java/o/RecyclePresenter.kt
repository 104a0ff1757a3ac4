package o

import app.ResourceProvider

/**
 * The presenter the factory makes over the registry's action-bar feature; no screen of the tree
 * shows it yet, so it holds only what the factory hands it.
 */
class RecyclePresenter(val supportActionBar: SupportActionBarFeature, val resourceProvider: ResourceProvider)
