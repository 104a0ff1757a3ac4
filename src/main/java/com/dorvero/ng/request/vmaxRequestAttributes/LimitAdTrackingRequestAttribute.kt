package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/**
 * Optional attribute for the key "lmt". The init block gives it a default value before any caller
 * sets one.
 */
class LimitAdTrackingRequestAttribute : VmaxRequestAttribute() {
    /**
     * Checks the equality of two request Attributes
     *
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is LimitAdTrackingRequestAttribute) {
            if (this.value == null && requestAttribute.value == null) return true
            if (requestAttribute.value == this.value) return true
        }
        return false
    }

    /**
     * Checks if the VMAX request attribute is valid or not
     *
     */
    override fun validate(): Boolean {
        return value is String
    }

    init {
        isRequired = false
        key = "lmt"
        // The default is stored as the String "false". compare checks both values for equality.
        value = "false"
    }
}
