/*
 * Holds an optional String attribute stored under key "type". It equals only another instance of
 * this class whose value is equal or both null, and it passes validate when that String is
 * non-empty.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class GeoDetectionTypeRequestAttribute : VmaxRequestAttribute() {
    /**
     * Checks the equality of two request Attributes
     *
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        // A value from a different attribute class is never compared, so the result is false.
        if (requestAttribute is GeoDetectionTypeRequestAttribute) {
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
            if (!TextUtils.isEmpty(value)) {
                return true
            }
        }
        return false
    }

    init {
        isRequired = false
        key = "type"
    }

}
