package o

import com.app.dream11.integration.EventTracker
import com.google.gson.Gson
import java.io.File

object ExperimentConfigParser {
    private const val EXPERIMENT_JSON_NAME = "experiments.json"
    private const val JS_BUNDLE_NAME = "index.android.bundle"
    private const val JSON_VARIANT_DEFAULT = "default"
    private const val JSON_VARIANT_ANDROID = "android"


    @JvmStatic
    fun resolveExperimentJsonPath(jsBundlePath: String): String? {
        // Any exception is reported and turned into null, the same result as a missing file.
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
    fun parseExperiments(jsonString: String): HashMap<String, `GradientColorInflaterCompat$ColorStops`> {
        val experimentsMap = HashMap<String, `GradientColorInflaterCompat$ColorStops`>()
        try {
            val mapType =
                object : getBooleanOrThrow<HashMap<String, `GradientColorInflaterCompat$ColorStops`>>() {}.type
            val map: HashMap<String, `GradientColorInflaterCompat$ColorStops`> =
                Gson().fromJson(jsonString, mapType)
            for ((id, variantsJson) in map) {
                var default = `GradientColorInflaterCompat$ColorStops`()
                var android = `GradientColorInflaterCompat$ColorStops`()
                // An experiment is kept only if it has a default or android variant; entries with
                // neither are dropped.
                var isValidExperiment = false
                if (variantsJson.`CampaignStorageManager$storage$2`(JSON_VARIANT_DEFAULT)) {
                    default = variantsJson.Instrument(JSON_VARIANT_DEFAULT) as
                            `GradientColorInflaterCompat$ColorStops`
                    isValidExperiment = true
                }
                if (variantsJson.`CampaignStorageManager$storage$2`(JSON_VARIANT_ANDROID)) {
                    android = variantsJson.Instrument(JSON_VARIANT_ANDROID) as
                            `GradientColorInflaterCompat$ColorStops`
                    isValidExperiment = true
                }
                if (isValidExperiment) {
                    // The missing variant is passed as an empty config so the merge still runs.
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
    private fun report(event: TrackableEvent) {
        // Reporting runs through TaskRunner so parsing does not wait on the tracker.
        TaskRunner.runBlock {
            val tracker: EventTracker = FeatureRegistry.get().getEventTracker()
            tracker.trackEvent(event, EventTracker.IN_HOUSE)
        }
    }
}
