/*
 * Finds the experiments JSON file beside a JS bundle and turns its content into a map from
 * experiment ID to one merged config. ExperimentVariantMerger builds each config from the
 * experiment's "default" and "android" variants. Both public methods swallow exceptions and return
 * null or a possibly partial map. The exceptions are reported as FailureEvent analytics events on
 * a background task.
 */
package o

import app.AnalyticsEvent
import com.app.dream11.integration.EventTracker
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import shared.TaskRunner
import java.io.File

object ExperimentConfigParser {
    private const val EXPERIMENT_JSON_NAME = "experiments.json"
    private const val JS_BUNDLE_NAME = "index.android.bundle"
    private const val JSON_VARIANT_DEFAULT = "default"
    private const val JSON_VARIANT_ANDROID = "android"


    @JvmStatic
    fun resolveExperimentJsonPath(jsBundlePath: String): String? {
        try {
            // The experiments file sits next to the JS bundle.
            val path = jsBundlePath.replace(JS_BUNDLE_NAME, EXPERIMENT_JSON_NAME)
            return if (File(path).exists()) path else null
        } catch (ex: Exception) {
            val analyticsEvent = FailureEvent(
                FailureName(
                    "EXPERIMENT_JSON_PATH_RESOLUTION_FAILED"
                ), FailureReason(
                    ex.message ?: "FAILURE_UNKNOWN_REASON"
                )
            )
            report(analyticsEvent)
        }
        return null
    }


    @JvmStatic
    fun parseExperiments(jsonString: String): HashMap<String, JsonObject> {
        val experimentsMap = HashMap<String, JsonObject>()
        try {
            val mapType =
                object : TypeToken<HashMap<String, JsonObject>>() {}.type
            val map: HashMap<String, JsonObject> =
                Gson().fromJson(jsonString, mapType)
            for ((id, variantsJson) in map) {
                var default = JsonObject()
                var android = JsonObject()
                // An experiment counts only if it has at least one of the two variants, and a
                // missing variant is merged as an empty object. For example,
                // {"e1":{"default":{...}}} stores e1 merged with an empty android object. A
                // variant that is present but is not a JSON object skips the whole experiment
                // through continue.
                var isValidExperiment = false
                if (variantsJson.has(JSON_VARIANT_DEFAULT)) {
                    default = variantsJson.get(JSON_VARIANT_DEFAULT) as?
                            JsonObject ?: continue
                    isValidExperiment = true
                }
                if (variantsJson.has(JSON_VARIANT_ANDROID)) {
                    android = variantsJson.get(JSON_VARIANT_ANDROID) as?
                            JsonObject ?: continue
                    isValidExperiment = true
                }
                if (isValidExperiment) {
                    val experimentConfig = ExperimentVariantMerger.merge(default, android)
                    experimentsMap[id] = experimentConfig
                }
            }
        } catch (ex: Exception) {
            val analyticsEvent = FailureEvent(
                FailureName(
                    "EXPERIMENT_JSON_PARSING_FAILED"
                ), FailureReason(
                    ex.message ?: "FAILURE_UNKNOWN_REASON"
                )
            )
            report(analyticsEvent)
        }
        return experimentsMap
    }

    @JvmStatic
    private fun report(event: AnalyticsEvent) {
        // Runs through TaskRunner.runAsync so parsing never waits on the tracker; the events go to
        // EventTracker.IN_HOUSE.
        TaskRunner.runAsync {
            val tracker = FeatureRegistry.getInstance().tracker
            tracker.trackEvent(event, EventTracker.IN_HOUSE)
        }
    }
}
