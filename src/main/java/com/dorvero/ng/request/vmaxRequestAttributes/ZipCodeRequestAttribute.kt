/*
 * Defines the optional "zipCode" attribute. validate needs a non-empty String, and compare needs a
 * ZipCodeRequestAttribute whose value is the same String, or where both values are null.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class ZipCodeRequestAttribute: VmaxRequestAttribute() {
    init {
        setRequired(false)
        key = "zipCode"
    }

    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        var same = false
        if (requestAttribute is ZipCodeRequestAttribute) {
            if (value == null && requestAttribute.value == null) {
                return true
            }
            // Uses plain String equality with no trimming, so "12345" and "12345 " count as
            // different.
            if (requestAttribute.value as String? == value as String?) {
                same = true
            }
        }
        return same
    }

    override fun validate(): Boolean {
        var isValid = false
        if (value is String) {
            if (!TextUtils.isEmpty(value as String?)) {
                isValid = true
            }
        }
        return isValid
    }
}
