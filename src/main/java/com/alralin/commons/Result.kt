package com.alralin.commons

/** The JSON carried in a payment screen's "result" extra: its data, or the error it ended with. */
data class Result(val data: Any?, val error: ErrorResult?)
