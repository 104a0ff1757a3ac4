package o

/**
 * Reports the experiments a screen shows as read: each one the app holds goes to
 * ExperimentManager's read listener, as a read of its values does; the held values stay as they are.
 */
object ExperimentTracker {
    @JvmStatic
    fun trackExperiments(experimentNames: List<String>) {
        experimentNames.forEach { ExperimentManager.getVariables(it, null, isTemporaryQuery = true, dataSource = false) }
    }
}
