/*
 * Holds an optional bid id, extension and seat-bid array, replacing the data-class equality,
 * hashing and printing so the array is compared by content.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class Response (
    val bidid: String? = null,
    val ext: ResponseExtMeta? = null,
    val seatbid: Array<ResponseSeatbid>? = null
){
    // Seat bids are compared by content; a missing seatbid array never equals another instance.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Response) return false
        return bidid == other.bidid && ext == other.ext &&
            (seatbid != null && other.seatbid != null && seatbid.contentEquals(other.seatbid))
    }

    /**
     * Folds the three hashes with multiplier 31, treating each null as 0, so with all fields null
     * the result is 0.
     */
    override fun hashCode(): Int =
        ((bidid?.hashCode() ?: 0) * 31 + (ext?.hashCode() ?: 0)) * 31 + (seatbid?.contentHashCode() ?: 0)

    override fun toString(): String =
        "Response(bidid='$bidid', ext=$ext, seatbid=${seatbid?.contentToString()})"
}
