package o

import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.UIManagerModule

/** The shadow nodes of a UI manager by tag, as the list adapter looks its cells' nodes up. */
object ShadowNodeRegistryHelper {
    class Registry(private val uiManager: UIManagerModule) {
        fun getNode(tag: Int): ReactShadowNode<*>? = uiManager.uiImplementation.resolveShadowNode(tag)
    }

    fun registryFor(uiManager: UIManagerModule): Registry? = Registry(uiManager)
}
