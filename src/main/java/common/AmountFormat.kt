package common

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** An amount as the app shows it after the rupee sign: whole amounts without decimals, others
 * with at most two (49.0 -> "49", 49.5 -> "49.5"). */
fun Double.formatAmount(): String = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(this)
