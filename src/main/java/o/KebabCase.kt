package o

/**
 * "BlackListedUPIAppsQuery" becomes "black-listed-upi-apps-query": a hyphen where a lower-case
 * letter or digit meets a capital and before the last capital of an acronym, then all lower case.
 */
fun String.toKebabCase(): String =
    replace(Regex("([a-z0-9])([A-Z])"), "$1-$2").replace(Regex("([A-Z])([A-Z][a-z])"), "$1-$2").lowercase()
