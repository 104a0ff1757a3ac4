package o

import java.util.Locale

/**
 * A whole number as shown to users (a leaderboard rank, a count): digits grouped by thousands,
 * e.g. 12345 as "12,345".
 */
fun Int.formatNumber(): String = String.format(Locale.US, "%,d", this)
