/*
 * Holds an optional String attribute with key "notOfAny". compare matches same-class instances
 * with equal or both-null values, and validate needs a non-empty String.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class IsNotOfAnyRequestAttribute : VmaxRequestAttribute() {
    /**
     * Checks the equality of two request Attributes
     *
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is IsNotOfAnyRequestAttribute) {
            if (this.value == null && requestAttribute.value == null) return true
            if ((requestAttribute.value as String?) == this.value as String?) return true
        }
        return false
    }

    /**
     * Checks if the VMAX request attribute is valid or not
     *
     */
    override fun validate(): Boolean {
        val value = this.value
        if (value is String) {
            // Worked case: "" has length 0 and returns false, while "x" returns true.
            if (!TextUtils.isEmpty(value)) {
                return true
            }
        }
        return false
    }

    init {
        isRequired = false
        key = "notOfAny"
    }

}
