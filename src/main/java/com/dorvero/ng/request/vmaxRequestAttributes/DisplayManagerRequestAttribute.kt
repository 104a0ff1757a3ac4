/*
 * Holds an optional String attribute with key "displayManager". It matches another attribute only
 * when both are this same class and their values are equal or both null. It counts as valid only
 * when its value is a non-empty String.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class DisplayManagerRequestAttribute : VmaxRequestAttribute() {
    /**
     * Checks the equality of two request Attributes
     *
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        // An attribute of any other class gives false, even when it holds the same value.
        if (requestAttribute is DisplayManagerRequestAttribute) {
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
        key = "displayManager"
    }

}
