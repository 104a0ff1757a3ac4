/*
 * Holds a user profile response made of an id, a kwarray string array, a geo value and a data
 * array. It overrides equality, hashing and text output so that the arrays count by their contents
 * rather than by identity.
 */
package com.dorvero.ng.internal.userprofile.response

data class User(
    var id: String? = null,
    var kwarray: Array<String>? = null,
    var geo: Geo? = Geo(),
    var data: Array<Data>? = null
) {
    // Array properties are compared by content; two null arrays match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false
        return id == other.id &&
            kwarray.contentEquals(other.kwarray) &&
            geo == other.geo &&
            data.contentEquals(other.data)
    }

    /**
     * Hashes the same four fields that equals compares, folding each with a factor of 31 and using
     * 0 for a null. Equal users therefore give equal hashes, and a user with every field null
     * hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (kwarray?.contentHashCode() ?: 0)
        result = 31 * result + (geo?.hashCode() ?: 0)
        result = 31 * result + (data?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "User(id=$id, kwarray=${kwarray?.contentToString()}, geo=$geo, data=${data?.contentToString()})"
}
