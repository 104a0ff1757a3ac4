/*
 * Wraps the experiment list that Gson reads from the JSON "data" field, exposed read-only.
 */
package o

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

class ExperimentHolder {
    @SerializedName("data")
    @Keep
    private var experiments: List<Experiment>? = null
    fun experiments(): List<Experiment>? = experiments
}
