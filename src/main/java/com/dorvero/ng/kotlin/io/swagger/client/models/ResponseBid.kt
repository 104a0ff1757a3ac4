/*
 * Describes a single bid: impid is required, id and mtype must be passed though nullable, and
 * every other field defaults to null.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class ResponseBid (
    val id: String?,
    val impid: kotlin.String, // ID of the impression
    val mtype: Int?, // Media type ID
    val dur: Int? = null,
    val burl: String? = null,
    val nurl: String? = null,
    val lurl: String? = null,
    val adm: String? = null,
    val adid: Int? = null,
    val cid: Int? = null,
    val w: Int? = null,
    val h: Int? = null,
    val ext: ResponseMainAdExtMeta? = null
) {
    /**
     * Maps each constant to its integer code, for example _3 has value 3.
     */
    enum class Mtype(val value: Int){
        _1(1),
        _2(2),
        _3(3),
        _4(4)
    }
}
