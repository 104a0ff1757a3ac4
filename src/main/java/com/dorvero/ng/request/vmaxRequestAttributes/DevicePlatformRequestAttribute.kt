/*
 * Holds the optional "platform" attribute as an Int. Unlike the other Int attributes here,
 * validate also rejects 0, and compare matches another instance of this class with an equal Int.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class DevicePlatformRequestAttribute : VmaxRequestAttribute() {

    init {
        isRequired = false
        key = "platform"
    }

    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is DevicePlatformRequestAttribute) {
            if (value == null && requestAttribute.value == null)
                return true
            val an = requestAttribute.value as Int?
            if (an == value as Int?)
                return true
            return false
        }
        return false
    }

    override fun validate(): Boolean {
        val value = value
        // For example, 0 fails and 3 passes, while null or a value that is not an Int fails the
        // type check first.
        return value is Int && value != 0
    }
}
