package com.instabug.library.featuresflags.configs

/** The feature flags settings the server sends: the mode (0 off) and how many flags are kept. */
interface FeatureFlagsConfigsProvider {
    var mode: Int
    var storeLimit: Int
}
