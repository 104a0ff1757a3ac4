/*
 * Holds site data with two nullable string arrays, so equals, hashCode and toString are overridden
 * to use array contents instead of the array identity the data class defaults would use. All three
 * overrides must stay in step: a field added to the constructor needs adding to each.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestSiteMeta (
    val id: String,
    val sectioncat: Array<String>? = null,
    val pagecat: Array<String>? = null,
    val page: String? = null,
    val ref: String? = null,
    val search: String? = null,
    val ext: RequestSiteExtMeta? = null
){
    // Arrays are compared by content; two null arrays match,
    // and a null array does not match an empty one.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestSiteMeta) return false
        return id == other.id &&
            java.util.Arrays.equals(sectioncat, other.sectioncat) &&
            java.util.Arrays.equals(pagecat, other.pagecat) &&
            page == other.page &&
            ref == other.ref &&
            search == other.search &&
            ext == other.ext
    }

    /**
     * Uses content hashes to agree with equals, so equal arrays that are distinct objects give the
     * same result; a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (sectioncat?.contentHashCode() ?: 0)
        result = 31 * result + (pagecat?.contentHashCode() ?: 0)
        result = 31 * result + (page?.hashCode() ?: 0)
        result = 31 * result + (ref?.hashCode() ?: 0)
        result = 31 * result + (search?.hashCode() ?: 0)
        result = 31 * result + (ext?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // contentToString lists the array elements, and a null array prints as null.
        return "RequestSiteMeta(id='$id', sectioncat=${sectioncat?.contentToString()}, pagecat=${pagecat?.contentToString()}, page=$page, ref=$ref, search=$search, ext=$ext)"
    }
}
