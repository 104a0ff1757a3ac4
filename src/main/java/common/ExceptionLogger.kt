package common

/** Reports an exception that a React module or view caught, through o.ExceptionLogger. */
object ExceptionLogger {
    private val logger = o.ExceptionLogger("ReactNative")

    @JvmStatic
    fun log(throwable: Throwable) = logger.log(throwable)
}
