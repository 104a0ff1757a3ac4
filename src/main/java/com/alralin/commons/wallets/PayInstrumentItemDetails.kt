package com.alralin.commons.wallets

/**
 * What a payment instrument row shows: a title, and optionally a subtitle, extra info and an icon.
 */
interface PayInstrumentItemDetails {
    val title: String
    val subtitle: String?
    val otherInfo: String?
    val iconUrl: String?
}
