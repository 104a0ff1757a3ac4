package com.garmeza.infra.graphql.models

/**
 * A GraphQL call's failure: the operation's name, the HTTP status, and the server's error code,
 * action title and message (empty when the server gave none).
 */
class GraphQLError(
    val operationName: String,
    val errorHttpCode: Int,
    val serviceErrorCode: String,
    val errorMessageTitle: String,
    val errorMessage: String
) : RuntimeException(errorMessage) {
    /** An HTTP failure, with no error body read. */
    constructor(operationName: String, errorHttpCode: Int, errorMessage: String?) :
        this(operationName, errorHttpCode, "", "", errorMessage ?: "")
}
