/*
 * Holds an optional "pagecat" attribute whose validate accepts any String, including an empty one.
 * compare also matches array values by their contents.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute
import java.util.Arrays

class PageRequestAttribute : VmaxRequestAttribute() {
    /**
     * Checks the equality of two request Attributes
     *
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is PageRequestAttribute) {
            if (this.value == null && requestAttribute.value == null) return true
            val other = requestAttribute.value
            val own = this.value
            // Arrays.equals compares element by element, so two distinct arrayOf("a", "b")
            // instances match, which plain == on arrays would not.
            if (other is Array<*> && own is Array<*>) {
                if (Arrays.equals(other, own)) return true
            } else if (other == own) return true
        }
        return false
    }

    /**
     * Checks if the VMAX request attribute is valid or not
     *
     */
    override fun validate(): Boolean {
        return value is String
    }

    init {
        isRequired = false
        key = "pagecat"
    }
}
