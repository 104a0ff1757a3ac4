package com.instabug.library.featuresflags.model

/** A feature flag the app adds: its key and, for a variant, its value. */
data class IBGFeatureFlag(val key: String, val value: String?)
