/*
 * Collects a map of event properties in the background and lets callers merge more in. On
 * construction the config is kept only when the source is an AppConfig, then a coroutine fills
 * props with app and device values from resourceStrings, merges the config section's content over
 * them, and renames keys by the config section's map. That coroutine and updateProps both lock on
 * this holder, so a merge and a rename never interleave, but either may run first.
 */
package o

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EventPropsHolder(experimentRepository: ExperimentRepository, config: ConfigSource) {

    lateinit var config: AppConfig
    var props: HashMap<String, Any> = hashMapOf()

    /**
     * The exception handler in this context receives anything the tracking coroutine throws, so it
     * does not reach the default handler.
     */
    private val context = AppDispatchers.default + ExceptionHandler()

    val resourceStrings = experimentRepository.resourceStrings

    init {

        if (config is AppConfig) {
            this.config = config
        }

        launchTracking()
    }

    private fun launchTracking() {
        CoroutineScope(context).launch {
            synchronized(this@EventPropsHolder) {
                buildDeviceProps()
                mergeConfigProps()
                renameConfigKeys()
            }
        }
    }

    private fun buildDeviceProps() {
        props.apply {
            put("eventTime", "${System.currentTimeMillis()}")
            put("app_name", resourceStrings.info)
            put("app_version", resourceStrings.version)
            put("os", resourceStrings.os)
            put("mobile", resourceStrings.mobile)
            put("model", resourceStrings.model)
            put("os_version", resourceStrings.osVersion)
            put("screen_resolution", resourceStrings.screenResolution)
            put("network_provider", "Airtel")
            put("device_name", resourceStrings.model)
        }
    }

    private fun mergeConfigProps() {
        if (config.section?.content != null) {
            // In the added map the config content wins on shared keys, and props is swapped for a
            // new map rather than changed in place.
            props = (props + config.section!!.content!!) as HashMap<String, Any>
        }
    }

    // Moves each prop whose key is listed in the config map to the key mapped to it
    private fun renameConfigKeys() {
        // config is assigned only when the source is an AppConfig; without this check, reading it
        // would throw. Example: map {"os": "platform"} with props os=android leaves
        // platform=android and no "os".
        val map = if (::config.isInitialized) config.section?.map else null
        map?.keys?.let {
            for (key in it) {
                // The target key is the mapped value's string form, so a null mapping becomes the
                // key "null"; keys absent from props are skipped.
                val value = "${map[key]}"
                if (props.containsKey(key)) {
                    props[value] = props[key]!!
                    props.remove(key)
                }
            }
        }
    }

    /**
     * Incoming entries replace existing ones with the same key, and renaming runs again so new
     * keys follow the config map too.
     */
    fun updateProps(props: HashMap<String, Any>) {
        synchronized(this) {
            this.props = (this.props + props) as HashMap<String, Any>
            renameConfigKeys()
        }
    }

    class ExceptionHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Failures of the tracking coroutine are ignored
        }
    }
}
