package common

import o.ExperimentManager

/**
 * The remote config as the experiments deliver it: a config key is an experiment and its values are
 * the experiment's variables. Reads are temporary, so they never pin the experiment's session value.
 */
class RemoteConfig {
    fun getBoolean(key: String, variable: String): Boolean =
        ExperimentManager.getBoolean(key, variable, false, true)

    fun getString(key: String, variable: String): String =
        ExperimentManager.getString(key, variable, "", true)

    /** The key's number (its "value" variable); 0 when missing. */
    fun getNumber(key: String): Double =
        ExperimentManager.getDouble(key, "value", 0.0, true)
}
