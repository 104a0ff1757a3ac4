package com.dorvero.ng.kotlin.io.swagger.client.models

/**
 * Location of the user.
 * @param type Type of the location data
 * @param country User country code.
 * @param region User region code.
 * @param city User city name.
 * @param zip User zip or postal code.
 */

data class RequestusermetaGeo(
    val type: Type? = null, // Type of the location data
    val country: kotlin.String? = null, // User country code.
    val region: kotlin.String? = null, // User region code.
    val city: kotlin.String? = null, // User city name.
    val zip: kotlin.String? = null // User zip or postal code.
) {

    /**
     * Values: _1,_2,_3
     */
    enum class Type(val value: kotlin.Int){
        /**
         * The wire form is the integer value 1, 2 or 3; the constant names only mirror it.
         */
        _1(1),
        _2(2),
        _3(3);
    }
}
