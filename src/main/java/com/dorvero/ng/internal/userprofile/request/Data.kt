/*
 * Holds the request's segments in an ArrayList that starts empty and cannot be null.
 */
package com.dorvero.ng.internal.userprofile.request

data class Data(
    var segment: ArrayList<Segment> = ArrayList()
)
