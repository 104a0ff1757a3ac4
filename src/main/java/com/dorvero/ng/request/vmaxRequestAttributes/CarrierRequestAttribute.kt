/*
 * Holds the optional "carrier" attribute as a String that must be non-empty to validate. compare
 * is true only for another instance of this class whose String is equal, or when both values are
 * null.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class CarrierRequestAttribute : VmaxRequestAttribute() {

    init {
        isRequired = false
        key = "carrier"
    }

    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is CarrierRequestAttribute) {
            if (value == null && requestAttribute.value == null)
                return true
            // The casts throw ClassCastException if either value holds something other than a
            // String.
            val an = requestAttribute.value as String?
            if (an == value as String?)
                return true
            return false
        }
        return false
    }

    override fun validate(): Boolean {
        val value = value
        return value is String && !TextUtils.isEmpty(
            value
        )
    }
}
