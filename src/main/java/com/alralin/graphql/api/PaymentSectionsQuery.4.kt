package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Operation

class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {

  companion object

  data class Data(
    val paymentSections: List<PaymentSection>?
  ) : Operation.Data {
    /**
     * A null paymentSections list is written as a null field; each section is written through its
     * own marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], paymentSections) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      // paymentFlow and version are sent as fixed values, the other arguments come from query variables
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("paymentSections", "paymentSections", mapOf(
          "merchantKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "accountKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "customerId" to mapOf(
            "kind" to "Variable",
            "variableName" to "customerId"
          ),
          "checksum" to mapOf(
            "kind" to "Variable",
            "variableName" to "checksum"
          ),
          "base64Request" to mapOf(
            "kind" to "Variable",
            "variableName" to "base64Request"
          ),
          "paymentFlow" to "normal",
          "version" to "V2"
        ), true, null)
      )

      /**
       * A missing list becomes null, but a null item inside the list throws a NullPointerException
       * through the !!, so the list never holds nulls.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        paymentSections = reader.readList(RESPONSE_FIELDS[0]) { itemReader ->
          itemReader.readObject<PaymentSection> { PaymentSection(it) }
        }?.map { it!! }
      )
    }
  }

  /**
   * The year and month of an expiry are kept as strings, exactly as the response sends them.
   */
  data class Expiry(
    val __typename: String,
    val year: String,
    val month: String,
    val isExpired: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], year)
      writer.writeString(RESPONSE_FIELDS[2], month)
      writer.writeBoolean(RESPONSE_FIELDS[3], isExpired)
    }

    companion object {
      /**
       * The order of this array is part of the contract: marshaller and invoke address the fields
       * by index, so moving one entry means updating every index.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("year", "year", null, false, null),
        ResponseField.forString("month", "month", null, false, null),
        ResponseField.forBoolean("isExpired", "isExpired", null, false, null)
      )

      /**
       * Every field is declared non-null, so a missing value fails here with a
       * NullPointerException rather than producing a partial Expiry.
       */
      operator fun invoke(reader: ResponseReader): Expiry = Expiry(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        year = reader.readString(RESPONSE_FIELDS[1])!!,
        month = reader.readString(RESPONSE_FIELDS[2])!!,
        isExpired = reader.readBoolean(RESPONSE_FIELDS[3])!!
      )
    }
  }

  data class Health(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon1?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
      writer.writeString(RESPONSE_FIELDS[2], message)
      // A null icon is written as a null object instead of calling a marshaller.
      val icon1 = icon
      writer.writeObject(RESPONSE_FIELDS[3], icon1?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], textColor)
      writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
    }

    companion object {
      /**
       * Only disablePayment and icon are nullable; indices 1 and 3 must keep pointing at them.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )

      /**
       * disablePayment and icon are read without !! and may be null; all other fields must be
       * present or reading throws.
       */
      operator fun invoke(reader: ResponseReader): Health = Health(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        disablePayment = reader.readBoolean(RESPONSE_FIELDS[1]),
        message = reader.readString(RESPONSE_FIELDS[2])!!,
        icon = reader.readObject<Icon1>(RESPONSE_FIELDS[3]) { iconReader -> Icon1(iconReader) },
        textColor = reader.readString(RESPONSE_FIELDS[4])!!,
        backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
      )
    }
  }
}
