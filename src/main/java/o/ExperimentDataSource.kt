package o

/**
 * Where ExperimentManager gets experiments: the copy stored on the device and the remote fetch.
 */
interface ExperimentDataSource {
    /** The stored experiments by name; empty when none are stored. */
    fun getCachedExperiments(): HashMap<String, Experiment>

    /** The experiment names that the next fetch asks for. */
    fun setOverrides(list: List<String>)

    fun fetch(success: (Map<String, Experiment>) -> Unit, failure: (Throwable?) -> Unit)

    fun save(experiments: Map<String, Experiment>)

    fun clear()
}
