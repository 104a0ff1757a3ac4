/*
 * Holds two string arrays for request extension modules, with equality, hashing and printing based
 * on array contents; adsignatures is required and operations is optional.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestextmetaModules (
    val operations: Array<String>? = null,
    val adsignatures: Array<String>
) {
    // Arrays are compared by content; a null operations array matches only another null one
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestextmetaModules) return false
        return (operations === other.operations || operations != null && other.operations != null && operations.contentEquals(other.operations)) &&
            adsignatures.contentEquals(other.adsignatures)
    }

    /**
     * Null operations count as 0, so two instances with null operations and equal adsignatures
     * hash alike, which matches equals.
     */
    override fun hashCode(): Int =
        (operations?.contentHashCode() ?: 0) * 31 + adsignatures.contentHashCode()

    override fun toString(): String =
        "RequestextmetaModules(operations=${operations?.contentToString()}, adsignatures=${adsignatures.contentToString()})"
}
