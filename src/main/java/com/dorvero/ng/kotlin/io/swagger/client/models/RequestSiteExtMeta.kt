/*
 * Wraps optional custom keys, null by default so callers may omit them.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestSiteExtMeta (
    val customkeys: RequestCustomKeys? = null
){


}
