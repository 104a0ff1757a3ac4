package com.dorvero.ng.kotlin.io.swagger.client.infrastructure

/** The HTTP methods an API call can be made with. */
enum class RequestMethod {
    GET, DELETE, HEAD, OPTIONS, PATCH, POST, PUT
}
