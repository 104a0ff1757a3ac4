package com.dorvero.ng.kotlin.io.swagger.client.models

/**
 * Arrays in a data class compare by reference by default, so equals, hashCode and toString are
 * overridden to work on array contents.
 */
data class RequestAppMeta(
    val id: String,
    val ver: String? = null,
    val sectioncat: Array<String>? = null,
    val pagecat: Array<String>? = null,
    val kwarray: Array<String>? = null,
    val ext: RequestAppExtMeta? = null
) {
    // Arrays are compared by content; two null arrays match, a null and a non-null array do not
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestAppMeta) return false
        // The scalar fields and ext use ==, so two null values match; the three arrays use the
        // null-safe contentEquals, which treats them the same way.
        return id == other.id &&
            ver == other.ver &&
            sectioncat.contentEquals(other.sectioncat) &&
            pagecat.contentEquals(other.pagecat) &&
            kwarray.contentEquals(other.kwarray) &&
            ext == other.ext
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combination; a null field adds 0, and arrays hash by content, so
        // arrays with the same elements give the same hash.
        var result = id.hashCode()
        result = 31 * result + (ver?.hashCode() ?: 0)
        result = 31 * result + (sectioncat?.contentHashCode() ?: 0)
        result = 31 * result + (pagecat?.contentHashCode() ?: 0)
        result = 31 * result + (kwarray?.contentHashCode() ?: 0)
        result = 31 * result + (ext?.hashCode() ?: 0)
        return result
    }

    /**
     * contentToString prints the array elements instead of the array's identity hash.
     */
    override fun toString(): String =
        "RequestAppMeta(id='$id', ver=$ver, sectioncat=${sectioncat?.contentToString()}, " +
            "pagecat=${pagecat?.contentToString()}, kwarray=${kwarray?.contentToString()}, ext=$ext)"
}
