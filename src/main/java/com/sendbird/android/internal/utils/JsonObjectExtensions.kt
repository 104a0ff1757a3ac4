package com.sendbird.android.internal.utils

import com.sendbird.android.exception.SendbirdMalformedDataException
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Byte] if it's present and not `null`, otherwise returns `null`.
 */
internal fun JsonObject.getByteOrNull(key: String): Byte? {
    // A missing key and a value that cannot be turned into a Byte both give null, so callers
    // cannot tell the two apart.
    return get(key)?.toByteOrNull()
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Byte] if it's present and not `null`,
 * otherwise returns the default `value`.
 */
internal fun JsonObject.getByteOrDefault(key: String, default: Byte): Byte {
    // The default also replaces a value that is present but cannot be turned into a Byte.
    return getByteOrNull(key) ?: default
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Byte] if it's present and not `null`,
 * otherwise throws [SendbirdMalformedDataException] produced by the [lazyMessage] function.
 */
@Throws(SendbirdMalformedDataException::class)
internal inline fun JsonObject.getByteOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Byte", key, this) }
): Byte = getByteOrNull(key) ?: throw SendbirdMalformedDataException(message = lazyMessage())

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Short] if it's present and not `null`,
 * otherwise returns `null`.
 */
internal fun JsonObject.getShortOrNull(key: String): Short? {
    return get(key)?.toShortOrNull()
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Short] if it's present and not `null`,
 * otherwise returns the default `value`.
 */
internal fun JsonObject.getShortOrDefault(key: String, default: Short): Short {
    return getShortOrNull(key) ?: default
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Short] if it's present and not `null`,
 * otherwise throws [SendbirdMalformedDataException] produced by the [lazyMessage] function.
 */
@Throws(SendbirdMalformedDataException::class)
internal inline fun JsonObject.getShortOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Short", key, this) }
): Short = getShortOrNull(key) ?: throw SendbirdMalformedDataException(message = lazyMessage())

/**
 * Returns the `jsonElement` in the `JsonObject` as an [Int] if it's present and not `null`,
 * otherwise returns `null`.
 */
internal fun JsonObject.getIntOrNull(key: String): Int? {
    return get(key)?.toIntOrNull()
}

/**
 * Returns the `jsonElement` in the `JsonObject` as an [Int] if it's present and not `null`,
 * otherwise returns the default `value`.
 */
internal fun JsonObject.getIntOrDefault(key: String, default: Int): Int {
    return getIntOrNull(key) ?: default
}

/**
 * Returns the `jsonElement` in the `JsonObject` as an [Int] if it's present and not `null`,
 * otherwise throws [SendbirdMalformedDataException] produced by the [lazyMessage] function.
 */
@Throws(SendbirdMalformedDataException::class)
internal inline fun JsonObject.getIntOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Int", key, this) }
): Int = getIntOrNull(key) ?: throw SendbirdMalformedDataException(message = lazyMessage())

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Long] if it's present and not `null`,
 * otherwise returns `null`.
 */
internal fun JsonObject.getLongOrNull(key: String): Long? {
    return get(key)?.toLongOrNull()
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Long] if it's present and not `null`,
 * otherwise returns the default `value`.
 */
internal fun JsonObject.getLongOrDefault(key: String, default: Long): Long {
    return getLongOrNull(key) ?: default
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Long] if it's present and not `null`,
 * otherwise throws [SendbirdMalformedDataException] produced by the [lazyMessage] function.
 */
@Throws(SendbirdMalformedDataException::class)
internal inline fun JsonObject.getLongOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Long", key, this) }
): Long = getLongOrNull(key) ?: throw SendbirdMalformedDataException(message = lazyMessage())

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Float] if it's present and not `null`,
 * otherwise returns `null`.
 */
internal fun JsonObject.getFloatOrNull(key: String): Float? {
    return get(key)?.toFloatOrNull()
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Float] if it's present and not `null`,
 * otherwise returns the default `value`.
 */
