/*
 * Top-level configuration holding nullable inventory and services; both must be passed explicitly.
 */
package com.dorvero.ng.internal.sourceconfig.models

data class VmaxSourceConfigurationData(
    val inventory: Inventory?,
    val services: Services?
)
