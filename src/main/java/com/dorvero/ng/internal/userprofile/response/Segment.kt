/*
 * Has the same fields as the request Segment: a name and value string pair, null by default.
 */
package com.dorvero.ng.internal.userprofile.response

data class Segment (
    var name : String? = null,

    var value : String? = null
)
