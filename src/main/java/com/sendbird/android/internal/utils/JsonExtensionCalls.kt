/*
 * Each function forwards in one expression to the static of the same name, passing the receiver
 * first and any further argument after it. Every result, null and exception therefore comes
 * unchanged from JsonElementExtensionsKt or JsonArrayExtensionsKt. @file:JvmName makes the
 * compiled class JsonExtensionCalls, which is the name Java code uses to reach these.
 */
@file:JvmName("JsonExtensionCalls")

package com.sendbird.android.internal.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.BigInteger

// The Kotlin files call the conversions of JsonElementExtensionsKt and JsonArrayExtensionsKt
// (Java) as extensions; these hand each call to them.

internal fun JsonElement.toBigDecimalOrNull(): BigDecimal? = JsonElementExtensionsKt.toBigDecimalOrNull(this)
/**
 * Every OrNull form here has a nullable return type, so callers must handle null. When null is
 * returned is decided in JsonElementExtensionsKt.
 */
internal fun JsonElement.toBigIntegerOrNull(): BigInteger? = JsonElementExtensionsKt.toBigIntegerOrNull(this)
internal fun JsonElement.toBooleanOrNull(): Boolean? = JsonElementExtensionsKt.toBooleanOrNull(this)
internal fun JsonElement.toByteOrNull(): Byte? = JsonElementExtensionsKt.toByteOrNull(this)
internal fun JsonElement.toCharOrNull(): Char? = JsonElementExtensionsKt.toCharOrNull(this)
internal fun JsonElement.toDoubleOrNull(): Double? = JsonElementExtensionsKt.toDoubleOrNull(this)
internal fun JsonElement.toFloatOrNull(): Float? = JsonElementExtensionsKt.toFloatOrNull(this)
internal fun JsonElement.toIntOrNull(): Int? = JsonElementExtensionsKt.toIntOrNull(this)
internal fun JsonElement.toLongOrNull(): Long? = JsonElementExtensionsKt.toLongOrNull(this)
internal fun JsonElement.toShortOrNull(): Short? = JsonElementExtensionsKt.toShortOrNull(this)
internal fun JsonElement.toStringOrNull(): String? = JsonElementExtensionsKt.toStringOrNull(this)
internal fun JsonElement.toJsonArrayOrNull(): JsonArray? = JsonElementExtensionsKt.toJsonArrayOrNull(this)
internal fun JsonElement.toJsonElementOrNull(): JsonElement? = JsonElementExtensionsKt.toJsonElementOrNull(this)
internal fun JsonElement.toJsonObjectOrNull(): JsonObject? = JsonElementExtensionsKt.toJsonObjectOrNull(this)
/**
 * default is handed to the static untouched, and unlike the OrNull forms the declared result is
 * non-null.
 */
internal fun JsonElement.toJsonObjectOrDefault(default: JsonObject): JsonObject =
    JsonElementExtensionsKt.toJsonObjectOrDefault(this, default)
internal fun JsonElement.toJson(): String = JsonElementExtensionsKt.toJson(this)

/**
 * Each list form passes the caller's destination straight through as the second argument and fixes
 * only the element type. What is added to destination, and which list comes back, is decided by
 * JsonArrayExtensionsKt.
 */
internal fun JsonArray.toStringList(destination: MutableList<String>): List<String> =
    JsonArrayExtensionsKt.toStringList(this, destination)
internal fun JsonArray.toCharList(destination: MutableList<Char>): List<Char> =
    JsonArrayExtensionsKt.toCharList(this, destination)
internal fun JsonArray.toBooleanList(destination: MutableList<Boolean>): List<Boolean> =
    JsonArrayExtensionsKt.toBooleanList(this, destination)
internal fun JsonArray.toJsonObjectList(destination: MutableList<JsonObject>): List<JsonObject> =
    JsonArrayExtensionsKt.toJsonObjectList(this, destination)
internal fun JsonArray.toLongList(destination: MutableList<Long>): List<Long> =
    JsonArrayExtensionsKt.toLongList(this, destination)
internal fun JsonArray.toIntList(destination: MutableList<Int>): List<Int> =
    JsonArrayExtensionsKt.toIntList(this, destination)
/**
 * The receiver is Collection<*>, so a collection of any element type compiles here. How each
 * element becomes JSON is left to the static.
 */
internal fun Collection<*>.toJsonArray(): JsonArray = JsonArrayExtensionsKt.toJsonArray(this)
