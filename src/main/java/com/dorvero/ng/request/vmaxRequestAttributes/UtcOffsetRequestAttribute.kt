/*
 * Defines the optional "utcoffset" attribute, carried as a String. It is valid only when
 * non-empty, and compare finds it equal only to another UtcOffsetRequestAttribute with the same
 * text.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class UtcOffsetRequestAttribute: VmaxRequestAttribute() {
    init {
        setRequired(false)
        key = "utcoffset"
    }

    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        var same = false
        if (requestAttribute is UtcOffsetRequestAttribute) {
            if (value == null && requestAttribute.value == null) {
                return true
            }
            // The offset is compared as text, so "+5" and "+05" do not match even if they denote
            // the same offset.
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
