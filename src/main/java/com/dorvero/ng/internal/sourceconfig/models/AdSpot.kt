/*
 * Wraps one required integer status for a single ad spot entry.
 */
package com.dorvero.ng.internal.sourceconfig.models

data class AdSpot(val status: Int)
