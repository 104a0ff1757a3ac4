package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/**
 * Optional attribute for the key "lat". Its value must be a Double.
 */
class LatitudeRequestAttribute : VmaxRequestAttribute() {
    /**
     * Checks the equality of two request Attributes
     *
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        // Values are compared with Double equality, with no tolerance. For example, 12.9716 and
        // 12.97160001 are not equal.
        if (requestAttribute is LatitudeRequestAttribute) {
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
        return value is Double
    }

    init {
        isRequired = false
        key = "lat"
    }
}
