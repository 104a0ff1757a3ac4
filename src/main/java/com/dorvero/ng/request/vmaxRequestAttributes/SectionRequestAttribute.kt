package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute
import java.util.Objects

/**
 * Optional attribute sent under key "sectioncat".
 */
class SectionRequestAttribute: VmaxRequestAttribute() {
    init {
        setRequired(false)
        key = "sectioncat"
    }

    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        var same = false
        if (requestAttribute is SectionRequestAttribute) {
            if (value == null && requestAttribute.value == null) {
                return true
            }
            // Objects.deepEquals compares arrays element by element, so separate arrays holding the same
            // strings in the same order match.
            if (Objects.deepEquals(requestAttribute.value, value)) {
                same = true
            }
        }
        return same
    }

    override fun validate(): Boolean {
        // Only an Int value passes validation.
        return value is Int
    }
}
