package com.dorvero.ng.enums

/** Section categories of the app's ad requests; [section] is what the request sends. */
enum class VmaxSection(val section: String)
