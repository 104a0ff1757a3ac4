@file:JvmName("ResponseProperties")

package com.dorvero.ng.kotlin.io.swagger.client.infrastructure

import okhttp3.Response

/** [ResponseExtensionsKt]'s status classes as properties of a response, as the API classes read them. */
val Response.isInformational: Boolean
    get() = ResponseExtensionsKt.isInformational(this)

val Response.isClientError: Boolean
    get() = ResponseExtensionsKt.isClientError(this)
