package com.alralin.commons.wallets

import o.`ResourcesCompat$Api23Impl`
import java.io.Serializable

/**
 * The annotation on pan and dateOfBirth maps them to the wire names panNumber and dob; the other
 * fields keep their own names.
 */
data class KycInfo(@field:`ResourcesCompat$Api23Impl`(`$values` = "panNumber") val pan: String,
                   val firstName: String,
                   val lastName: String,
                   @field:`ResourcesCompat$Api23Impl`(`$values` = "dob") val dateOfBirth: String) : Serializable