internal fun JsonObject.getFloatOrDefault(key: String, default: Float): Float {
    return getFloatOrNull(key) ?: default
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Float] if it's present and not `null`,
 * otherwise throws [SendbirdMalformedDataException] produced by the [lazyMessage] function.
 */
@Throws(SendbirdMalformedDataException::class)
internal inline fun JsonObject.getFloatOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Float", key, this) }
): Float = getFloatOrNull(key) ?: throw SendbirdMalformedDataException(message = lazyMessage())

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Double] if it's present and not `null`,
 * otherwise returns `null`.
 */
internal fun JsonObject.getDoubleOrNull(key: String): Double? {
    return get(key)?.toDoubleOrNull()
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Double] if it's present and not `null`,
 * otherwise returns the default `value`.
 */
internal fun JsonObject.getDoubleOrDefault(key: String, default: Double): Double {
    return getDoubleOrNull(key) ?: default
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Double] if it's present and not `null`,
 * otherwise throws [SendbirdMalformedDataException] produced by the [lazyMessage] function.
 */
@Throws(SendbirdMalformedDataException::class)
internal inline fun JsonObject.getDoubleOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Double", key, this) }
): Double = getDoubleOrNull(key) ?: throw SendbirdMalformedDataException(message = lazyMessage())

/**
 * Returns the `jsonElement` in the `JsonObject` as a [String] if it's present and not `null`,
 * otherwise returns `null`.
 */
internal fun JsonObject.getStringOrNull(key: String): String? {
    return get(key)?.toStringOrNull()
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [String] if it's present and not `null`,
 * otherwise returns the default `value`.
 */
internal fun JsonObject.getStringOrDefault(key: String, default: String): String {
    return getStringOrNull(key) ?: default
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [String] if it's present and not `null`,
 * otherwise throws [SendbirdMalformedDataException] produced by the [lazyMessage] function.
 */
internal inline fun JsonObject.getStringOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("String", key, this) }
): String = getStringOrNull(key) ?: throw SendbirdMalformedDataException(message = lazyMessage())

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Boolean] if it's present and not `null`,
 * otherwise returns `null`.
 */
internal fun JsonObject.getBooleanOrNull(key: String): Boolean? {
    return get(key)?.toBooleanOrNull()
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Boolean] if it's present and not `null`,
 * otherwise returns the default `value`.
 */
internal fun JsonObject.getBooleanOrDefault(key: String, default: Boolean): Boolean {
    return getBooleanOrNull(key) ?: default
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Boolean] if it's present and not `null`,
 * otherwise throws [SendbirdMalformedDataException] produced by the [lazyMessage] function.
 */
internal inline fun JsonObject.getBooleanOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Boolean", key, this) }
): Boolean = getBooleanOrNull(key) ?: throw SendbirdMalformedDataException(message = lazyMessage())

/**
 * Returns the `jsonElement` in the `JsonObject` as a [BigDecimal] if it's present and not `null`,
 * otherwise returns `null`.
 */
internal fun JsonObject.getBigDecimalOrNull(key: String): BigDecimal? {
    return get(key)?.toBigDecimalOrNull()
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [BigDecimal] if it's present and not `null`,
 * otherwise returns the default `value`.
 */
internal fun JsonObject.getBigDecimalOrDefault(key: String, default: BigDecimal): BigDecimal {
    return getBigDecimalOrNull(key) ?: default
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [BigDecimal] if it's present and not `null`,
 * otherwise throws [SendbirdMalformedDataException] produced by the [lazyMessage] function.
 */
@Throws(SendbirdMalformedDataException::class)
internal inline fun JsonObject.getBigDecimalOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("BigDecimal", key, this) }
): BigDecimal = getBigDecimalOrNull(key) ?: throw SendbirdMalformedDataException(message = lazyMessage())

/**
 * Returns the `jsonElement` in the `JsonObject` as a [BigInteger] if it's present and not `null`,
 * otherwise returns `null`.
 */
