/*
 * Holds an optional "gender" attribute compared by String value against instances of this class
 * only. Validation needs a non-empty String.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class GenderRequestAttribute : VmaxRequestAttribute() {

    /**
     * Checks the equality of two request Attributes
     *
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is GenderRequestAttribute) {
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
            // TextUtils.isEmpty is true for null or zero length, so "" fails while " " has length
            // 1 and passes.
            if (!TextUtils.isEmpty(value)) {
                return true
            }
        }
        return false
    }

    init {
        isRequired = false
        key = "gender"
    }
}
