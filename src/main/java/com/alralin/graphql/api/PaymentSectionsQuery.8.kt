package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.PaymentInstrumentTypes
import com.alralin.graphql.type.ViewType
import o.Callback
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "RemoveExplicitTypeArguments", "PrivatePropertyName", "unused")
class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Callback.Variables> {
  data class PaymentType(
    val __typename: String,
    val type: PaymentInstrumentTypes,
    val displayName: String,
    val description: String?,
    val icon: Icon,
    val isAvailable: Boolean,
    val errorMessage: String?,
    val promotionText: String?,
    val options: List<Option>?,
    val actions: List<Action>?,
    val health: Health3?,
    val viewType: ViewType?,
    val numberOfOptionsToDisplay: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written back as its rawValue, so marshalling after invoke yields the string
      // safeValueOf produced, which can differ from what the server sent.
      writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], displayName)
      writer.writeString(RESPONSE_FIELDS[3], description)
      writer.writeObject(RESPONSE_FIELDS[4], icon.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[5], isAvailable)
      writer.writeString(RESPONSE_FIELDS[6], errorMessage)
      writer.writeString(RESPONSE_FIELDS[7], promotionText)
      // The value?.forEach guard lets a null list be written as null; an empty list writes no
      // items.
      writer.writeList(RESPONSE_FIELDS[8], options) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[9], actions) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      // A null health writes a null object for an optional field; health and viewType are the only
      // nested values here guarded with ?.
      writer.writeObject(RESPONSE_FIELDS[10], health?.marshaller())
      writer.writeString(RESPONSE_FIELDS[11], viewType?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[12], numberOfOptionsToDisplay)
    }

    companion object {
      /**
       * Order is load-bearing: marshaller and invoke address fields by index, so inserting or
       * reordering an entry here shifts every RESPONSE_FIELDS[n] below. The fourth argument marks
       * the field optional; it matches which properties are nullable and which reads are not
       * forced with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.`ag$a`("__typename", "__typename", null, false, null),
        ResponseField.`CampaignStorageManager$storage$2`("type", "type", null, false, null),
        ResponseField.`ag$a`("displayName", "displayName", null, false, null),
        ResponseField.`ag$a`("description", "description", null, true, null),
        ResponseField.InstrumentAction("icon", "icon", null, false, null),
        ResponseField.valueOf("isAvailable", "isAvailable", null, false, null),
        ResponseField.`ag$a`("errorMessage", "errorMessage", null, true, null),
        ResponseField.`ag$a`("promotionText", "promotionText", null, true, null),
        ResponseField.Instrument("options", "options", null, true, null),
        ResponseField.Instrument("actions", "actions", null, true, null),
        ResponseField.InstrumentAction("health", "health", null, true, null),
        ResponseField.`CampaignStorageManager$storage$2`("viewType", "viewType", null, true, null),
        ResponseField.invoke("numberOfOptionsToDisplay", "numberOfOptionsToDisplay", null,
            true, null)
      )

      operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.PaymentType {
        // Each !! turns a missing required field into a NullPointerException, which aborts reading
        // the enclosing object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The raw string must be present, but mapping it goes through safeValueOf, so a value this
        // build does not know becomes whatever safeValueOf returns rather than a parse failure.
        val type = reader.readString(RESPONSE_FIELDS[1])!!.let {
          PaymentInstrumentTypes.safeValueOf(it)
        }
        val displayName = reader.readString(RESPONSE_FIELDS[2])!!
        val description = reader.readString(RESPONSE_FIELDS[3])
        // Icon is required, so a missing icon object fails here even though its own fields are
        // read by Icon(reader).
        val icon = reader.readObject<PaymentSectionsQuery.Icon>(RESPONSE_FIELDS[4]) { reader ->
          Icon(reader)
        }!!
        val isAvailable = reader.readBoolean(RESPONSE_FIELDS[5])!!
        val errorMessage = reader.readString(RESPONSE_FIELDS[6])
        val promotionText = reader.readString(RESPONSE_FIELDS[7])
        // A null list stays null, but any null element inside a present list throws on it!!, so
        // one bad option fails the whole PaymentType.
        val options = reader.readList<PaymentSectionsQuery.Option>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject<PaymentSectionsQuery.Option> { reader ->
            Option(reader)
          }
        }?.map { it!! }
        val actions = reader.readList<PaymentSectionsQuery.Action>(RESPONSE_FIELDS[9]) { reader ->
          reader.readObject<PaymentSectionsQuery.Action> { reader ->
            Action(reader)
          }
        }?.map { it!! }
        val health = reader.readObject<PaymentSectionsQuery.Health3>(RESPONSE_FIELDS[10]) { reader
            ->
          Health3(reader)
        }
        // Unlike type, viewType may be absent; only a present string is mapped, so null stays
        // null.
        val viewType = reader.readString(RESPONSE_FIELDS[11])?.let { ViewType.safeValueOf(it) }
        val numberOfOptionsToDisplay = reader.readInt(RESPONSE_FIELDS[12])
        return PaymentType(
          __typename = __typename,
          type = type,
          displayName = displayName,
          description = description,
          icon = icon,
          isAvailable = isAvailable,
          errorMessage = errorMessage,
          promotionText = promotionText,
          options = options,
          actions = actions,
          health = health,
          viewType = viewType,
          numberOfOptionsToDisplay = numberOfOptionsToDisplay
        )
      }
    }
  }

  data class Type(
    val __typename: String,
    val name: String,
    val pattern: String,
    val validLength: List<Int>,
    val cvvLength: List<Int>,
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], pattern)
      writer.writeList(RESPONSE_FIELDS[3], validLength) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeInt(value)
        }
      }
      writer.writeList(RESPONSE_FIELDS[4], cvvLength) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeInt(value)
        }
      }
      writer.writeList(RESPONSE_FIELDS[5], artwork) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.`ag$a`("__typename", "__typename", null, false, null),
        ResponseField.`ag$a`("name", "name", null, false, null),
        ResponseField.`ag$a`("pattern", "pattern", null, false, null),
        ResponseField.Instrument("validLength", "validLength", null, false, null),
        ResponseField.Instrument("cvvLength", "cvvLength", null, false, null),
        ResponseField.Instrument("artwork", "artwork", null, false, null)
      )

      /**
       * Reads follow the same index order as RESPONSE_FIELDS; the three strings must all be
       * present.
       */
      operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Type {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val pattern = reader.readString(RESPONSE_FIELDS[2])!!
        // Both the list and every entry are required: a null list or a null length throws, and an
        // empty list is kept as empty.
        val validLength = reader.readList<Int>(RESPONSE_FIELDS[3]) { reader ->
          reader.readInt()
        }!!.map { it!! }
        val cvvLength = reader.readList<Int>(RESPONSE_FIELDS[4]) { reader ->
          reader.readInt()
        }!!.map { it!! }
        // Artwork is also non-null throughout, unlike options and actions on PaymentType, so any
        // missing artwork entry fails the whole Type.
        val artwork = reader.readList<PaymentSectionsQuery.Artwork>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<PaymentSectionsQuery.Artwork> { reader ->
            Artwork(reader)
          }
        }!!.map { it!! }
        return Type(
          __typename = __typename,
          name = name,
          pattern = pattern,
          validLength = validLength,
          cvvLength = cvvLength,
          artwork = artwork
        )
      }
    }
  }
}
