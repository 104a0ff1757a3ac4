package com.alralin.commons.constants

/**
 * The SDK's fixed texts and today's date. ErrorMessages words the FE005 error of a call that a wallet can't make.
 */
object Constants {

    /** Today's date (yyyy-MM-dd), read anew on each call. */
    val CURRENT_DATE: String
        get() = java.time.LocalDate.now().toString()

    object ErrorMessages {
        fun unsupported(operation: String, wallet: String): String = "$operation is not supported for $wallet"
    }
}
