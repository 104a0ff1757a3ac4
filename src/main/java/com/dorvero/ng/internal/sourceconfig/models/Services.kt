/*
 * Groups three nullable ServiceDomain entries; only as_ has no default.
 */
package com.dorvero.ng.internal.sourceconfig.models

import com.google.gson.annotations.SerializedName

data class Services(
    // serialized under the key "as"
    @field:SerializedName("as")
    val as_: ServiceDomain?,
    var dgs: ServiceDomain? = null,
    var ups: ServiceDomain? = null
)
