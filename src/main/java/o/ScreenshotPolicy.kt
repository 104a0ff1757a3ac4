package o

/** When a screen may block screenshots: never in a debuggable build of the app (common.isDebugBuild). */
object ScreenshotPolicy {
    val isDebugBuild: Boolean
        get() = common.isDebugBuild()
}
