/*
 * Groups the Android and Ios link holders, and either of them may be null.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class DownloadLink(
        val android: Android?,
        val ios: Ios?,
) : Serializable
