package o

/**
 * onError may receive a null error.
 */
interface BlockUserCallback {

    fun onSuccess(message: String)
    fun onError(error: SocialError?)
    fun showWarningMessage(message: String)

}
