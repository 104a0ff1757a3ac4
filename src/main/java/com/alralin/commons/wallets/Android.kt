/*
 * Holds nullable Android download and store strings, and can be sent through Java serialization.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class Android(
        val download: String?,
        val store: String?,
) : Serializable
