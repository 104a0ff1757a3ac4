/*
 * Holds the optional "App_kwarray" attribute as an array of Strings. compare matches another
 * instance by element-wise array equality, and validate accepts every value, including null.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute
import java.util.Arrays

class AppKeywordRequestAttribute : VmaxRequestAttribute() {

    init {
        isRequired = false
        key = "App_kwarray"
    }

    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is AppKeywordRequestAttribute) {
            if (value == null && requestAttribute.value == null)
                return true
            val an = requestAttribute.value as Array<String>?
            if (Arrays.equals(an, value as Array<String>?))
                return true
            return false
        }
        return false
    }

    override fun validate(): Boolean {
        return true
    }
}
