package com.fentavio.storyly.data

import com.fentavio.storyly.StoryGroupType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A story group of the stories data: its id, title, name, type ("type": a [StoryGroupType]'s
 * custom name, null for any other kind) and its stories. Read from JSON by the companion; a group
 * or story without an "id" fails to decode.
 */
class StoryGroup(
    val id: String?,
    val title: String?,
    val name: String?,
    val type: StoryGroupType?,
    val stories: List<Story>,
) {
    /** One story of a group: its id, title, its whole JSON, and whether it shows products. */
    class Story(val id: String, val title: String?, val json: JsonObject) {
        var isShoppable: Boolean = false
    }

    companion object : DeserializationStrategy<StoryGroup> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StoryGroup", PrimitiveKind.STRING)

        override fun deserialize(decoder: Decoder): StoryGroup {
            val jsonDecoder = decoder as? JsonDecoder
                ?: throw SerializationException("StoryGroup Deserialize Exception: No JsonDecoder found")
            val json = jsonDecoder.decodeJsonElement().jsonObject
            val typeName = json["type"]?.jsonPrimitive?.contentOrNull
            return StoryGroup(
                id = json.requireString("id"),
                title = json["title"]?.jsonPrimitive?.contentOrNull,
                name = json["name"]?.jsonPrimitive?.contentOrNull,
                type = StoryGroupType.values().firstOrNull { it.customName == typeName },
                stories = json["stories"]?.jsonArray?.map { element ->
                    val story = element.jsonObject
                    Story(story.requireString("id"), story["title"]?.jsonPrimitive?.contentOrNull, story)
                } ?: emptyList(),
            )
        }

        private fun JsonObject.requireString(key: String): String =
            this[key]?.jsonPrimitive?.contentOrNull ?: throw SerializationException("Missing \"$key\"")
    }
}
