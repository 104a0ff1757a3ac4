/*
 * Holds the optional "connectiontype" attribute as an Int. compare matches another instance of
 * this class with an equal Int, or both values null, and validate accepts any Int, including zero.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class ConnectionTypeRequestAttribute : VmaxRequestAttribute() {

    init {
        isRequired = false
        key = "connectiontype"
    }

    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is ConnectionTypeRequestAttribute) {
            if (value == null && requestAttribute.value == null)
                return true
            // Equality on Int? calls equals, so two equal Ints boxed separately still match.
            val an = requestAttribute.value as Int?
            if (an == value as Int?)
                return true
            return false
        }
        return false
    }

    override fun validate(): Boolean {
        // Validation accepts only an Int value.
        val value = value
        return value is Int
    }
}
