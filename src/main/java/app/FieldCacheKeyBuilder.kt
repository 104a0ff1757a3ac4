package app

import com.apollographql.apollo.api.ResponseField
import okio.Buffer
import java.io.IOException

public class FieldCacheKeyBuilder : FieldKeyBuilder {
  public override fun buildKey(field: ResponseField, variables: GraphqlOperation.Variables): String {
    // Fields without arguments are keyed by the bare field value, with no parentheses.
    if (field.arguments.isEmpty()) return field.valueOf()

    val resolvedArguments: Any? = resolveValue(field.arguments, variables)

    try {
      val stringWriter: Buffer = Buffer()
      val jsonWriter: JsonStreamWriter = JsonStreamWriter.create(stringWriter)
      jsonWriter.setLenient(true)
      JsonValues.write(resolvedArguments, jsonWriter)
      jsonWriter.close()

      // Key format is value(json), e.g. user({"id":"7"}) for one argument id resolved to "7".
      return StringBuilder().append(field.valueOf()).append('(').append(stringWriter.readUtf8()).append(')').toString()
    } catch (e: IOException) {
      // IO failures become unchecked, so buildKey declares no checked exception.
      throw RuntimeException(e)
    }
  }

  private fun resolveValue(value: Any?, variables: GraphqlOperation.Variables): Any? {
    return when (value) {
      null -> null

      is Map<*, *> -> {
        val map: Map<String, Any?> = value as Map<String, Any?>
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

  private fun resolveVariable(map: Map<String, Any?>, variables: GraphqlOperation.Variables): Any? {
    val variableName: Any? = map.get("variableName")
    // An absent variable resolves to null and is written as JSON null in the key.
    val variableValue = variables.valueMap().get(variableName)
    // Input objects are marshalled into a map so their fields, rather than the object itself, are
    // serialized into the key.
    if (variableValue is MarshallableInput) {
      val mediaSourceFactory: SortedFieldMapWriter = SortedFieldMapWriter()
      variableValue.marshaller().marshal(mediaSourceFactory)
      return mediaSourceFactory.toMap()
    }
    return variableValue
  }
}
