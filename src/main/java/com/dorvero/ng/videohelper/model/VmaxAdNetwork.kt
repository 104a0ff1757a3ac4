/*
 * Pairs an ad network class name with its parameters.
 */
package com.dorvero.ng.videohelper.model

data class VmaxAdNetwork(
    val adnetwork_class: String,
    val adnetwork_params: AdnetworkParams
)
