package app

/** Process-wide services reached without the app's components: the crash reporter. */
object ServiceRoot {
    @JvmStatic
    val crashReporter = CrashReporter()

    /** Keeps the custom keys sent with crash reports. */
    class CrashReporter {
        private val customKeys = LinkedHashMap<String, String>()

        fun setCustomKeys(block: MutableMap<String, String>.() -> Unit) {
            customKeys.block()
        }

        fun getCustomKeys(): Map<String, String> = customKeys.toMap()
    }
}
