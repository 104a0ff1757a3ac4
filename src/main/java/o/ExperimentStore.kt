package o

/**
 * The experiments of the user: fetched from the experiments service, kept on the device
 * ([ExperimentRepository]). The same store is [ExperimentManager]'s [ExperimentDataSource], whose
 * calls are these under their other names.
 */
interface ExperimentStore : ExperimentDataSource {
    /** Fetches the variants of the experiments set by [setExperimentList], keyed by name. */
    fun fetchExperiments(success: (Map<String, Experiment>) -> Unit, error: (Throwable) -> Unit)

    fun saveExperiments(experimentsMap: Map<String, Experiment>)

    /** The stored experiments by name; empty when none are stored. */
    fun loadExperiments(): HashMap<String, Experiment>

    fun clearExperiments()

    fun setExperimentList(experimentList: List<String>)

    override fun getCachedExperiments(): HashMap<String, Experiment> = loadExperiments()

    override fun setOverrides(list: List<String>) = setExperimentList(list)

    override fun fetch(success: (Map<String, Experiment>) -> Unit, failure: (Throwable?) -> Unit) =
        fetchExperiments(success) { failure(it) }

    override fun save(experiments: Map<String, Experiment>) = saveExperiments(experiments)

    override fun clear() = clearExperiments()
}
