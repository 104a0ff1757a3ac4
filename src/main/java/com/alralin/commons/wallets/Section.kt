/*
 * Groups an optional heading with an optional list of subsections.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class Section(val heading: String?,
                   val subSections: List<SubSection>?) : Serializable
