/*
 * Describes the device behind a request; devicetype and connectiontype are required plain Ints,
 * and every other field is optional. The nested enums list integer codes, each kept in value, but
 * the fields take Int rather than these enums, so nothing here limits a passed Int to the listed
 * codes.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestDeviceMeta (
    val ua: String? = null,
    val lmt: Int? = null,
    val devicetype: Int,
    val make: String? = null,
    val model: String? = null,
    val os: String? = null,
    val osv: String? = null,
    val language: String? = null,
    val carrier: String? = null,
    val mccmnc: String? = null,
    val connectiontype: Int,
    val ifa: String? = null,
    val geo: RequestdevicemetaGeo? = null,
    val ext: RequestdevicemetaExt? = null

)
{


    /**
     * Values: _0,_1,_2,_3,_4,_5,_6,_7
     */
        enum class Connectiontype(val value: Int) {
            _0(0),
            _1(1),
            _2(2),
            _3(3),
            _4(4),
            _5(5),
            _6(6),
            _7(7)
        }
        
        


    /**
     * Values: _1,_2,_3,_4,_5,_6,_7
     */
        enum class Devicetype(val value: Int) {
            /**
             * Devicetype starts at 1, unlike Connectiontype, so the code 0 has no entry here.
             */
            _1(1),
            _2(2),
            _3(3),
            _4(4),
            _5(5),
            _6(6),
            _7(7)
        }
        
        


    /**
     * Values: _0,_1
     */
        enum class Dnt(val value: Int) {
            _0(0),
            _1(1)
        }
        
        

}
