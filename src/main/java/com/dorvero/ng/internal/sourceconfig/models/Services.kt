package com.dorvero.ng.internal.sourceconfig.models

import o.`ResourcesCompat$Api23Impl`

/**
 * The "as" key is mapped onto as_, since as is a Kotlin keyword.
 */
data class Services(
    // serialized under the key "as"
    @field:`ResourcesCompat$Api23Impl`(`$values` = "as")
    val as_: ServiceDomain?,
    var dgs: ServiceDomain? = null,
    var ups: ServiceDomain? = null
)
