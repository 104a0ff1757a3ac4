package o

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** One experiment as the server sends it: its name and the variables of the user's variant. */
data class Experiment @JvmOverloads constructor(
    val name: String?,
    val variables: ExperimentVariables?,
    /** The experiment's id, the API path it applies to and the variant the user is in (dev mode lists them). */
    val id: String? = null,
    val apiPath: String? = null,
    val variantName: String? = null
)

/** An experiment's variables, a JSON object of values by variable name. */
typealias ExperimentVariables = JsonObject

/** The named variable, or null when the experiment has none of that name (or a JSON null). */
fun ExperimentVariables.variable(name: String): ExperimentVariable? =
    get(name)?.takeUnless { it.isJsonNull }?.let { ExperimentVariable(it) }

/** One variable's value, read as the type the caller expects; a value of another type throws. */
class ExperimentVariable(private val value: JsonElement) {
    fun asBoolean(): Boolean = value.asBoolean
    fun asString(): String = value.asString
    fun asDouble(): Double = value.asDouble
    fun asLong(): Long = value.asLong
}
