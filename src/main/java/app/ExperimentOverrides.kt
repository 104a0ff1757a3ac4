/*
 * Answers experiment reads from an OverrideSource given to init. Each typed getter walks the
 * source, its overrides map, the experiment's variables and the named variable, returning the
 * caller's default at the first null.
 */
package app

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import o.ExperimentManager
import o.ExperimentVariables
import o.variable

/** The experiments overridden on this device; an overridden experiment answers from here. */
object ExperimentOverrides {
    /**
     * Null until init; every read then behaves as if no experiment is overridden.
     */
    private var source: OverrideSource? = null

    @JvmStatic
    fun init(source: OverrideSource) {
        this.source = source
    }

    /**
     * False when no source is set or the source lists no entry for the name.
     */
    @JvmStatic
    fun contains(experimentName: String): Boolean = source?.overrides()?.containsKey(experimentName) == true

    private fun variables(experimentName: String): ExperimentVariables? = source?.overrides()?.get(experimentName)?.variables

    /**
     * Reads the variable named "value"; for example isEnabled("x", true) with no override for "x"
     * returns true.
     */
    @JvmStatic
    fun isEnabled(experimentName: String, defaultValue: Boolean): Boolean =
        getBoolean(experimentName, "value", defaultValue)

    @JvmStatic
    fun getBoolean(experimentName: String, variableName: String, defaultValue: Boolean): Boolean =
        variables(experimentName)?.variable(variableName)?.asBoolean() ?: defaultValue

    @JvmStatic
    fun getString(experimentName: String, variableName: String, defaultValue: String): String =
        variables(experimentName)?.variable(variableName)?.asString() ?: defaultValue

    @JvmStatic
    fun getLong(experimentName: String, variableName: String, defaultValue: Long): Long =
        variables(experimentName)?.variable(variableName)?.asLong() ?: defaultValue

    @JvmStatic
    fun getDouble(experimentName: String, variableName: String, defaultValue: Double): Double =
        variables(experimentName)?.variable(variableName)?.asDouble() ?: defaultValue

    @JvmStatic
    fun getVariables(experimentName: String): Map<String, Any> = toMap(variables(experimentName))

    /**
     * Only a variable that is a JSON object is converted; a primitive or array variable gives an
     * empty map.
     */
    @JvmStatic
    fun getJson(experimentName: String, variableName: String): Map<String, Any> =
        toMap(variables(experimentName)?.get(variableName)?.takeIf { it.isJsonObject }?.asJsonObject)

    @JvmStatic
    fun activate(experimentName: String, variables: JsonObject?) {
        // Does nothing before init.
        source?.activate(experimentName, variables)
    }

    /**
     * The anonymous TypeToken keeps the Map<String, Any> type at runtime for ExperimentManager's
     * Gson; a null input gives an empty map.
     */
    internal fun toMap(variables: JsonObject?): Map<String, Any> =
        variables?.let { ExperimentManager.gson.fromJson<Map<String, Any>>(it, object : TypeToken<Map<String, Any>>() {}.type) } ?: emptyMap()
}