internal fun JsonObject.getBigIntegerOrNull(key: String): BigInteger? {
    return get(key)?.toBigIntegerOrNull()
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [BigInteger] if it's present and not `null`,
 * otherwise returns the default `value`.
 */
internal fun JsonObject.getBigIntegerOrDefault(key: String, default: BigInteger): BigInteger {
    return getBigIntegerOrNull(key) ?: default
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [BigInteger] if it's present and not `null`,
 * otherwise throws [SendbirdMalformedDataException] produced by the [lazyMessage] function.
 */
@Throws(SendbirdMalformedDataException::class)
internal inline fun JsonObject.getBigIntegerOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("BigInteger", key, this) }
): BigInteger = getBigIntegerOrNull(key) ?: throw SendbirdMalformedDataException(message = lazyMessage())

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Char] if it's present and not `null`,
 * otherwise returns `null`.
 */
internal fun JsonObject.getCharOrNull(key: String): Char? {
    return get(key)?.toCharOrNull()
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Char] if it's present and not `null`,
 * otherwise returns the default `value`.
 */
internal fun JsonObject.getCharOrDefault(key: String, default: Char): Char {
    return getCharOrNull(key) ?: default
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [Char] if it's present and not `null`,
 * otherwise throws [SendbirdMalformedDataException] produced by the [lazyMessage] function.
 */
@Throws(SendbirdMalformedDataException::class)
internal inline fun JsonObject.getCharOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Char", key, this) }
): Char = getCharOrNull(key) ?: throw SendbirdMalformedDataException(message = lazyMessage())

/**
 * Returns the `jsonElement` in the `JsonObject` as a [JsonArray] if it's present and not `null`,
 * otherwise returns `null`.
 */
internal fun JsonObject.getJsonArrayOrNull(key: String): JsonArray? {
    // A value of another JSON kind under this key gives null, the same as a missing key.
    return get(key)?.toJsonArrayOrNull()
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [JsonArray] if it's present and not `null`,
 * otherwise returns the default `value`.
 */
internal fun JsonObject.getJsonArrayOrDefault(key: String, default: JsonArray): JsonArray {
    return getJsonArrayOrNull(key) ?: default
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [JsonArray] if it's present and not `null`,
 * otherwise throws [SendbirdMalformedDataException] produced by the [lazyMessage] function.
 */
@Throws(SendbirdMalformedDataException::class)
internal inline fun JsonObject.getJsonArrayOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("JsonArray", key, this) }
): JsonArray = getJsonArrayOrNull(key) ?: throw SendbirdMalformedDataException(message = lazyMessage())

/**
 * Returns the `jsonElement` in the `JsonObject` as a [JsonObject] if it's present and not `null`,
 * otherwise returns `null`.
 */
internal fun JsonObject.getJsonObjectOrNull(key: String): JsonObject? {
    // A value of another JSON kind under this key gives null, the same as a missing key.
    return get(key)?.toJsonObjectOrNull()
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [JsonObject] if it's present and not `null`,
 * otherwise returns the default `value`.
 */
internal fun JsonObject.getJsonObjectOrDefault(key: String, default: JsonObject): JsonObject {
    return getJsonObjectOrNull(key) ?: default
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [JsonObject] if it's present and not `null`,
 * otherwise throws [SendbirdMalformedDataException] produced by the [lazyMessage] function.
 */
@Throws(SendbirdMalformedDataException::class)
internal inline fun JsonObject.getJsonObjectOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("JsonObject", key, this) }
): JsonObject = getJsonObjectOrNull(key) ?: throw SendbirdMalformedDataException(message = lazyMessage())

/**
 * Returns the `jsonElement` in the `JsonObject` as a [JsonElement] if it's present and not `null`,
 * otherwise returns `null`.
 */
