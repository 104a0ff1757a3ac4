package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/**
 * Optional attribute for the key "customData": the app's own key-value pairs, a Map of Strings.
 */
class CustomDataRequestAttribute : VmaxRequestAttribute() {
    init {
        isRequired = false
        key = "customData"
    }

    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is CustomDataRequestAttribute) {
            return requestAttribute.value == value
        }
        return false
    }

    override fun validate(): Boolean {
        return value is Map<*, *>
    }
}
