/*
 * Nests the source ext object, null by default so it may be omitted.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestSourceMeta (
    val ext: RequestSourceExtMeta? = null
){

}
