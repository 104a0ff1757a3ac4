package o

/** The body of an experiments request: the names of the experiments whose variants are wanted. */
data class ExperimentsWrapper(val experiments: List<String>)
