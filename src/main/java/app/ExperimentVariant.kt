package app

/** The variant of an experiment handed out to a caller: its name and its variables by name. */
data class ExperimentVariant(val experimentName: String, val variables: Map<String, Any>)
