/*
 * One subsection entry with an optional heading and optional Icon.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class SubSection(val heading: String?,
                      val icon: Icon?) : Serializable
