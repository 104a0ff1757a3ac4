package o

/**
 * The presenter the factory makes over the app's non-UI feature; no screen of the tree shows it
 * yet, so it holds only what the factory hands it.
 */
class NodeInfoPresenter(val nonUiContext: NonUiContext)
