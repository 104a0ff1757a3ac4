/*
 * Builds the cache key string for a GraphQL response field. A field with no arguments is keyed by
 * its bare name; otherwise the key is the name followed by its arguments, written as lenient JSON
 * inside parentheses. Before writing, resolveValue walks the arguments recursively: it swaps
 * variable references for the operation's values through resolveVariable, sorts map entries by key
 * and resolves list items one by one. Because of the sorting, the same arguments given in a
 * different order produce the same key.
 */
package app

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.json.JsonWriter
import com.apollographql.apollo.api.internal.json.Utils
import com.apollographql.apollo.cache.normalized.internal.CacheKeyBuilder
import com.apollographql.apollo.cache.normalized.internal.SortedInputFieldMapWriter
import okio.Buffer
import java.io.IOException

public class FieldCacheKeyBuilder : CacheKeyBuilder {
  public override fun build(field: ResponseField, variables: Operation.Variables): String {
    // With no arguments the key is only the field name, for example "hero".
    if (field.arguments.isEmpty()) return field.fieldName

    val resolvedArguments: Any? = resolveValue(field.arguments, variables)

    try {
      val stringWriter: Buffer = Buffer()
      val jsonWriter: JsonWriter = JsonWriter.of(stringWriter)
      jsonWriter.isLenient = true
      Utils.writeToJson(resolvedArguments, jsonWriter)
      jsonWriter.close()

      // For example, field "hero" whose argument episode resolves to "JEDI" yields
      // hero({"episode":"JEDI"}).
      return StringBuilder().append(field.fieldName).append('(').append(stringWriter.readUtf8()).append(')').toString()
    } catch (e: IOException) {
      // Write failures are rethrown as an unchecked RuntimeException, so callers never receive a
      // partial key.
      throw RuntimeException(e)
    }
  }

  private fun resolveValue(value: Any?, variables: Operation.Variables): Any? {
    return when (value) {
      null -> null

      is Map<*, *> -> {
        val map: Map<String, Any?> = value as Map<String, Any?>
        // A map that marks a variable reference is replaced by that variable's value and is not
        // walked further.
        if (ResponseField.isArgumentValueVariableType(map)) {
          resolveVariable(map, variables)
        } else {
          // Resolves the nested values and orders the entries by name
          map.mapValues { resolveValue(it.value, variables) }.toList().sortedBy { it.first }.toMap()
        }
      }

      is List<*> -> value.map { resolveValue(it, variables) }

      else -> value
    }
  }

  private fun resolveVariable(map: Map<String, Any?>, variables: Operation.Variables): Any? {
    val variableName: Any? = map.get("variableName")
    // A variable missing from valueMap resolves to null, which is then written as JSON null.
    val variableValue = variables.valueMap().get(variableName)
    // InputType values are marshalled into a plain map so they can be written like any other
    // argument value.
    if (variableValue is InputType) {
      val mediaSourceFactory: SortedInputFieldMapWriter = SortedInputFieldMapWriter()
      variableValue.marshaller().marshal(mediaSourceFactory)
      return mediaSourceFactory.map()
    }
    return variableValue
  }
}
