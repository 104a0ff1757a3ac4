package o

class ExperimentHolder {
    /**
     * Populated from the "data" field of the response JSON.
     */
    @JsonField("data")
    @KeepField
    private var experiments: List<Experiment>? = null
    fun experiments(): List<Experiment>? = experiments
}
