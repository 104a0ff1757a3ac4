package com.dorvero.ng.kotlin.io.swagger.client.infrastructure

/** The kind of an API call's answer, by its status code's class. */
enum class ResponseType {
    Success, Informational, Redirection, ClientError, ServerError
}
