package app

/** Counts as the request carousel shows them: above 99 as "99+". */
object CountFormatter {
    @JvmStatic
    fun formatCount(count: Int): String = if (count > 99) "99+" else count.toString()
}
