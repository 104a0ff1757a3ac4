/*
 * Groups optional gender and age strings with a geo that starts as an empty response Geo.
 */
package com.dorvero.ng.internal.userprofile.request

import com.dorvero.ng.internal.userprofile.response.Geo

data class Demographics (
    var gender : String? = null,

    var age : String? = null,

    var geo :Geo? = Geo()
)
