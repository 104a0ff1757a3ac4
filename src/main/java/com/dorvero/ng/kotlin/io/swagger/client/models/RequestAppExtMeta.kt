/*
 * Holds a required integer orientation and an optional custom key map; the nested Orientation enum
 * pairs constants with the values -1, 1, 2 and 3, while the orientation field stays a plain Int.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestAppExtMeta (
    val orientation: Int,

    val customkeys: Map<String, String>?
) {

    /**
    * Values: _1,_1_1,_2,_3
    */
    enum class Orientation(val value: kotlin.Int){
        _1(-1),
        _1_1(1),
        _2(2),
        _3(3);
    }
}
