/*
 * Plain model pairing a required string id with a required integer nbr.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class Error (
    val id: String,

    val nbr: Int
)
