/*
 * One seat's bids in a response. Equals, hashCode and toString are overridden because the
 * data-class defaults would treat the bid array by reference. Group lists 0 and 1, but group is a
 * required plain Int and any value is accepted.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class ResponseSeatbid (

    val seat: kotlin.String? = null,

    val group: kotlin.Int,

    val ext: ResponseSeatbidExtMeta? = null,

    val bid: kotlin.Array<ResponseBid>? = null

) {

    // Bid arrays are compared by content; a missing bid array never counts as equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseSeatbid) return false
        return seat == other.seat && group == other.group && ext == other.ext &&
            bid != null && other.bid != null && bid.contentEquals(other.bid)
    }

    /**
     * Combines the fields with the 31 multiplier; a null seat, ext or bid adds 0, and bid is
     * hashed by content to match equals.
     */
    override fun hashCode(): Int {
        return (((seat?.hashCode() ?: 0) * 31 + group) * 31 + (ext?.hashCode() ?: 0)) * 31 +
            (bid?.contentHashCode() ?: 0)
    }

    /**
     * Prints the bid elements through contentToString, or null when bid is absent.
     */
    override fun toString(): String {
        return "ResponseSeatbid(seat='$seat', group=$group, ext=$ext, bid=${bid?.contentToString()})"
    }

    /**
     * 
     *
     * Values: _0,_1
     */
    enum class Group(val value: kotlin.Int) {
        _0(0),
        _1(1),
    }

}
