/*
 * Converts values between React Native bridge containers, plain Kotlin maps and lists, and Android
 * Bundles, and also holds a debug-only hook that calls a static method found by reflection. The
 * readers walk a ReadableMap by key, ask getType for each entry to pick a getter, and recurse for
 * nested maps and arrays. The writers switch on each value's runtime type and recurse through
 * paired helpers: hashMapToWritableMap with arrayListToReadableArray, the Stringified pair, and
 * objectMapToWritableMap with listToReadableArray. The pairs differ in what they do with values of
 * types they don't list: some drop them, others write their toString() text. No state is shared,
 * and each call builds fresh containers.
 */
package o

import android.content.Context
import android.os.Bundle
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Does nothing unless isDebug is true. Otherwise it looks up a class by name and calls its
 * initializeFlipper(Context, ReactInstanceManager) with a null receiver, so that method must be
 * static. A missing class or method, an access failure, or an exception thrown inside the call is
 * printed and swallowed, so startup goes on.
 */
fun ReactNativeHost.initFlipper(
  context: Context,
  isDebug: Boolean,
) {
  if (isDebug) {
    try {
      val clazz = Class.forName("com.garmeza.react.ReactNativeFlipper")
      val method = clazz.getMethod("initializeFlipper", Context::class.java, ReactInstanceManager::class.java)
      method.invoke(null, context, reactInstanceManager)
    } catch (e: ClassNotFoundException) {
      e.printStackTrace()
    } catch (e: NoSuchMethodException) {
      e.printStackTrace()
    } catch (e: IllegalAccessException) {
      e.printStackTrace()
    } catch (e: InvocationTargetException) {
      e.printStackTrace()
    }
  }
}

/**
 * Values of unlisted types, such as Long, Float or null, are dropped and their key is never
 * written. Because Int is matched before Double, the pair "n" to 3 is written with putInt.
 */
fun <V> writableMapOf(vararg pairs: Pair<String, V>): WritableNativeMap {
  return WritableNativeMap().apply {
    pairs.forEach { (key, value) ->
      when (value) {
        is Int -> putInt(key, value)
        is String -> putString(key, value)
        is Boolean -> putBoolean(key, value)
        is Double -> putDouble(key, value)
        is ReadableArray -> putArray(key, value)
        is ReadableMap -> putMap(key, value)
        else -> {
          // skip
        }
      }
    }
  }
}

/**
 * Unlisted elements are dropped, so later elements move forward: writableArrayOf(1, 2L, "a") gives
 * [1, "a"].
 */
fun <T> writableArrayOf(vararg values: T): WritableNativeArray {
  return WritableNativeArray().apply {
    values.forEach { value ->
      when (value) {
        is Int -> pushInt(value)
        is Double -> pushDouble(value)
        is String -> pushString(value)
        is Boolean -> pushBoolean(value)
        is ReadableArray -> pushArray(value)
        is ReadableMap -> pushMap(value)
        else -> {
          // skip
        }
      }
    }
  }
}

/**
 * Only top-level null values are removed. Nested maps from readableMapToHashMap keep their null
 * entries.
 */
fun readableMapToMap(value: ReadableMap?): Map<String, Serializable> {
  return readableMapToHashMap(value).filterNotNullValues()
}

fun emptyWritableArray() = WritableNativeArray()

/**
 * Returns an empty map for null input. Each value is read with the getter that matches
 * value.getType(key), and nested maps and arrays are converted by recursion.
 */
fun readableMapToHashMap(value: ReadableMap?): HashMap<String, Serializable?> {
  if (value == null) {
    return HashMap()
  }

  val map = HashMap<String, Serializable?>()

  val readerIterator = value.entryIterator
  while (readerIterator.hasNext()) {
    val reader = readerIterator.next()
    val key = reader.key
    val entry = reader.value
    val type = value.getType(key)
    when (type) {
      ReadableType.Null -> map.put(key, null)
      ReadableType.Boolean -> map.put(key, value.getBoolean(key))
      // The raw entry from the iterator decides between Int and Double. If it can't be cast to
      // Double, isDecimal stays false and getInt is used. For example, 2.0 has ceil == floor and
      // is stored as Int 2, while 2.5 stays Double 2.5.
      ReadableType.Number -> {
        var isDecimal = false
        try {
          val decimal = entry as Double
          isDecimal = !(ceil(decimal) == floor(decimal))
        } catch (e: ClassCastException) {
        }
        map.put(key, if (isDecimal) value.getDouble(key) else value.getInt(key))
      }

      ReadableType.String -> map.put(key, value.getString(key))
      // Nested maps are not passed through filterNotNullValues, so their null values survive.
      ReadableType.Map -> map.put(key, readableMapToHashMap(value.getMap(key)))
      ReadableType.Array -> map.put(key, readableArrayToList(value.getArray(key)))
    }
  }

  return map
}