internal fun JsonObject.getJsonElementOrNull(key: String): JsonElement? {
    return get(key)?.toJsonElementOrNull()
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [JsonElement] if it's present and not `null`,
 * otherwise returns the default `value`.
 */
internal fun JsonObject.getJsonElementOrDefault(key: String, default: JsonElement): JsonElement {
    return getJsonElementOrNull(key) ?: default
}

/**
 * Returns the `jsonElement` in the `JsonObject` as a [JsonElement] if it's present and not `null`,
 * otherwise throws [SendbirdMalformedDataException] produced by the [lazyMessage] function.
 */
@Throws(SendbirdMalformedDataException::class)
internal inline fun JsonObject.getJsonElementOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("JsonElement", key, this) }
): JsonElement = getJsonElementOrNull(key) ?: throw SendbirdMalformedDataException(message = lazyMessage())

/**
 * Returns the `jsonArray` in the `JsonObject` as a [List<Int>] if it's present and not `null`,
 * otherwise returns `null`.
 */
internal fun JsonObject.getAsIntListOrNull(key: String): List<Int>? {
    // Each item is converted by toIntList into a new list. A missing key, or a value that is not
    // an array, gives null.
    return getJsonArrayOrNull(key)?.toIntList(ArrayList())
}

/**
 * Returns the `jsonArray` in the `JsonObject` as a [List<Int>] if it's present and not `null`,
 * otherwise returns the given `default` list.
 */
internal fun JsonObject.getAsIntList(key: String, default: List<Int>): List<Int> {
    return getAsIntListOrNull(key) ?: default
}

/**
 * Returns the `jsonArray` in the `JsonObject` as a [List<Long>] if it's present and not `null`,
 * otherwise returns `null`.
 */
internal fun JsonObject.getAsLongListOrNull(key: String): List<Long>? {
    // Each item is converted by toLongList into a new list. A missing key, or a value that is not
    // an array, gives null.
    return getJsonArrayOrNull(key)?.toLongList(ArrayList())
}

/**
 * Returns the `jsonArray` in the `JsonObject` as a [List<Long>] if it's present and not `null`,
 * otherwise returns the given `default` list.
 */
internal fun JsonObject.getAsLongList(key: String, default: List<Long>): List<Long> {
    return getAsLongListOrNull(key) ?: default
}

/**
 * Returns the `jsonArray` in the `JsonObject` as a [List<String>] if it's present and not `null`,
 * otherwise returns `null`.
 */
internal fun JsonObject.getAsStringListOrNull(key: String): List<String>? {
    // Each item is converted by toStringList into a new list. A missing key, or a value that is
    // not an array, gives null.
    return getJsonArrayOrNull(key)?.toStringList(ArrayList())
}

/**
 * Returns the `jsonArray` in the `JsonObject` as a [List<String>] if it's present and not `null`,
 * otherwise returns the given `default` list.
 */
internal fun JsonObject.getAsStringList(key: String, default: List<String>): List<String> {
    return getAsStringListOrNull(key) ?: default
}

/**
 * Returns the `jsonArray` in the `JsonObject` as a [List<Boolean>] if it's present and not `null`,
 * otherwise returns `null`.
 */
internal fun JsonObject.getAsBooleanListOrNull(key: String): List<Boolean>? {
    // Each item is converted by toBooleanList into a new list. A missing key, or a value that is
    // not an array, gives null.
    return getJsonArrayOrNull(key)?.toBooleanList(ArrayList())
}

/**
 * Returns the `jsonArray` in the `JsonObject` as a [List<Boolean>] if it's present and not `null`,
 * otherwise returns the given `default` list.
 */
internal fun JsonObject.getAsBooleanList(key: String, default: List<Boolean>): List<Boolean> {
    return getAsBooleanListOrNull(key) ?: default
}

/**
 * Returns the `jsonArray` in the `JsonObject` as a [List<Char>] if it's present and not `null`,
 * otherwise returns `null`.
 */
internal fun JsonObject.getAsCharListOrNull(key: String): List<Char>? {
    // Each item is converted by toCharList into a new list. A missing key, or a value that is not
    // an array, gives null.
    return getJsonArrayOrNull(key)?.toCharList(ArrayList())
}

