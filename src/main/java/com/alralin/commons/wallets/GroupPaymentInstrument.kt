/*
 * Adapts a title, subtitle and icon string to PayInstrumentItemDetails.
 */
package com.alralin.commons.wallets

data class GroupPaymentInstrument(
        override val title: String,
        override val subtitle: String,
        val icon: String,
) : PayInstrumentItemDetails {
    /**
     * Returns icon unchanged.
     */
    override val iconUrl: String
        get() = icon

    /**
     * Always null.
     */
    override val otherInfo: String?
        get() = null
}
