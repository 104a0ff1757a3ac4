package o

/** Sends a handled failure to the app's error log (o.ErrorReporter). */
fun Throwable.report() = ErrorReporter.report(this)
