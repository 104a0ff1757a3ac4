package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/**
 * Optional attribute for the key "instl". Its value is a Boolean flag.
 */
class InterstitialExperienceRequestAttribute : VmaxRequestAttribute() {
    /**
     * Checks the equality of two request Attributes
     *
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is InterstitialExperienceRequestAttribute) {
            if (this.value == null && requestAttribute.value == null) return true
            if ((requestAttribute.value as Boolean?) == this.value as Boolean?) return true
        }
        return false
    }

    /**
     * Checks if the VMAX request attribute is valid or not
     *
     */
    override fun validate(): Boolean {
        // Any Boolean is valid, false included. Null or a value of another type is rejected.
        return value is Boolean
    }

    init {
        isRequired = false
        key = "instl"
    }
}