/**
 * Returns an empty list for null or empty input. Otherwise the type of element 0 picks the getter
 * for every element, so the array is expected to hold a single type.
 */
fun readableArrayToList(value: ReadableArray?): ArrayList<out Serializable> {
  if (value == null) {
    return ArrayList()
  }

  if (value.size() == 0) {
    return ArrayList()
  }

  return when (value.getType(0)) {
    // An array whose first element is null becomes an empty list, whatever the later elements are.
    ReadableType.Null -> ArrayList()
    ReadableType.Boolean ->
      ArrayList<Serializable>(value.size()).apply {
        for (i in 0 until value.size()) {
          add(value.getBoolean(i))
        }
      }

    ReadableType.Number ->
      ArrayList<Serializable>(value.size()).apply {
        for (i in 0 until value.size()) {
          // As in readableMapToHashMap, a number with no fractional part is stored as Int, while 3.5
          // stays Double.
          add(value.getDouble(i).let { if (ceil(it) == floor(it)) it.toInt() else it })
        }
      }

    ReadableType.String ->
      ArrayList<Serializable>(value.size()).apply {
        for (i in 0 until value.size()) {
          // A null string is stored as "".
          add(value.getString(i) ?: "")
        }
      }

    ReadableType.Map ->
      ArrayList<HashMap<String, Any?>>(value.size()).apply {
        for (i in 0 until value.size()) {
          // Nested maps go through toHashMap rather than readableMapToHashMap, so the Int/Double
          // split used there does not apply to their numbers.
          add(value.getMap(i)?.toHashMap() ?: HashMap())
        }
      }

    ReadableType.Array ->
      ArrayList<Serializable>(value.size()).apply {
        for (i in 0 until value.size()) {
          // Null nested arrays are skipped, which makes the result shorter than the source.
          value.getArray(i)?.let { add(readableArrayToList(it)) }
        }
      }
  }
}

/**
 * A Long is narrowed with toInt(), keeping only the low 32 bits: 4294967297L becomes 1. Nested
 * values must really be ArrayList<Serializable> or HashMap<String, Serializable>, because the
 * casts are unchecked. Values of unlisted types are skipped.
 */
fun hashMapToWritableMap(value: HashMap<String, Serializable>?): WritableNativeMap {
  if (value == null) {
    return WritableNativeMap()
  }

  val map = WritableNativeMap()

  value.entries.forEach {
    val key = it.key
    when (val entry = it.value) {
      is String -> map.putString(key, entry)
      is Int -> map.putInt(key, entry)
      is Long -> map.putInt(key, entry.toInt())
      is Float -> map.putDouble(key, entry.toDouble())
      is Double -> map.putDouble(key, entry)
      is Boolean -> map.putBoolean(key, entry)
      is ArrayList<*> -> map.putArray(key, arrayListToReadableArray(entry as ArrayList<Serializable>))
      is HashMap<*, *> -> map.putMap(key, hashMapToWritableMap(entry as HashMap<String, Serializable>))
      else -> {
        // skip
      }
    }
  }

  return map
}

/**
 * Unlike hashMapToWritableMap, this has no Long branch. A Long therefore falls to else and is
 * stored as text, so 5L becomes "5". Any other unlisted type is stored the same way.
 */
