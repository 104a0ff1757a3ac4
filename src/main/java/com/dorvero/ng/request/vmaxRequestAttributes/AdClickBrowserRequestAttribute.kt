/*
 * Holds the optional "clickbrowser" request attribute as an Int. compare matches only another
 * instance of this class with an equal Int, and validate checks only the type.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class AdClickBrowserRequestAttribute : VmaxRequestAttribute() {

    init {
        isRequired = false
        key = "clickbrowser"
    }

    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is AdClickBrowserRequestAttribute) {
            if (value == null && requestAttribute.value == null)
                return true
            // Both casts throw ClassCastException if either value holds something other than an
            // Int.
            val an = requestAttribute.value as Int?
            if (an == value as Int?)
                return true
            return false
        }
        return false
    }

    override fun validate(): Boolean {
        if (value is Int)
            return true
        return false
    }
}
