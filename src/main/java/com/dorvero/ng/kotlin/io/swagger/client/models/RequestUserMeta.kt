/*
 * Holds user metadata for a request and replaces the data class's default equality, hashing and
 * string form, which would compare array properties by identity and print array references instead
 * of their elements.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

import com.dorvero.ng.internal.userprofile.response.Data

data class RequestUserMeta (
    val id: String? = null,
    val kwarray: Array<String>? = null,
    val geo: RequestusermetaGeo? = null,
    val data: Array<Data>? = null
) {
    // Arrays are compared by content; two null arrays match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestUserMeta) return false
        return id == other.id &&
            kwarray.contentEquals(other.kwarray) &&
            geo == other.geo &&
            data.contentEquals(other.data)
    }

    /**
     * Folds the four fields in the same order as equals, multiplying by 31 and counting null as 0,
     * so objects that compare equal also hash equal.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (kwarray?.contentHashCode() ?: 0)
        result = 31 * result + (geo?.hashCode() ?: 0)
        result = 31 * result + (data?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "RequestUserMeta(id='$id', kwarray=${kwarray?.contentToString()}, geo=$geo, data=${data?.contentToString()})"
}
