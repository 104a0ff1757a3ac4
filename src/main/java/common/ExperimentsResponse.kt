package common

import o.Experiment

/** The experiments service's reply: the user's variant of each experiment asked for. */
data class ExperimentsResponse(val experiments: List<Experiment>?)
