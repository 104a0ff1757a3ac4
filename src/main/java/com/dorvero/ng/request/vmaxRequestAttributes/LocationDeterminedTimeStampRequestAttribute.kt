package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/**
 * Optional attribute for the key "timestamp". Its value is held as a Double, not a Long.
 */
class LocationDeterminedTimeStampRequestAttribute : VmaxRequestAttribute() {
    /**
     * Checks the equality of two request Attributes
     *
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is LocationDeterminedTimeStampRequestAttribute) {
            if (this.value == null && requestAttribute.value == null) return true
            if ((requestAttribute.value as Double?) == this.value as Double?) return true
        }
        return false
    }

    /**
     * Checks if the VMAX request attribute is valid or not
     *
     */
    override fun validate(): Boolean {
        // Only a Double is valid. A Long timestamp returns false.
        return value is Double
    }

    init {
        isRequired = false
        key = "timestamp"
    }

}
