package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BankType
import com.alralin.graphql.type.CardCategory
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// Card and netbanking bank result types, with their field lists, marshalling,
// equality, hashing, and readers.
class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {

  companion object

  data class AsCardDetails(
    val __typename: String,
    val cardNumber: String,
    val category: CardCategory,
    val token: String,
    val expiry: Expiry,
    val issuer: String?,
    val type: Type,
    val nickname: String?,
    val nameOnCard: String?,
    val isAvailable: Boolean?,
    val errorMessage: String?,
    val promotionText: String?,
    val health: Health?
  ) {

    companion object {
      /**
       * Index order here is the contract: the reader and the marshaller both address fields by
       * position, so inserting or reordering an entry shifts every later index and reads or writes
       * the wrong field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cardNumber", "cardNumber", null, false, null),
        ResponseField.forEnum("category", "category", null, false, null),
        ResponseField.forString("token", "token", null, false, null),
        ResponseField.forObject("expiry", "expiry", null, false, null),
        ResponseField.forString("issuer", "issuer", null, true, null),
        ResponseField.forObject("type", "type", null, false, null),
        ResponseField.forString("nickname", "nickname", null, true, null),
        ResponseField.forString("nameOnCard", "nameOnCard", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null),
        ResponseField.forObject("health", "health", null, true, null)
      )

      /**
       * Fields flagged non-optional in RESPONSE_FIELDS are unwrapped with !!, so a missing
       * __typename, cardNumber, category, token, expiry or type throws instead of yielding a
       * partial card; health stays nullable.
       */
      operator fun invoke(reader: ResponseReader): AsCardDetails =
        AsCardDetails(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          CardCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
          reader.readString(RESPONSE_FIELDS[3])!!,
          reader.readObject<Expiry>(RESPONSE_FIELDS[4]) { reader ->
            Expiry.invoke(reader)
          }!!,
          reader.readString(RESPONSE_FIELDS[5]),
          reader.readObject<Type>(RESPONSE_FIELDS[6]) { reader ->
            Type.invoke(reader)
          }!!,
          reader.readString(RESPONSE_FIELDS[7]),
          reader.readString(RESPONSE_FIELDS[8]),
          reader.readBoolean(RESPONSE_FIELDS[9]),
          reader.readString(RESPONSE_FIELDS[10]),
          reader.readString(RESPONSE_FIELDS[11]),
          reader.readObject<Health>(RESPONSE_FIELDS[12]) { reader ->
            Health.invoke(reader)
          }
        )
    }

    /**
     * Writes mirror the reader field for field, so a round trip through reader and marshaller must
     * produce equal data class instances.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cardNumber)
      // The enum is written as its rawValue string, matching the readString plus safeValueOf path
      // used when reading.
      writer.writeString(RESPONSE_FIELDS[2], category.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], token)
      writer.writeObject(RESPONSE_FIELDS[4], expiry.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], issuer)
      writer.writeObject(RESPONSE_FIELDS[6], type.marshaller())
      writer.writeString(RESPONSE_FIELDS[7], nickname)
      writer.writeString(RESPONSE_FIELDS[8], nameOnCard)
      writer.writeBoolean(RESPONSE_FIELDS[9], isAvailable)
      writer.writeString(RESPONSE_FIELDS[10], errorMessage)
      writer.writeString(RESPONSE_FIELDS[11], promotionText)
      // A null health writes a null object rather than skipping the field, keeping every listed
      // field present in the output.
      writer.writeObject(RESPONSE_FIELDS[12], health?.marshaller())
    }
  }

  data class AsNetbankingBanks(
    val __typename: String,
    val name: String,
    val code: String,
    val bankType: BankType,
    val artwork: Artwork1?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?
  ) {

    companion object {
      /**
       * Same positional contract as the card fields: indices 0 to 7 are shared by invoke and
       * marshaller, so both must change together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forEnum("bankType", "bankType", null, false, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null)
      )

      /**
       * Only artwork, errorMessage, isAvailable and promotionText may be absent; any null among
       * the first four fields throws at the !! unwrap.
       */
      operator fun invoke(reader: ResponseReader): AsNetbankingBanks =
        AsNetbankingBanks(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          BankType.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
          reader.readObject<Artwork1>(RESPONSE_FIELDS[4]) { reader ->
            Artwork1.invoke(reader)
          },
          reader.readString(RESPONSE_FIELDS[5]),
          reader.readBoolean(RESPONSE_FIELDS[6]),
          reader.readString(RESPONSE_FIELDS[7])
        )
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
      // artwork is optional, so its marshaller is only built when present and a null object is
      // written otherwise.
      writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], errorMessage)
      writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
      writer.writeString(RESPONSE_FIELDS[7], promotionText)
    }
  }
}
