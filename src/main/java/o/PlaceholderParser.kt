/*
 * Fills @{...} placeholders in a response string from the init's custom info, parses the result
 * into a ParseResult, then flags windows whose placeholder keys lack values. Substitution is
 * skipped when no info keys exist, and any exception makes the whole call return null.
 */
package o

import com.fentavio.storyly.data.managers.processing.JsonSettingsBuilder

internal class PlaceholderParser {

    /**
     * The processor is created on the first call and reused afterwards.
     */
    private val lazyProcessor = lazy { JsonProcessor.create(JsonSettingsBuilder) }
    /**
     * Non-greedy, so "@{a} @{b}" yields two matches rather than one spanning both.
     */
    private val placeholderRegex = Regex("@\\{(.+?)\\}")

    fun invoke(storylyInit: StorylyInit, response: String): ParseResult? {
        var parseResult: ParseResult? = null
        try {
            var newResponse = response
            if (storylyInit.config.info.keys.isNotEmpty()) {
                val builder = StringBuilder()
                var i = 0

                // Replaces each @{...} placeholder with its custom info value, or with the fallback text
                for (match in placeholderRegex.findAll(newResponse)) {
                    // A match with no key is skipped without advancing i, so its text is copied
                    // verbatim along with the next segment.
                    val placeholder = PlaceholderUtils.placeholderKey(match.groupValues) ?: continue
                    val customInfoStart = newResponse.substring(i, match.range.first)
                    builder.append(customInfoStart)
                    storylyInit.config.info[placeholder]?.let {
                        builder.append(it)
                    } ?: PlaceholderUtils.placeholderText(match.groupValues)?.let {
                        builder.append(it)
                    }
                    i = match.range.last + 1
                }

                val remainingCustomInfoResponse = newResponse.substring(i, newResponse.length)

                newResponse = builder.append(remainingCustomInfoResponse).toString()
            }

            parseResult = lazyProcessor.value.process(result = ParseResult.DEFAULT, data = newResponse)
            parseResult?.let {
                it.windows.forEach { window ->
                    window.placeholderKeys?.let { placeholders ->
                        if (placeholders.isNotEmpty()) {
                            val customInfoDefinedKeys = storylyInit.config.info.keys
                            // E.g. keys [a, b] with info holding only a gives hasMissingInfo true
                            // and placeholderValues {a}; windows without placeholder keys keep
                            // their prior values.
                            window.hasMissingInfo = customInfoDefinedKeys.isEmpty() || !customInfoDefinedKeys.containsAll(placeholders)
                            window.placeholderValues = storylyInit.config.info.filter { placeholders.contains(it.key) }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return parseResult
    }

}
