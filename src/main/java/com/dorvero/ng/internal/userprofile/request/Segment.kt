/*
 * Holds one name and value string pair, with both null by default.
 */
package com.dorvero.ng.internal.userprofile.request

data class Segment (
    var name : String? = null,

    var value : String? = null
)
