/*
 * Defines the "tagid" attribute, the only one here marked required. validate accepts only a
 * non-empty String, so null, "" or a non-String value all fail.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class TagIdRequestAttribute : VmaxRequestAttribute() {
    init {
        setRequired(true)
        key = "tagid"
    }

    /**
     * Matches only another TagIdRequestAttribute whose value is equal text, or where both values
     * are null. An attribute of a different subclass never matches.
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        var same = false
        if (requestAttribute is TagIdRequestAttribute) {
            if (value == null && requestAttribute.value == null) {
                return true
            }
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
