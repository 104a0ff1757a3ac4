package com.dorvero.ng.model

import com.dorvero.ng.error.VmaxCoreError

/**
 * vmaxCoreError may be null, even when isRequestAllowed is false.
 */
data class VmaxAdvisorResponse(
    val isRequestAllowed: Boolean,
    val vmaxCoreError: VmaxCoreError?
)