/**
 * Returns the `jsonArray` in the `JsonObject` as a [List<Char>] if it's present and not `null`,
 * otherwise returns the given `default` list.
 */
internal fun JsonObject.getAsCharList(key: String, default: List<Char>): List<Char> {
    return getAsCharListOrNull(key) ?: default
}

/**
 * Returns the `jsonArray` in the `JsonObject` as a [List<JsonObject>] if it's present and not `null`,
 * otherwise returns `null`.
 */
internal fun JsonObject.getAsJsonObjectListOrNull(key: String): List<JsonObject>? {
    // Each item is converted by toJsonObjectList into a new list. A missing key, or a value that
    // is not an array, gives null.
    return getJsonArrayOrNull(key)?.toJsonObjectList(ArrayList())
}

/**
 * Returns the `jsonArray` in the `JsonObject` as a [List<JsonObject>] if it's present and not `null`,
 * otherwise returns the given `default` list.
 */
internal fun JsonObject.getAsJsonObjectList(key: String, default: List<JsonObject>): List<JsonObject> {
    return getAsJsonObjectListOrNull(key) ?: default
}

/**
 * Returns the `jsonArray` in the `JsonObject` as a [List<JsonElement>] if it's present and not `null`,
 * otherwise returns `null`.
 */
internal fun JsonObject.getAsJsonElementListOrNull(key: String): List<JsonElement>? {
    // The fold keeps array order and skips an item only when toJsonElementOrNull gives null for
    // it, so the result can be shorter than the array. An empty array gives an empty list, not
    // null, so the default in getAsJsonElementList is used only when the key is absent or not an
    // array.
    return getJsonArrayOrNull(key)?.fold(ArrayList<JsonElement>()) { acc, jsonElement ->
        acc += jsonElement.toJsonElementOrNull() ?: return@fold acc
        acc
    }
}

/**
 * Returns the `jsonArray` in the `JsonObject` as a [List<JsonElement>] if it's present and not `null`,
 * otherwise returns the given `default` list.
 */
internal fun JsonObject.getAsJsonElementList(key: String, default: List<JsonElement>): List<JsonElement> {
    return getAsJsonElementListOrNull(key) ?: default
}

/**
 * Adds the [key]-[value] pair if the [value] is not `null` and the [value] is one of the supported types.
 *
 * The supported types are:
 *
 * [Number], [String], [Boolean], [Char], [Collection], [Map], [JsonElement]
 *
 * The [value] will not be added if it is not one of the supported types.
 */
internal fun JsonObject.addIfNonNull(key: String, value: Any?) {
    // The branch order matters for a value that fits more than one type. A Number is always
    // written as a property, and anything not listed falls through the when without adding a key.
    // A value that is not added does not remove a key already present.
    when (value) {
        is Number -> addProperty(key, value)
        is String -> addProperty(key, value)
        is Boolean -> addProperty(key, value)
        is Char -> addProperty(key, value)
        is Collection<*> -> add(key, value.toJsonArray())
        is Map<*, *> -> add(key, value.toJsonObject())
        is JsonElement -> add(key, value)
    }
}

internal fun JsonObject.addIfNotEmpty(key: String, collection: Collection<*>?) {
    // A null or empty collection is never added, so readers must treat a missing key the same as
    // an empty list.
    addIf(key, collection) { collection.isNullOrEmpty().not() }
}

internal fun JsonObject.addIfNotEmpty(key: String, map: Map<*, *>?) {
    addIf(key, map) { map.isNullOrEmpty().not() }
}

internal fun JsonObject.addIfNotEmpty(key: String, value: String?) {
    // An empty string is left out just like null, so the key is absent rather than "".
    addIf(key, value) { value.isNullOrEmpty().not() }
}

/**
 * The predicate runs first, and only when it holds is the value passed on. addIfNonNull still
 * drops null or unsupported values, so a true predicate does not guarantee the key is written.
 */
