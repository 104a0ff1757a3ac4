package o

/** True for a string that holds no value: null, empty or blank. */
fun String?.isNaN(): Boolean = isNullOrBlank()
