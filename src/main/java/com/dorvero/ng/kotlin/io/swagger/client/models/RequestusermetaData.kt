package com.dorvero.ng.kotlin.io.swagger.client.models

/**
 * A container for one or more segment objects to convey data about the user.
 * @param segment the user's segments
 */

data class RequestusermetaData(
    val segment: Array<RequestusermetaSegment>? = null
) {
    // Segments are compared by content; a missing segment array never equals another instance.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestusermetaData) return false
        // A null segment array on either side leaves the instances unequal.
        return segment?.let { s -> other.segment?.let { s.contentEquals(it) } } ?: false
    }

    /**
     * The content hash keeps equal arrays on equal hashes; a null array hashes as 0.
     */
    override fun hashCode(): Int = segment?.contentHashCode() ?: 0

    override fun toString(): String = "RequestusermetaData(segment=${segment?.contentToString()})"
}
