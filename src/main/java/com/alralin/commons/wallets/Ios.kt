/*
 * Same shape as Android: nullable download and store strings that can be Java-serialized.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class Ios(
        val download: String?,
        val store: String?,
) : Serializable
