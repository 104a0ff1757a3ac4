package o

/**
 * A model run's settings: the log verbosity (-1 keeps the runtime's default) and the run's tag
 * (null or empty leaves it unset). Scripts' run options set them one by one (MlEdgeHelper's
 * RunOptions).
 */
class RunConfig(private var logVerbosity: Int = -1, private var runTag: String? = null) {
    fun logVerbosity(): Int = logVerbosity

    fun runTag(): String? = runTag

    fun setLogSeverityLevel(level: Int) {
        logVerbosity = level
    }

    fun setTag(tag: String?) {
        runTag = tag
    }
}
