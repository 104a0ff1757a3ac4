package common

/** Switches of debug builds; this build is not one (as shared.BuildFlags, the build's flags, says of its kind). */
object DebugFlags {
    @JvmField
    val enabled: Boolean = false
}