internal fun JsonObject.addIf(key: String, value: Any?, predicate: () -> Boolean) {
    if (predicate()) addIfNonNull(key, value)
}

internal fun JsonObject.toIntMap(): Map<String, Int> {
    // Entries whose value cannot be read as an Int are dropped, not turned into an error. The
    // LinkedHashMap keeps the object's key order.
    return entrySet().fold(LinkedHashMap()) { acc, entry ->
        acc.putIfNonNull(entry.key, entry.value.toIntOrNull())
        acc
    }
}

internal fun JsonObject.toLongMap(): Map<String, Long> {
    // Entries whose value cannot be read as a Long are left out, and the key order of the object
    // is kept.
    return entrySet().fold(LinkedHashMap()) { acc, entry ->
        acc.putIfNonNull(entry.key, entry.value.toLongOrNull())
        acc
    }
}

internal fun JsonObject.toStringMap(): Map<String, String> {
    // Entries whose value gives no String are left out, and the key order of the object is kept.
    return entrySet().fold(LinkedHashMap()) { acc, entry ->
        acc.putIfNonNull(entry.key, entry.value.toStringOrNull())
        acc
    }
}

internal fun JsonObject.toBooleanMap(): Map<String, Boolean> {
    // Entries whose value gives no Boolean are left out, and the key order of the object is kept.
    return entrySet().fold(LinkedHashMap()) { acc, entry ->
        acc.putIfNonNull(entry.key, entry.value.toBooleanOrNull())
        acc
    }
}

internal fun JsonObject.toJsonArrayMap(): Map<String, JsonArray> {
    // Only entries whose value gives a JsonArray are kept, in the object's key order.
    return entrySet().fold(LinkedHashMap()) { acc, entry ->
        acc.putIfNonNull(entry.key, entry.value.toJsonArrayOrNull())
        acc
    }
}

internal fun JsonObject.toJsonElementMap(): Map<String, JsonElement> {
    // Entries whose value gives null from toJsonElementOrNull are left out, and the key order of
    // the object is kept.
    return entrySet().fold(LinkedHashMap()) { acc, entry ->
        acc.putIfNonNull(entry.key, entry.value.toJsonElementOrNull())
        acc
    }
}

// Everything can be encoded as an element in JSON.
// Any elements that are not primitive will be converted to string via 'toString()' method.
internal fun JsonObject.toJsonObjectMap(): Map<String, String> {
    // Primitives go through asString, so a JSON string comes back without quotes and a number as
    // its text. Objects and arrays go through string templating, so their serialized JSON becomes
    // the value, e.g. {"a":1} stays as the text {"a":1}.
    return toJsonElementMap().mapValues { (_, value) ->
        if (value.isJsonPrimitive) value.asString else "$value"
    }
}

/**
 * Returns a [JsonObject] if the string can be parsed to a [JsonObject],
 * otherwise, null is returned.
 */
internal fun String.parseAsJsonObject(): JsonObject? = try {
    // Any parse failure gives null. So does valid JSON that is not an object, since asJsonObject
    // throws for it. The caller cannot tell malformed text from an array or primitive.
    JsonParser.parseString(this).asJsonObject
} catch (e: Exception) {
    null
}

/**
 * The whole object is included in the message, so the text grows with the size of the payload. It
 * is built only when the lazy message is called, on failure.
 */
private fun messageBuilder(type: String, key: String, json: JsonObject) =
    "Expected $type value with key=$key in $json."

internal fun Map<*, *>.toJsonObject(): JsonObject {
    val jsonObject = JsonObject()
    for ((key, value) in this) {
        // Keys are formed with string templating, so a null key becomes the text "null" and keys
        // of other types use their toString. Two keys with the same text overwrite each other, and
        // the last one read wins. Null values are left out through addIfNonNull.
        jsonObject.addIfNonNull(key = "$key", value = value)
    }
    return jsonObject
}
