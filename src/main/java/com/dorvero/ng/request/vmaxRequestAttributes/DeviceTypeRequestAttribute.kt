/*
 * Holds the optional "devicetype" attribute as an Int. validate accepts any Int, including 0 and
 * negatives, and compare matches another instance of this class with an equal Int, or both values
 * null.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class DeviceTypeRequestAttribute : VmaxRequestAttribute() {

    init {
        isRequired = false
        key = "devicetype"
    }

    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is DeviceTypeRequestAttribute) {
            if (value == null && requestAttribute.value == null)
                return true
            // The casts throw ClassCastException if either value holds something other than an
            // Int.
            val an = requestAttribute.value as Int?
            if (an == value as Int?)
                return true
            return false
        }
        return false
    }

    override fun validate(): Boolean {
        return value is Int
    }
}
