package app

/** Whether this is a store release build; this build is not, so test runs may pass their ids in the launch intent. */
object ReleaseFlags {
    const val isRelease = false
}
