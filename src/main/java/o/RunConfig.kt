package o

/**
 * A model run's settings: the log verbosity (-1 keeps the runtime's default) and the run's tag
 * (null or empty leaves it unset).
 */
class RunConfig(private val logVerbosity: Int = -1, private val runTag: String? = null) {
    fun logVerbosity(): Int = logVerbosity

    fun runTag(): String? = runTag
}