fun hashMapToWritableMapStringified(value: HashMap<String, Serializable>?): WritableNativeMap {
  if (value == null) {
    return WritableNativeMap()
  }

  val map = WritableNativeMap()

  value.entries.forEach {
    val key = it.key
    when (val entry: Serializable? = it.value) {
      is String -> map.putString(key, entry)
      is Int -> map.putInt(key, entry)
      is Float -> map.putDouble(key, entry.toDouble())
      is Double -> map.putDouble(key, entry)
      is Boolean -> map.putBoolean(key, entry)
      is ArrayList<*> -> map.putArray(key, arrayListToReadableArrayStringified(entry as ArrayList<Serializable>))
      is HashMap<*, *> -> map.putMap(key, hashMapToWritableMapStringified(entry as HashMap<String, Serializable>))
      else -> map.putString(key, entry.toString())
    }
  }

  return map
}

/**
 * Mirrors hashMapToWritableMapStringified for lists. Unlisted elements, Long included, are pushed
 * as their string form instead of being dropped.
 */
fun arrayListToReadableArrayStringified(values: ArrayList<Serializable>?): ReadableArray {
  if (values == null) {
    return WritableNativeArray()
  }

  val array = WritableNativeArray()

  values.forEach { value ->
    when (value) {
      is String -> array.pushString(value)
      is Int -> array.pushInt(value)
      is Float -> array.pushDouble(value.toDouble())
      is Double -> array.pushDouble(value)
      is Boolean -> array.pushBoolean(value)
      is ArrayList<*> -> array.pushArray(arrayListToReadableArrayStringified(value as ArrayList<Serializable>))
      is HashMap<*, *> -> array.pushMap(hashMapToWritableMapStringified(value as HashMap<String, Serializable>))
      else -> array.pushString("$value")
    }
  }

  return array
}

/**
 * List counterpart of hashMapToWritableMap, with the same Long truncation. Unlisted elements are
 * skipped, which shifts the indices of the ones after them.
 */
fun arrayListToReadableArray(values: ArrayList<Serializable>?): ReadableArray {
  if (values == null) {
    return WritableNativeArray()
  }

  val array = WritableNativeArray()

  values.forEach { value ->
    when (value) {
      is String -> array.pushString(value)
      is Int -> array.pushInt(value)
      is Long -> array.pushInt(value.toInt())
      is Float -> array.pushDouble(value.toDouble())
      is Double -> array.pushDouble(value)
      is Boolean -> array.pushBoolean(value)
      is ArrayList<*> -> array.pushArray(arrayListToReadableArray(value as ArrayList<Serializable>))
      is HashMap<*, *> -> array.pushMap(hashMapToWritableMap(value as HashMap<String, Serializable>))
      else -> {
        // skip
      }
    }
  }

  return array
}

/**
 * Copies the entries with non-null values into a new HashMap and leaves the receiver unchanged. A
 * null receiver gives an empty map.
 */
fun <K, V> Map<K, V?>?.filterNotNullValues(): HashMap<K, V> {
  if (this == null) {
    return HashMap()
  }

  val map = HashMap<K, V>()

  this.entries.forEach {
    val key = it.key
    when (val entry = it.value) {
      null -> {
        // skip
      }

      else -> {
        map[key] = entry
      }
    }
  }

  return map
}

/**
 * Nested values may be any Map, but lists are only matched as ArrayList, so other List types are
 * skipped. Nested lists go through arrayListToReadableArray, which truncates Longs.
 */
fun mapToWritableMap(value: Map<String, Any?>?): WritableNativeMap {
  if (value == null) {
    return WritableNativeMap()
  }

  val map = WritableNativeMap()

  value.entries.forEach {
    val key = it.key
    when (val entry = it.value) {
      is String -> map.putString(key, entry)
      is Int -> map.putInt(key, entry)
      is Long -> map.putInt(key, entry.toInt())
      is Float -> map.putDouble(key, entry.toDouble())
      is Double -> map.putDouble(key, entry)
      is Boolean -> map.putBoolean(key, entry)
      is ArrayList<*> -> map.putArray(key, arrayListToReadableArray(entry as ArrayList<Serializable>))
      is Map<*, *> -> map.putMap(key, mapToWritableMap(entry as Map<String, Any?>))
      else -> {
        // skip
      }
    }
  }

  return map
}

/**
 * A nested HashMap becomes a child Bundle. Every other value is stored with putSerializable, so it
 * must be Serializable or null, or the cast throws ClassCastException.
 */
