package com.alralin.commons.paylater

import java.io.Serializable

/** Whether the customer may use pay-later and whether the account is already linked. */
data class PayLaterAvailbilityDetails(
    val isEligible: Boolean,
    val isLinked: Boolean
) : Serializable
