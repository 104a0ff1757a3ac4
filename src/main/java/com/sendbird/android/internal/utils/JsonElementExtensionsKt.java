/*
 * Safe accessors for Gson elements, used throughout the package to read typed values without
 * throwing. Each toXOrNull method calls the matching Gson getter inside a try block. On any
 * exception it logs an "Expected [type] value" line through Logger.dev and returns null. The
 * KClass built at the start of each method serves only that log message. toJson and toRequestBody
 * serialize an element with the shared GsonHolder Gson, and the request body is typed with the
 * package's JSON media type.
 */
package com.sendbird.android.internal.utils;

import com.sendbird.android.internal.GsonHolder;
import com.sendbird.android.internal.log.Logger;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class JsonElementExtensionsKt {
    /**
     * String primitives holding a number, such as "12.50", are parsed too; a non-numeric string,
     * an object or JSON null makes Gson throw, and null is returned.
     */
    public static final BigDecimal toBigDecimalOrNull(JsonElement jsonElement) {
        Object value;
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        KClass kClass = Reflection.getOrCreateKotlinClass(BigDecimal.class);
        try {
            value = jsonElement.getAsBigDecimal();
        } catch (Exception unused) {
            Logger.dev("Expected [" + kClass + "] value in " + jsonElement + '.', new Object[0]);
            value = null;
        }
        return (BigDecimal) value;
    }

    public static final Boolean toBooleanOrNull(JsonElement jsonElement) {
        Object value;
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        // Boolean.TYPE resolves to Kotlin's Boolean class, so the log reads kotlin.Boolean. Gson
        // turns non-boolean primitives into false by string parsing instead of failing.
        KClass kClass = Reflection.getOrCreateKotlinClass(Boolean.TYPE);
        try {
            value = Boolean.valueOf(jsonElement.getAsBoolean());
        } catch (Exception unused) {
            Logger.dev("Expected [" + kClass + "] value in " + jsonElement + '.', new Object[0]);
            value = null;
        }
        return (Boolean) value;
    }

    public static final Byte toByteOrNull(JsonElement jsonElement) {
        Object value;
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        KClass kClass = Reflection.getOrCreateKotlinClass(Byte.TYPE);
        try {
            // For numeric primitives Gson narrows without a range check, so 300 becomes 44 (300 -
            // 256), while the string "300" fails Byte.parseByte and yields null.
            value = Byte.valueOf(jsonElement.getAsByte());
        } catch (Exception unused) {
            Logger.dev("Expected [" + kClass + "] value in " + jsonElement + '.', new Object[0]);
            value = null;
        }
        return (Byte) value;
    }

    public static final Character toCharOrNull(JsonElement jsonElement) {
        Object value;
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        KClass kClass = Reflection.getOrCreateKotlinClass(Character.TYPE);
        try {
            // Only primitives can succeed; objects, arrays and JSON null cause an exception and a
            // null result.
            value = Character.valueOf(jsonElement.getAsCharacter());
        } catch (Exception unused) {
            Logger.dev("Expected [" + kClass + "] value in " + jsonElement + '.', new Object[0]);
            value = null;
        }
        return (Character) value;
    }

    public static final Double toDoubleOrNull(JsonElement jsonElement) {
        Object value;
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        KClass kClass = Reflection.getOrCreateKotlinClass(Double.TYPE);
        try {
            // Numeric strings such as "2.5" also convert; anything Gson cannot read as a number
            // returns null after logging.
            value = Double.valueOf(jsonElement.getAsDouble());
        } catch (Exception unused) {
            Logger.dev("Expected [" + kClass + "] value in " + jsonElement + '.', new Object[0]);
            value = null;
        }
        return (Double) value;
    }

    public static final Float toFloatOrNull(JsonElement jsonElement) {
        Object value;
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        KClass kClass = Reflection.getOrCreateKotlinClass(Float.TYPE);
        try {
            value = Float.valueOf(jsonElement.getAsFloat());
        } catch (Exception unused) {
            Logger.dev("Expected [" + kClass + "] value in " + jsonElement + '.', new Object[0]);
            value = null;
        }
        return (Float) value;
    }

    public static final Integer toIntOrNull(JsonElement jsonElement) {
        Object value;
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        KClass kClass = Reflection.getOrCreateKotlinClass(Integer.TYPE);
        try {
            // Numeric primitives are narrowed by Gson, so fractions are truncated; a string
            // primitive must parse as a whole int or the result is null.
            value = Integer.valueOf(jsonElement.getAsInt());
        } catch (Exception unused) {
            Logger.dev("Expected [" + kClass + "] value in " + jsonElement + '.', new Object[0]);
            value = null;
        }
        return (Integer) value;
    }

    /**
     * Returns the caller's default instance itself, not a copy, whenever the element is not a JSON
     * object, and a mismatch is still logged by toJsonObjectOrNull.
     */
    public static final JsonObject toJsonObjectOrDefault(JsonElement jsonElement, JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        Intrinsics.checkNotNullParameter(jsonObject, "default");
        JsonObject jsonObjectOrNull = toJsonObjectOrNull(jsonElement);
        return jsonObjectOrNull == null ? jsonObject : jsonObjectOrNull;
    }

    public static final Long toLongOrNull(JsonElement jsonElement) {
        Object value;
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        KClass kClass = Reflection.getOrCreateKotlinClass(Long.TYPE);
        try {
            // Same narrowing rules as the int reader, applied with the wider long range.
            value = Long.valueOf(jsonElement.getAsLong());
        } catch (Exception unused) {
            Logger.dev("Expected [" + kClass + "] value in " + jsonElement + '.', new Object[0]);
            value = null;
        }
        return (Long) value;
    }

    /**
     * Generic form of the try, log and return null pattern that the typed readers spell out
     * inline; it takes the conversion as a function and returns null for any exception it throws.
     */
    private static final <T> T safeCast(JsonElement jsonElement, KClass<?> kClass, Function1<? super JsonElement, ? extends T> function1) {
        try {
            return function1.invoke(jsonElement);
        } catch (Exception unused) {
            Logger.dev("Expected [" + kClass + "] value in " + jsonElement + '.', new Object[0]);
            return null;
        }
    }

    public static final Short toShortOrNull(JsonElement jsonElement) {
        Object value;
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        KClass kClass = Reflection.getOrCreateKotlinClass(Short.TYPE);
        try {
            // A numeric primitive outside the short range is narrowed rather than rejected, and a
            // string primitive must parse as a short.
            value = Short.valueOf(jsonElement.getAsShort());
        } catch (Exception unused) {
            Logger.dev("Expected [" + kClass + "] value in " + jsonElement + '.', new Object[0]);
            value = null;
        }
        return (Short) value;
    }

    /**
     * Logs the element at dev level and then serializes it with the shared Gson, so the body text
     * matches what toJson returns for the same element.
     */
    public static final RequestBody toRequestBody(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        Logger.dev("Request body: " + jsonElement, new Object[0]);
        RequestBody.Companion companion = RequestBody.Companion;
        MediaType mimeJson = ConstantsKt.getMIME_JSON();
        String json = GsonHolder.INSTANCE.getGson().toJson(jsonElement);
        Intrinsics.checkNotNullExpressionValue(json, "GsonHolder.gson.toJson(this)");
        return companion.create(mimeJson, json);
    }

    public static final JsonArray toJsonArrayOrNull(JsonElement jsonElement) {
        Object asJsonArray;
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        KClass kClass = Reflection.getOrCreateKotlinClass(JsonArray.class);
        try {
            // Gson's getAsJsonArray throws for anything that is not an array, which is what routes
            // non-arrays to the null branch.
            asJsonArray = jsonElement.getAsJsonArray();
        } catch (Exception unused) {
            Logger.dev("Expected [" + kClass + "] value in " + jsonElement + '.', new Object[0]);
            asJsonArray = null;
        }
        return (JsonArray) asJsonArray;
    }

    /**
     * Never returns null for a non-null receiver; it hands back the receiver itself, and the
     * reflection result is discarded.
     */
    public static final JsonElement toJsonElementOrNull(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        Reflection.getOrCreateKotlinClass(JsonElement.class);
        return jsonElement;
    }

    public static final JsonNull toJsonNullOrNull(JsonElement jsonElement) {
        Object asJsonNull;
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        KClass kClass = Reflection.getOrCreateKotlinClass(JsonNull.class);
        try {
            // Succeeds only for a JSON null element and then returns a JsonNull object, not Java
            // null; every other element type logs and gives null.
            asJsonNull = jsonElement.getAsJsonNull();
        } catch (Exception unused) {
            Logger.dev("Expected [" + kClass + "] value in " + jsonElement + '.', new Object[0]);
            asJsonNull = null;
        }
        return (JsonNull) asJsonNull;
    }

    public static final JsonObject toJsonObjectOrNull(JsonElement jsonElement) {
        Object asJsonObject;
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        KClass kClass = Reflection.getOrCreateKotlinClass(JsonObject.class);
        try {
            // The returned object is the element itself cast, not a copy, so changes to it show in
            // the enclosing JSON tree.
            asJsonObject = jsonElement.getAsJsonObject();
        } catch (Exception unused) {
            Logger.dev("Expected [" + kClass + "] value in " + jsonElement + '.', new Object[0]);
            asJsonObject = null;
        }
        return (JsonObject) asJsonObject;
    }

    public static final JsonPrimitive toJsonPrimitiveOrNull(JsonElement jsonElement) {
        Object asJsonPrimitive;
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        KClass kClass = Reflection.getOrCreateKotlinClass(JsonPrimitive.class);
        try {
            // Objects, arrays and JSON null fail Gson's getAsJsonPrimitive and give null; strings,
            // numbers and booleans pass.
            asJsonPrimitive = jsonElement.getAsJsonPrimitive();
        } catch (Exception unused) {
            Logger.dev("Expected [" + kClass + "] value in " + jsonElement + '.', new Object[0]);
            asJsonPrimitive = null;
        }
        return (JsonPrimitive) asJsonPrimitive;
    }

    public static final String toJson(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        // Logs the element before serializing, so every call writes the full JSON to the dev log.
        Logger.dev("toJson: " + jsonElement, new Object[0]);
        String json = GsonHolder.INSTANCE.getGson().toJson(jsonElement);
        Intrinsics.checkNotNullExpressionValue(json, "GsonHolder.gson.toJson(this)");
        return json;
    }

    public static final String toStringOrNull(JsonElement jsonElement) {
        Object asString;
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        KClass kClass = Reflection.getOrCreateKotlinClass(String.class);
        try {
            // Numbers and booleans yield their text, for example 5 gives "5"; objects and JSON
            // null throw in Gson and give null.
            asString = jsonElement.getAsString();
        } catch (Exception unused) {
            Logger.dev("Expected [" + kClass + "] value in " + jsonElement + '.', new Object[0]);
            asString = null;
        }
        return (String) asString;
    }

    public static final BigInteger toBigIntegerOrNull(JsonElement jsonElement) {
        Object value;
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        KClass kClass = Reflection.getOrCreateKotlinClass(BigInteger.class);
        try {
            // Requires a value Gson can read as a whole number; a value that is not numeric, or an
            // object or null element, returns null after logging.
            value = jsonElement.getAsBigInteger();
        } catch (Exception unused) {
            Logger.dev("Expected [" + kClass + "] value in " + jsonElement + '.', new Object[0]);
            value = null;
        }
        return (BigInteger) value;
    }
}
