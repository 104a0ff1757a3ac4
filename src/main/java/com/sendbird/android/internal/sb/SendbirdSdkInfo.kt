/*
 * Describes an SDK as product, platform and version, renders them as one slash-joined identifier,
 * and checks the version string's format.
 */
package com.sendbird.android.internal.sb

internal data class SendbirdSdkInfo(
    val product: SendbirdProduct,
    val platform: SendbirdPlatform = SendbirdPlatform.ANDROID,
    val version: String
) {
    override fun toString(): String {
        // Values are joined as they are, with no escaping of slashes inside them.
        return "${product.value}/${platform.value}/$version"
    }

    // Checks the version against the semantic versioning format.
    val isValidSdkVersion: Boolean
        get() = Regex("^(0|[1-9]\\d*)\\.(0|[1-9]\\d*)\\.(0|[1-9]\\d*)(?:-((?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*)(?:\\.(?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*))*))?(?:\\+([0-9a-zA-Z-]+(?:\\.[0-9a-zA-Z-]+)*))?$").matches(version)
}
