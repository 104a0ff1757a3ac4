package o

import java.util.Locale

/**
 * Converts camelCase text to kebab-case.
 */
fun String.camelToKebabCase(): String {
    return replace("([a-z])([A-Z]+)".toRegex(), "$1-$2").lowercase(Locale.ROOT)
}
