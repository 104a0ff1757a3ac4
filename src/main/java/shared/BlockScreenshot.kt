package shared

/**
 * A screen whose content may not be captured: the app's base activity marks its window secure
 * (no screenshots, hidden in the recent apps).
 */
interface BlockScreenshot
