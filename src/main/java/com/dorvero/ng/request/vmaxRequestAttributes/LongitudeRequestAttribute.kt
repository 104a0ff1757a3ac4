package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/**
 * Optional attribute for the key "lon". Its value must be a Double.
 */
class LongitudeRequestAttribute : VmaxRequestAttribute() {
    /**
     * Checks the equality of two request Attributes
     *
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        // Values are compared with exact Double equality.
        if (requestAttribute is LongitudeRequestAttribute) {
            if (this.value == null && requestAttribute.value == null) return true
            if (requestAttribute.value is Double && this.value is Double && (requestAttribute.value as Double) == this.value as Double) return true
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
        key = "lon"
    }

}
