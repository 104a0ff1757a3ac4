/*
 * Keeps expiry and timestamp as Longs, both -1 by default, and a nullable User.
 */
package com.dorvero.ng.internal.userprofile.response

data class Profile (
    var expiry : Long = -1,
    var timestamp : Long  = -1,
    var user: User?=null
)
