package com.alralin.commons.constants

/**
 * The SDK's fixed texts. ErrorMessages words the FE005 error of a call that a wallet can't make.
 */
object Constants {

    object ErrorMessages {
        fun unsupported(operation: String, wallet: String): String = "$operation is not supported for $wallet"
    }
}
