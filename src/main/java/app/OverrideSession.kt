package app

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.schedulers.Schedulers
import o.Experiment
import o.ExperimentsWrapper
import o.toAsync

/**
 * The overrides kept on this device for one session key (the client's info): experiments by name,
 * stored as JSON in the "experiment_overrides" preferences. An override activated without
 * variables takes the variant that the experiments service now gives for it.
 */
class OverrideSession(
    private val httpClient: ExperimentHttpClient,
    device: DeviceInfo,
    private val key: String
) : OverrideSource {
    private val gson = Gson()
    private val preferences = device.context.getSharedPreferences("experiment_overrides", Context.MODE_PRIVATE)
    private val overrides: MutableMap<String, Experiment> = load()

    private fun load(): MutableMap<String, Experiment> = try {
        preferences.getString(key, null)?.let {
            gson.fromJson<HashMap<String, Experiment>>(it, object : TypeToken<HashMap<String, Experiment>>() {}.type)
        } ?: HashMap()
    } catch (e: Exception) {
        HashMap()
    }

    override fun overrides(): Map<String, Experiment> = synchronized(overrides) { HashMap(overrides) }

    override fun activate(experimentName: String, variables: JsonObject?) {
        if (variables != null) {
            save(Experiment(experimentName, variables))
            return
        }
        httpClient.httpInterface()?.getDRSExperiments(ExperimentsWrapper(listOf(experimentName)))?.toAsync()
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({ response ->
                response.experiments?.firstOrNull { it.name == experimentName }?.let { save(it) }
            }, { it.printStackTrace() })
    }

    private fun save(experiment: Experiment) {
        val json = synchronized(overrides) {
            overrides[experiment.name ?: ""] = experiment
            gson.toJson(overrides)
        }
        preferences.edit().putString(key, json).apply()
    }
}
