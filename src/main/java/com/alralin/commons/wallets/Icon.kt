/*
 * Wraps one nullable src string, and can be sent through Java serialization.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class Icon(
        val src: String?,
) : Serializable
