package com.dorvero.ng.kotlin.io.swagger.client.models

/**
 * mode is a plain String, so it carries the Mode value strings rather than the enum constants.
 */
data class RequestimpextmetaModulesRemoteAds(
    val mode: String? = null, // one of the Mode values
    val max_options: Int? = null
){

    /**
     * Values: MAX,COUNT
     */
    enum class Mode(val value: kotlin.String){
        /**
         * The lower-case value is the wire form stored in mode.
         */
        MAX("max"),
        COUNT("count");
    }
}
