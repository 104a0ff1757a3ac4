/*
 * Holds the response's segments as a read-only List, which starts as an empty mutable list.
 */
package com.dorvero.ng.internal.userprofile.response

data class Data (
    var segment : List<Segment> = mutableListOf()
)
