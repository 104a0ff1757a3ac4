package com.dorvero.ng.enums

/** How remote ads are asked for: not at all (DEFAULT), as many as fit (MAX) or a count (COUNT). */
enum class VmaxRemoteConfigType {
    DEFAULT, MAX, COUNT
}
