package common

import com.google.gson.annotations.SerializedName

/**
 * The remote config's "so_base_urls": where the runtime library of each ABI is downloaded from
 * (an ABI with none is left null).
 */
class SoBaseUrls(
    @SerializedName("arm64-v8a") val arm64V8a: String? = null,
    @SerializedName("armeabi-v7a") val armeabiV7a: String? = null,
    @SerializedName("x86_64") val x8664: String? = null,
    @SerializedName("x86") val x86: String? = null,
)
