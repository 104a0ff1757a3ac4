/*
 * Fetches experiments by name from a remote call, caches them as JSON in device preferences and
 * reads them back. fetchExperiments runs inside a subscription on the device's callback executor.
 * It logs a trace event with the count of requested names, posts those names, and hands the
 * name-keyed map to success or the failure to error. saveExperiments, loadExperiments and
 * clearExperiments share one preferences key, so a saved map is what loadExperiments later parses.
 * setExperimentList replaces the names used by the next fetch.
 */
package o

import app.AnalyticsEvent
import com.app.dream11.integration.EventTracker
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers as AppSchedulers
import com.google.gson.reflect.TypeToken as GenericTypeToken
import shared.Device as DeviceInfo

import java.util.HashMap

private const val DRS_EXPERIMENTS_KEY = "drs_experiments"

class ExperimentRepository(
    private val httpClient: HttpClient,
    private val device: DeviceInfo,
    private var experiments: List<String>
) : ExperimentStore {

    private val gson = Gson()

    /** The device's values that the events carry. */
    val resourceStrings: EventDeviceStrings
        get() = EventDeviceStrings(device)

    override fun fetchExperiments(success: (Map<String, Experiment>) -> Unit, error: (Throwable) -> Unit) {
        device.fetchCallbackExecutor().subscribe {
            // The name list is read when the executor runs this block, not when fetchExperiments
            // is called.
            val experimentsWrapper = ExperimentsWrapper(experiments)
            trackEvent(
                TraceEvent(
                    attributes = ExperimentCountAttributes(experiments.size),
                    traceOptions = TraceOptions(true),
                    name = TraceName("FETCH_EXPERIMENTS_REMOTE_CALL")
                )
            )
            // If httpInterface() or toAsync() gives null, nothing is subscribed and neither
            // callback fires.
            httpClient.httpInterface()?.getDRSExperiments(experimentsWrapper)?.toAsync()
                ?.subscribeOn(AppSchedulers.io())?.subscribe(
                    // Experiments are keyed by name; a missing name becomes an empty key.
                    { response -> success(response.experiments?.associate { (it.name ?: "") to it } ?: HashMap()) },
                    { errorThrowable -> error(errorThrowable) }
                )
        }
    }

    override fun saveExperiments(experimentsMap: Map<String, Experiment>) {
        try {
            // Serialization or storage failures are only printed, so callers get no signal of a
            // failed save.
            device.preferences().invoke()?.put(
                DRS_EXPERIMENTS_KEY, gson.toJson(experimentsMap)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun loadExperiments(): HashMap<String, Experiment> {
        return try {
            // A missing preferences object or stored value yields an empty map, and a parse
            // failure is caught below with the same result.
            device.preferences().invoke()?.getString(DRS_EXPERIMENTS_KEY)?.let {
                gson.fromJson<HashMap<String, Experiment>>(
                    it,
                    object : GenericTypeToken<HashMap<String, Experiment>>() {}.type
                )
            } ?: HashMap()
        } catch (e: Exception) {
            e.printStackTrace()
            HashMap()
        }
    }

    override fun clearExperiments() {
        device.preferences().invoke()?.remove(DRS_EXPERIMENTS_KEY)
    }

    override fun setExperimentList(experimentList: List<String>) {
        this.experiments = experimentList
    }

    private fun trackEvent(trackable: AnalyticsEvent) {
        fetchOnMain {
            FeatureRegistry.getInstance().tracker.trackEvent(trackable, EventTracker.IN_HOUSE)
        }
    }
}
