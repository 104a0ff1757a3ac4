/*
 * Carries the two optional identifier strings, uid and gaid, both null by default.
 */
package com.dorvero.ng.internal.userprofile.request

data class Identifiers(
    var uid: String? = null,
    var gaid: String? = null

)
