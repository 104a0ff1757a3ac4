/*
 * Carries one optional string value, null by default when absent.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestSourceExtMeta (
    val omidpv: String? = null
){

}
