package o

/**
 * The presenter the factory makes for a tab screen over the registry's window-title feature; no
 * screen of the tree shows it yet, so it holds only what the factory hands it.
 */
class TabPresenter(val windowTitle: WindowTitleFeature, val view: TabView)
