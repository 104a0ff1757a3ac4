package app

import com.google.gson.JsonObject
import o.Experiment

/** Where the experiment overrides come from: the overridden experiments by name. */
interface OverrideSource {
    fun overrides(): Map<String, Experiment>

    /** Sets the experiment's override to these variables; with none, refreshes it from the server. */
    fun activate(experimentName: String, variables: JsonObject?)
}
