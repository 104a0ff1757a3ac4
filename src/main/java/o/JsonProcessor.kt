package o

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads the stories JSON into a [ParseResult]: each of "story_groups" is a window with its "id" and
 * the keys of the custom placeholders it uses ("placeholders"; JSON names guessed). The windows
 * read are added after those of the result given.
 */
class JsonProcessor private constructor(private val json: Json) {

    fun process(result: ParseResult, data: String): ParseResult {
        val groups = json.parseToJsonElement(data).jsonObject["story_groups"]?.jsonArray.orEmpty()
        val windows = groups.map { element ->
            val group = element.jsonObject
            ParseResult.Window(
                group["id"]?.jsonPrimitive?.contentOrNull ?: "",
                group["placeholders"]?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull },
            )
        }
        return result.copy(windows = result.windows + windows)
    }

    companion object {
        fun create(builderAction: (JsonBuilder) -> Unit): JsonProcessor =
            JsonProcessor(Json { builderAction(this) })
    }
}
