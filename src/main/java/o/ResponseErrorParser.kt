/*
 * Turns Apollo GraphQL response errors into an ErrorModel. findError walks response.errors and
 * returns the first error that maps, and toResult wraps that as Result.failure, or the untouched
 * response as Result.success. An error maps when its custom attributes hold a numeric status,
 * which is kept only if it is 403 when onlyForbidden is set, together with the nested error map or
 * an empty one. Without a status attribute, the error's message is used unless onlyForbidden is
 * set.
 */
package o

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import com.app.dream11.model.ErrorModel

class ResponseErrorParser(){

    companion object ErrorMapper {
        private fun <T> toResult(
                response: Response<T>,
                onlyForbidden: Boolean
        ): Result<Response<T>> {

            val parsedError = findError(response,onlyForbidden)
            return parsedError?.let {
                Result.failure(parsedError)
            } ?: let {
                Result.success(response)
            }
        }

        fun <T> findError(response: Response<T>, onlyForbidden: Boolean): ErrorModel? {
            val remoteResponse = response.errors

            var errorResult: ErrorModel? = null

            if(!remoteResponse.isNullOrEmpty()) {
                // The first error that maps wins and later ones are ignored; the operation name is
                // passed along so the ErrorModel records which operation failed.
                for (item in remoteResponse) {
                    val parsedError = findError(item,response.operation.name().name(),onlyForbidden)
                    parsedError?.let {
                        errorResult = it
                        return errorResult
                    }
                }
            }
            return errorResult
        }

        private fun findError(result: Error?, methodName: String, onlyForbidden: Boolean): ErrorModel? {

            // A null error or null attributes skip the let below, so the result stays null.
            val map = result?.customAttributes
            var errorResult: ErrorModel? = null

            map?.let {
                if (it.isNotEmpty() && it.containsKey("status")) {
                    val statusCode = it["status"]
                    // A status that is not a Number yields no error at all, not a message
                    // fallback; for example, a status of "403" stored as a string returns null.
                    if (statusCode is Number) {
                        val status = statusCode.toInt()
                        // With onlyForbidden, only 403 passes, so a status of 500 returns null.
                        if (!onlyForbidden || status == 403) {
                            val errorRespMap: MutableMap<String, Any?>
                            // A missing or non-map error entry becomes an empty map, so ErrorModel
                            // always receives a map.
                            errorRespMap = if (it.containsKey("error")) {
                                val mapCheck = it["error"]
                                if (mapCheck is Map<*, *>) {
                                    mapCheck as MutableMap<String, Any?>
                                } else {
                                    HashMap()
                                }
                            } else {
                                HashMap()
                            }
                            errorResult = ErrorModel(errorRespMap, status, methodName)
                        }
                    }
                } else {
                    // Reached when the attributes are empty or have no status key; an empty or
                    // null message gives null.
                    val message = result?.message()
                    if (!onlyForbidden && !message.isNullOrEmpty()) {
                        errorResult = ErrorModel(message)
                    }
                }
            }

            return errorResult
        }
    }

}
