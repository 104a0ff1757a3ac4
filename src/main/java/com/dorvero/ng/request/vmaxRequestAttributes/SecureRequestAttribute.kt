/*
 * Defines the optional "secure" request attribute, which is valid only when its value is a
 * Boolean, so a null value fails validate.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class SecureRequestAttribute: VmaxRequestAttribute() {
    init {
        setRequired(false)
        key = "secure"
    }

    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        var same = false
        if (requestAttribute is SecureRequestAttribute) {
            if (value == null && requestAttribute.value == null) {
                return true
            }
            // Compares the values as nullable Booleans: true against true matches, while true
            // against null does not.
            if (requestAttribute.value as Boolean? == value as Boolean?) {
                same = true
            }
        }
        return same
    }

    override fun validate(): Boolean {
        return value is Boolean
    }
}
