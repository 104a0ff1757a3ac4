package o

/** Marks a fetch as handed to the experiment listener; null stands for every experiment. */
object ExperimentUpdater {
    fun update(experiments: Map<String, Experiment>?) {
        ExperimentLogger.log("Experiments updated: %s", experiments?.keys ?: "all")
    }
}
