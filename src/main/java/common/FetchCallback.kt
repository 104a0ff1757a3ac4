package common

/** The end of one config fetch. */
interface FetchCallback {
    fun onSuccess()
    fun onFailure(throwable: Throwable)
}
