package shared

/**
 * One row of the tokenisation sheet: a text, shown as a bullet point when showDot is set.
 */
data class TokenisationItem(val item: String, val showDot: Boolean = false)
