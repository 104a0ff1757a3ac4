package o

import java.util.Collections

/** Which named bridges the home controller has switched on (invokeBridge / checkBridge). */
class BridgeHandler {
    private val enabled: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /** Switches the bridge of that name on or off. */
    fun setEnabled(on: Boolean, name: String) {
        if (on) enabled.add(name) else enabled.remove(name)
    }

    /** Whether the bridge of that name is on. */
    fun isEnabled(name: String): Boolean = enabled.contains(name)
}
