package com.instabug.commons.models

import java.util.UUID

/**
 * What identifies an incident across its reports: a uuid made when it is captured.
 */
data class IncidentMetadata(val uuid: String?) {
    object Factory {
        @JvmStatic
        @JvmOverloads
        fun create(uuid: String? = UUID.randomUUID().toString()): IncidentMetadata = IncidentMetadata(uuid)
    }
}
