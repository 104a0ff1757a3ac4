package o

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import shared.Device

/**
 * Test help: o.ExperimentManager takes its store once per process, and an earlier test's start
 * may have given it one; these start it afresh, over the store the app's start gives it
 * (o.ExperimentRepository over the device's settings) or over the test's own.
 */
object StartedExperiments {
    @JvmStatic
    fun over(source: ExperimentDataSource) {
        for (field in listOf("initialized", "fetchInProgress")) {
            ExperimentManager::class.java.getDeclaredField(field).apply { isAccessible = true }.setBoolean(null, false)
        }
        ExperimentManager.initialize(source)
    }

    /** The manager reads what the device's settings hold under "drs_experiments". */
    @JvmStatic
    fun stored(device: Device) = over(ExperimentRepository(HttpClient.Default(), device, emptyList()))

    /** The remote config's values for a test (the config stand-in answers its defaults); null restores the app's, with no fetched value. */
    @JvmStatic
    fun remoteConfig(values: Map<String, Any>?) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values ?: RemoteConfigParameters.defaultValues)
        if (values == null) FirebaseRemoteConfig.getInstance().setActivatedValues(emptyMap())
    }
}
