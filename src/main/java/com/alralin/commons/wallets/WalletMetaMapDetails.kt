/*
 * Extra wallet data, namely bonus, available and winning amounts, a download link and sections,
 * all nullable.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class WalletMetaMapDetails(val bonus: Double?, val availableAmount: Double?,
                                val download: DownloadLink?, val sections: List<Section>?,
                                val winningAmount: Double?) : Serializable
