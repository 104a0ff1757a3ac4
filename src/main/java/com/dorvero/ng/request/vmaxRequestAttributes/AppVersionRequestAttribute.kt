/*
 * Holds the optional "ver" attribute as a String that validate accepts only when it is non-empty.
 * compare needs another instance of this class holding an equal String, or both values null.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class AppVersionRequestAttribute : VmaxRequestAttribute() {

    init {
        isRequired = false
        key = "ver"
    }

    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is AppVersionRequestAttribute) {
            if (value == null && requestAttribute.value == null)
                return true
            val an: String? = requestAttribute.value as String?
            if (an == value as String?)
                return true
            return false
        }
        return false
    }

    override fun validate(): Boolean {
        val value = value
        // A null value, an empty String or any value that is not a String all return false.
        return value is String && !TextUtils.isEmpty(value)
    }
}
