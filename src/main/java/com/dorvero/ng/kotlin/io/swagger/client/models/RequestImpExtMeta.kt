/*
 * Holds imp ext settings: orientation is a required raw Int, while modules and filters are
 * optional nested objects.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestImpExtMeta (
    val modules: RequestimpextmetaModules? = null,
    val orientation: kotlin.Int,
    val filters: RequestimpextmetaFilters? = null
){
    
    /**
     * 
     * Values: _1,_1_1,_2,_3
     */
    
    enum class Orientation(val value: kotlin.Int) {
        /**
         * Entry names don't match their values: _1 holds -1 and _1_1 holds 1.
         */
        _1(-1),
        _1_1(1),
        _2(2),
        _3(3);
    }
}
