package o

/**
 * Reads a custom placeholder `@{key}` or `@{key|fallback}` of the stories data from its regex
 * groups (group 1: the text inside the braces). Product placeholders (`p_<product>_<field>`) are
 * the product feed's, so they have no key here.
 */
internal object PlaceholderUtils {
    private val productPlaceholder = Regex("p_\\p{Alnum}+_.+")

    fun placeholderKey(groupValues: List<String>): String? {
        val key = groupValues.getOrNull(1)?.substringBefore('|')?.trim()
        return key?.takeIf { it.isNotEmpty() && !productPlaceholder.matches(it) }
    }

    fun placeholderText(groupValues: List<String>): String? {
        val body = groupValues.getOrNull(1) ?: return null
        return if ('|' in body) body.substringAfter('|') else null
    }
}
