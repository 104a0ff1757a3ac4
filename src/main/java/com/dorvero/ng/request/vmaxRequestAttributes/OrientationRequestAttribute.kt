package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/**
 * Optional attribute for the key "orientation".
 */
class OrientationRequestAttribute : VmaxRequestAttribute() {

    /**
     * Checks the equality of two request Attributes
     *
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        // compare checks both values for equality.
        if (requestAttribute is OrientationRequestAttribute) {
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
        // validate accepts only a non-empty String.
        val value = this.value
        if (value is String) {
            if (!TextUtils.isEmpty(value)) {
                return true
            }
        }
        return false
    }

    init {
        isRequired = false
        key = "orientation"
    }
}
