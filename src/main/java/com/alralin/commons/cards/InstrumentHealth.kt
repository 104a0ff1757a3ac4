package com.alralin.commons.cards

import com.alralin.commons.HealthStatus
import java.io.Serializable

/**
 * Health of a payment instrument as the server reports it. Serializable because saved cards carry
 * it in Bundle extras. Only BIN look-ups fill shouldBlockOnDownHealth (from the down health policy).
 */
data class InstrumentHealth(
    val healthStatus: HealthStatus,
    val message: String?,
    val disablePayment: Boolean,
    val iconUrl: String,
    val textColor: String?,
    val backgroundColor: String? = null,
    val shouldBlockOnDownHealth: Boolean = false
) : Serializable
