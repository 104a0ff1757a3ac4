package com.app.dream11.dream11

/** Kind of a downloadable artifact: a native library, a dex file or a zip to extract. */
enum class ArtifactType {
    SO,
    DEX,
    ZIP
}
