/*
 * Holds experiment definitions in memory, loaded from a data source's cache and refreshed by
 * fetches that retry on failure. Callers read typed variables through the getters. A read that is
 * not temporary adds the experiment name to overriddenKeys. Later fetch results for those names
 * are saved but not merged into memory, so a value already read is not replaced by a fetch. Fetch
 * outcomes go out as strings on statusSubject and logSubject. Until initialize runs, dataSource is
 * null, so fetches, setOverrides and data-source reads do nothing.
 */
package o

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object ExperimentManager {
  var experimentListener: ExperimentListener? = null
  var readListener: ExperimentReadListener? = null
  /**
   * Makes initialize take effect once; later calls keep the first data source.
   */
  private var initialized = false

  private var dataSource: ExperimentDataSource? = null
  private var experiments: HashMap<String, Experiment> = hashMapOf()
  /**
   * Names that fetch results must not overwrite in experiments; filled by non-temporary reads and
   * getVariables, emptied only by reset(true).
   */
  private val overriddenKeys = hashSetOf<String>()
  private val logSubject = PublishSubject.create<String>()
  val statusSubject = PublishSubject.create<String>()
  /**
   * Set while a fetch is outstanding; fetchWithRetry drops calls made meanwhile instead of queuing
   * them.
   */
  private var fetchInProgress = false

  val gson = Gson()

  interface ExperimentReadListener {
    fun onExperimentRead(experiment: Experiment)
  }

  interface ExperimentListener {
    fun onExperimentFetched(experiment: Experiment)
  }

  fun initialize(dataSource: ExperimentDataSource) {
    if (initialized) {
      return
    }
    initialized = true
    this.dataSource = dataSource
    experiments = dataSource.getCachedExperiments()
  }

  /** The start's load: the experiments the last fetch stored answer until a refresh fetches. */
  fun load() {
    // Replaces the whole in-memory map, including entries pinned by reads; overriddenKeys is left
    // as it is.
    dataSource?.let { experiments = it.getCachedExperiments() }
  }

  /** The features' refresh of their flags: a fetch (with its retries) through the data source. */
  fun refresh() = fetchWithRetry(0)

  /** An experiment's switch, as the features ask for it: the variable of the experiment. */
  fun getExperimentValue(experimentName: String, variableName: String, defaultValue: Boolean): Boolean =
    getBoolean(experimentName, variableName, defaultValue)

  /** A text variable, as getString reads it; null when the experiment or the variable is absent. */
  fun getExperimentString(experimentName: String, variableName: String): String? {
    val value = getString(experimentName, variableName, "", false)
    // Null only when the variable itself is absent; a present variable whose asString is null
    // yields the empty default.
    return if (experiments[experimentName]?.variables?.variable(variableName) == null) null else value
  }

  /** A feature flag: the experiment of that name's "value" variable, off when absent. */
  fun isFeatureEnabled(featureName: String): Boolean = getBoolean(featureName, false)

  fun setOverrides(list: List<String>) {
    dataSource?.setOverrides(list)
    fetchWithRetry(0)
  }

  private fun fetchWithRetry(retryCount: Int) {
    // Attempts run with retryCount 0 to 3, so one refresh makes at most four fetches.
    if (retryCount > 3) {
      return
    }
    // Taken per attempt, so the logged duration covers only the attempt that succeeded.
    val startTime = System.currentTimeMillis()
    if (!fetchInProgress && dataSource != null) {
      fetchInProgress = true
      dataSource?.fetch({
        onFetchSuccess(it, startTime)
      }, {
        onFetchFailure(it, retryCount)
      })
    }
  }

  private fun onFetchFailure(it: Throwable?, retryCount: Int) {
    it?.printStackTrace()
    fetchInProgress = false
    if (experimentListener != null && it != null) {
      it.message
    }
    // Each failed attempt emits fetchFailure, so a refresh that fails every time emits it four
    // times.
    logSubject.onNext("fetchFailure")
    statusSubject.onNext("fetchFailure")
    fetchWithRetry(retryCount + 1)
  }

  private fun onFetchSuccess(result: Map<String, Experiment>, startTime: Long) {
    fetchInProgress = false
    // Listeners see every fetched experiment, pinned or not, before the merge.
    experimentListener?.let {
      for ((key, value) in result) {
        it.onExperimentFetched(value)
      }
    }
    // The full result, pinned names included, goes to save; only the merge below skips pinned
    // names.
    dataSource?.save(result)
    ExperimentLogger.log("Experiments fetched in %sms", System.currentTimeMillis() - startTime)
    if (experimentListener != null) {
      ExperimentUpdater.update(null)
    }
    for ((key, value) in result) {
      // Example: after getBoolean("a", false), a fetched "a" is skipped here, and memory keeps its
      // earlier entry or none.
      if (!overriddenKeys.contains(key)) {
        experiments[key] = value
      }
    }
    logSubject.onNext("fetchSuccess: $experiments")
    statusSubject.onNext("fetchSuccess")
  }

  fun reset(clearAll: Boolean) {
    // With clearAll false this only starts a fetch, and pinned names still block the merge.
    if (clearAll) {
      experiments.clear()
      dataSource?.clear()
      overriddenKeys.clear()
    }
    fetchWithRetry(0)
  }

  fun observeLogs(): Observable<String> {
    // Every call wipes memory, the data source's data and the pins, then starts a fetch.
    reset(true)
    return logSubject
  }

  fun dataSourceExperiments() = dataSource?.getCachedExperiments()

  fun getVariables(
    experimentName: String,
    defaultVariables: ExperimentVariables?,
    isTemporaryQuery: Boolean,
    dataSource: Boolean
  ): ExperimentVariables? {
    // With dataSource true, the data source's cache is searched, and memory is used only when no
    // data source is set.
    val experiment = ((if (dataSource) this@ExperimentManager.dataSource?.getCachedExperiments() else null)
      ?: experiments).get(experimentName)
    val variables = experiment?.variables
    if (experiment != null && variables != null) {
      // A non-temporary hit copies the experiment into memory and pins it, replacing what memory
      // held.
      if (!isTemporaryQuery) {
        experiments[experimentName] = experiment
        overriddenKeys.add(experimentName)
      }
      readListener?.onExperimentRead(experiment)
      return variables
    }
    // A non-temporary miss removes and pins the name, so fetches cannot add it back and the
    // getters return defaults. An experiment without variables returns defaultVariables and
    // changes nothing.
    if (experiment == null && !isTemporaryQuery) {
      experiments.remove(experimentName)
      overriddenKeys.add(experimentName)
    }
    return defaultVariables
  }

  fun getBoolean(experimentName: String, defaultValue: Boolean): Boolean {
    return getBoolean(experimentName, "value", defaultValue)
  }

  fun getBoolean(
    experimentName: String,
    variableName: String,
    defaultValue: Boolean,
    isTemporaryQuery: Boolean = false
  ): Boolean {
    // Pins the name even when the experiment is missing, so the default returned now is still
    // returned after fetches.
    if (!isTemporaryQuery) {
      overriddenKeys.add(experimentName)
    }
    val experiment = experiments[experimentName]
    val value = experiment?.variables?.variable(variableName)?.asBoolean()
    value?.let {
      if (experiment != null) {
        // readListener hears only of reads that found a value, not of reads that fell back to the
        // default.
        readListener?.onExperimentRead(experiment)
      }
    }
    return value ?: defaultValue
  }

  fun getString(
    experimentName: String,
    variableName: String,
    defaultValue: String,
    isTemporaryQuery: Boolean
  ): String {
    if (!isTemporaryQuery) {
      overriddenKeys.add(experimentName)
    }
    val experiment = experiments[experimentName]
    val value = experiment?.variables?.variable(variableName)?.asString()
    if (value != null) {
      if (experiment != null) {
        readListener?.onExperimentRead(experiment)
      }
      return value
    } else {
      return defaultValue
    }
  }

  fun getDouble(
    experimentName: String,
    variableName: String,
    defaultValue: Double,
    isTemporaryQuery: Boolean
  ): Double {
    if (!isTemporaryQuery) {
      overriddenKeys.add(experimentName)
    }
    val experiment = experiments[experimentName]

    val value = experiment?.variables?.variable(variableName)?.asDouble()

    if (value != null) {
      if (experiment != null) {
        readListener?.onExperimentRead(experiment)
      }
      return value
    } else {
      return defaultValue
    }
  }

  fun getLong(
    experimentName: String,
    variableName: String,
    defaultValue: Long,
    isTemporaryQuery: Boolean
  ): Long {
    if (!isTemporaryQuery) {
      overriddenKeys.add(experimentName)
    }
    val experiment = experiments[experimentName]

    val value = experiment?.variables?.variable(variableName)?.asLong()

    if (value != null) {
      if (experiment != null) {
        readListener?.onExperimentRead(experiment)
      }
      return value
    } else {
      return defaultValue
    }
  }

  fun getMap(
    experimentName: String,
    defaultValue: Map<String, Any>
  ): Map<String, Any> {
    // Pins unconditionally; getMap has no temporary variant.
    overriddenKeys.add(experimentName)
    val experiment = experiments[experimentName]
    if (experiment != null) {
      try {
        val value: Map<String, Any>? = experiment.variables?.let {
          val type = object : TypeToken<Map<String, Any>>() {

          }.type
          // The anonymous TypeToken keeps the Map<String, Any> type arguments at runtime for Gson.
          return@let gson.fromJson<Map<String, Any>>(it, type)
        }
        value?.let {
          readListener?.onExperimentRead(experiment)
          return value
        }
      } catch (e: Exception) {
        e.printStackTrace()
        // A parse failure returns an empty map, not defaultValue; null variables fall through to
        // defaultValue.
        return HashMap()
      }
    }
    return defaultValue
  }
}
