/*
 * Pairs an allow flag with an optional core error, keeping both private behind read-only getters.
 */
package com.dorvero.ng.model

import com.dorvero.ng.error.VmaxCoreError

data class VmaxAdvisorResponse(
    private val allow: Boolean,
    private val coreError: VmaxCoreError?
) {
    fun isRequestAllowed(): Boolean = allow

    fun getVmaxCoreError(): VmaxCoreError? = coreError
}