fun mapToBundle(value: Map<String, Any?>?): Bundle {
  if (value == null) {
    return Bundle()
  }

  val bundle = Bundle()

  value.entries.forEach {
    val key = it.key
    when (val entry = it.value) {
      is HashMap<*, *> -> bundle.putBundle(key, mapToBundle(entry as Map<String, Any?>))
      is ArrayList<*> -> if (entry.isNotEmpty() && entry[0] is HashMap<*, *>) {
        val list = mapListToBundleList(entry)
        bundle.putSerializable(key, list as Serializable)
      } else {
        bundle.putSerializable(key, entry as Serializable)
      }
      else -> bundle.putSerializable(key, entry as Serializable?)
    }
  }

  return bundle
}

/**
 * Builds a new list in which each HashMap is replaced by a Bundle and each nested list is
 * converted by the same first-element rule. Other elements are copied unchanged. The result is an
 * ArrayList, so mapToBundle can store it with putSerializable.
 */
private fun mapListToBundleList(
  value: ArrayList<*>,
): ArrayList<*> {
  val list = ArrayList<Any?>()

  value.forEach {
    when (it) {
      is HashMap<*, *> -> list.add(mapToBundle(it as Map<String, Any?>))
      is ArrayList<*> -> if (it.isNotEmpty() && it[0] is HashMap<*, *>) {
        list.add(mapListToBundleList(it))
      } else {
        list.add(it)
      }
      else -> list.add(it)
    }
  }

  return list
}

/**
 * Here a Long is widened to Double rather than truncated, so 4294967297L is stored as
 * 4.294967297E9. Primitive arrays and Object arrays are wrapped as lists for listToReadableArray.
 * Everything unlisted, including a null value, goes through Any?.toString(), so null is stored as
 * the string "null".
 */
fun objectMapToWritableMap(value: HashMap<String, Any?>?): WritableNativeMap {
  if (value == null) {
    return WritableNativeMap()
  }

  val map = WritableNativeMap()

  value.entries.forEach {
    val key = it.key
    when (val entry = it.value) {
      is String -> map.putString(key, entry)
      is Int -> map.putInt(key, entry)
      is Float -> map.putDouble(key, entry.toDouble())
      is Double -> map.putDouble(key, entry)
      is Long -> map.putDouble(key, entry.toDouble())
      is Boolean -> map.putBoolean(key, entry)
      is DoubleArray -> map.putArray(key, listToReadableArray(entry.asList()))
      is List<*> -> map.putArray(key, listToReadableArray(entry))
      is Array<*> -> map.putArray(key, listToReadableArray(entry.map { element -> element }))
      is HashMap<*, *> -> map.putMap(key, objectMapToWritableMap(entry as HashMap<String, Any?>))
      is ByteArray -> map.putArray(key, listToReadableArray(entry.asList()))
      is IntArray -> map.putArray(key, listToReadableArray(entry.asList()))
      is ShortArray -> map.putArray(key, listToReadableArray(entry.asList()))
      is LongArray -> map.putArray(key, listToReadableArray(entry.asList()))
      is FloatArray -> map.putArray(key, listToReadableArray(entry.asList()))
      else -> map.putString(key, entry.toString())
    }
  }

  return map
}

/**
 * Byte and Short are widened to Int, and Long becomes Double, matching objectMapToWritableMap. A
 * HashMap element goes back through objectMapToWritableMap. A null element, or any other unlisted
 * type, is pushed as its toString() text.
 */
fun listToReadableArray(values: List<Any?>?): ReadableArray {
  if (values == null) {
    return WritableNativeArray()
  }

  val array = WritableNativeArray()

  values.forEach { value ->
    when (value) {
      is String -> array.pushString(value)
      is Byte -> array.pushInt(value.toInt())
      is Short -> array.pushInt(value.toInt())
      is Int -> array.pushInt(value)
      is Float -> array.pushDouble(value.toDouble())
      is Double -> array.pushDouble(value)
      is Long -> array.pushDouble(value.toDouble())
      is Boolean -> array.pushBoolean(value)
      is DoubleArray -> array.pushArray(listToReadableArray((value.asList())))
      is List<*> -> array.pushArray(listToReadableArray(value))
      is HashMap<*, *> -> array.pushMap(objectMapToWritableMap(value as HashMap<String, Any?>))
      else -> array.pushString(value.toString())
    }
  }

  return array
}
