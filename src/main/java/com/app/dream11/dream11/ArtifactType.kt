package com.app.dream11.dream11

/** Kind of a downloadable artifact: a native library, a dex file or a zip to extract. */
enum class ArtifactType {
    SO,
    DEX,
    ZIP;

    companion object {
        /** The kind named [value] ("so", "dex", "zip", in any case); null for any other. */
        @JvmStatic
        fun fromValue(value: String): ArtifactType? = values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
