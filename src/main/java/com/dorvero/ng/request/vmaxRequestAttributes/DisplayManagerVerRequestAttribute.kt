/*
 * Holds an optional String attribute with key "displaymanagerver". It equals another instance of
 * this class with an equal or null value, and it is valid only when non-empty.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class DisplayManagerVerRequestAttribute : VmaxRequestAttribute() {
    /**
     * Checks the equality of two request Attributes
     *
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is DisplayManagerVerRequestAttribute) {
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
        // Copying the mutable property into a local lets Kotlin smart-cast it to String for
        // TextUtils.isEmpty, and both checks see the same value.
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
        key = "displaymanagerver"
    }

}
