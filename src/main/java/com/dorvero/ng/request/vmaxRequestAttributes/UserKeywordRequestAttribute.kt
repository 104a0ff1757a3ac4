/*
 * Defines the optional "User_kwarray" attribute, whose value compare expects to be an array of
 * Strings. validate accepts any value, including null.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute
import java.util.Arrays

class UserKeywordRequestAttribute: VmaxRequestAttribute() {
    init {
        setRequired(false)
        key = "User_kwarray"
    }

    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        var same = false
        if (requestAttribute is UserKeywordRequestAttribute) {
            if (value == null && requestAttribute.value == null) {
                return true
            }
            // Arrays.equals compares element by element in order, so ["a","b"] matches a separate
            // ["a","b"] array but not ["b","a"].
            if (Arrays.equals(requestAttribute.value as Array<String>?, value as Array<String>?)) {
                same = true
            }
        }
        return same
    }

    override fun validate(): Boolean {
        return true
    }
}
