package com.dorvero.ng.kotlin.io.swagger.client.models

/**
 * An object depicting a characteristic of the user.
 * @param name The name of the segment. enum values are gender, age, etc
 * @param value The value of the segment.
 */

data class RequestusermetaSegment(
    val name: Name? = null, // The name of the segment. enum values are gender, age, etc
    val value: kotlin.String? = null // The value of the segment.
) {

    /**
     * Values: GENDER,AGE,ISALLOF,NOTOFANY
     */
    enum class Name(val value: String){
        /**
         * The value string is the wire form, and isAllOf and notOfAny are camel-case, unlike their
         * constant names.
         */
        GENDER("gender"),
        AGE("age"),
        ISALLOF("isAllOf"),
        NOTOFANY("notOfAny");
    }
}
