/*
 * Receives the outcome of a block: a success message, an error that may be null, or a warning
 * text.
 */
package o

import common.RxApollo.ErrorFeatureResponse

interface BlockUserCallback {

    fun onSuccess(message: String)
    fun onError(error: ErrorFeatureResponse?)
    fun showWarningMessage(message: String)

}
