package o

import com.dream.sports.pluggermodule.playground.Plugins
import java.util.Collections
import java.util.EnumSet

/** Which of the plugger's plugins run: each starts enabled until it is turned off. */
class PluginController {

    private val disabled: MutableSet<Plugins> = Collections.synchronizedSet(EnumSet.noneOf(Plugins::class.java))

    fun setEnabled(type: Plugins, enabled: Boolean) {
        if (enabled) disabled.remove(type) else disabled.add(type)
    }

    fun isEnabled(type: Plugins): Boolean = !disabled.contains(type)
}
