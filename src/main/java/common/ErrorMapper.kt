package common

import com.app.dream11.model.ErrorMessage

/** A failed load as the message the error frame shows. */
class ErrorMapper {
    fun map(throwable: Throwable): ErrorMessage = ErrorMessage(null, throwable.message)
}
