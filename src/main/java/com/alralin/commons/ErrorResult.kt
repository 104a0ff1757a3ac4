package com.alralin.commons

/**
 * A payment failure: a code (FE001 no network, FE003 a wallet SDK's error type, FE004 a failed
 * transaction, FE005 a wallet that can't do the call, FE007 no UPI app, or a server's code) and
 * its description, which is also the throwable's message.
 */
class ErrorResult(error_id: String, error_message: String) : Throwable(error_message) {
    val code: String = error_id
    val description: String = error_message

    companion object {
        fun unknown() = ErrorResult("FE002", "Something went wrong")

        fun userCancelled() = ErrorResult("FE006", "User cancelled")
    }
}
