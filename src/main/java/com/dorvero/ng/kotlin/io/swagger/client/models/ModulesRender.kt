/*
 * Model with an optional signature string and integer orientation, both null when absent.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class ModulesRender (
    val signature: String? = null,

    val orientation: Int? = null
)
