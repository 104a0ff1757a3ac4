package o

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Amounts as the contest cards show them (in rupees): Indian digit grouping (1,00,000), no
 * decimals for whole amounts and at most two otherwise.
 */
object AmountFormatter {

    @JvmStatic
    fun formatAmount(amount: Double): String {
        val rounded = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
        val text = rounded.abs().toPlainString()
        val decimals = text.substringAfter('.', "")
        val sign = if (rounded.signum() < 0) "-" else ""
        return sign + groupIndian(text.substringBefore('.')) + if (decimals.isEmpty()) "" else ".$decimals"
    }

    /** A number given as text, formatted as formatAmount does; text that is no number is kept. */
    @JvmStatic
    fun formatAmountText(amount: String?): String {
        val value = amount?.trim()?.replace(",", "")?.toDoubleOrNull() ?: return amount ?: ""
        return formatAmount(value)
    }

    private fun groupIndian(digits: String): String {
        if (digits.length <= 3) return digits
        val rest = digits.substring(0, digits.length - 3)
        return rest.reversed().chunked(2).joinToString(",").reversed() + "," + digits.substring(digits.length - 3)
    }
}
