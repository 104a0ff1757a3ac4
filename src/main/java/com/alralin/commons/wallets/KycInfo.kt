/*
 * Carries PAN, names and birth date; Gson maps JSON keys panNumber and dob onto pan and
 * dateOfBirth.
 */
package com.alralin.commons.wallets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KycInfo(@field:SerializedName("panNumber") val pan: String,
                   val firstName: String,
                   val lastName: String,
                   @field:SerializedName("dob") val dateOfBirth: String) : Serializable
