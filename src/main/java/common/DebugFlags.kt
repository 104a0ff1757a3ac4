package common

/** Switches of debug builds; this build is not one (as shared.BuildFlags, the build's flags, says of its kind). */
object DebugFlags {
    @JvmField
    val enabled: Boolean = false

    /** A debug build (the config overrides apply); this build is not one. */
    @JvmField
    val debugBuild: Boolean = enabled

    /** An internal build (the config overrides apply too); this build is not one. */
    @JvmField
    val internalBuild: Boolean = false
}
