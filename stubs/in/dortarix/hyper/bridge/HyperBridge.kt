// Stand-in for the payments web SDK's bridge base (HyperBridge), which no registry serves: a
// bridge holds the SDK's components, and the SDK calls reset() when its web view is reset.
package `in`.dortarix.hyper.bridge

import `in`.dortarix.hyper.core.BridgeComponents

abstract class HyperBridge(protected val bridgeComponents: BridgeComponents) {
    open fun reset() {}
}
