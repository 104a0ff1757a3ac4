/*
 * Converts one DepositOption GraphQL fragment between Apollo response readers and writers, with
 * the nested PaymentOffer, Aggregator, Meta and Meta1 types built the same way. Reading goes
 * through each companion's invoke: it reads fields by position from that type's RESPONSE_FIELDS
 * table, descends into nested objects through readObject callbacks, and turns enum strings into
 * typed values with safeValueOf. Mapper wraps invoke for Apollo. Writing runs the other way:
 * marshaller writes each property at the same table index, turns enums back into rawValue and
 * hands nested objects to their own marshallers. Each table, its invoke reads, its marshaller
 * writes and FRAGMENT_DEFINITION must keep the same field order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.AggregatorType
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.app.dream11.core.service.graphql.api.type.DepositOptionStatus
import com.app.dream11.core.service.graphql.api.type.DepositOptionType
import com.app.dream11.core.service.graphql.api.type.ListingItemType

/**
 * Nullable properties here match the fields marked optional (true) in RESPONSE_FIELDS, and
 * non-null ones match fields marked false, so changing one side means changing the other.
 */
data class DepositOption(
  val __typename: String = "DepositOption",
  val itemType: ListingItemType,
  val iconURL: String?,
  val displayName: String,
  val id: Int,
  val status: DepositOptionStatus,
  val statusText: String?,
  val minAmountAlertText: String?,
  val minDepositAmount: Double?,
  val successRate: Int?,
  val paymentOffer: PaymentOffer?,
  val aggregator: Aggregator,
  val optionType: DepositOptionType,
  val channel: DepositChannel?,
  val isLinkable: Boolean,
  val bankCode: String?,
  val meta: Meta1?
) {
  /**
   * Writes every property at the table index that invoke reads it from, so a response written here
   * can be read back by invoke.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
    // Enum properties are written as their rawValue string, the same form that invoke reads before
    // calling safeValueOf.
    writer.writeString(RESPONSE_FIELDS[1], this.itemType.rawValue)
    writer.writeString(RESPONSE_FIELDS[2], this.iconURL)
    writer.writeString(RESPONSE_FIELDS[3], this.displayName)
    writer.writeInt(RESPONSE_FIELDS[4], this.id)
    writer.writeString(RESPONSE_FIELDS[5], this.status.rawValue)
    writer.writeString(RESPONSE_FIELDS[6], this.statusText)
    writer.writeString(RESPONSE_FIELDS[7], this.minAmountAlertText)
    writer.writeDouble(RESPONSE_FIELDS[8], this.minDepositAmount)
    writer.writeInt(RESPONSE_FIELDS[9], this.successRate)
    // When paymentOffer is null, writeObject receives a null marshaller instead of a nested
    // object.
    writer.writeObject(RESPONSE_FIELDS[10], this.paymentOffer?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[11], this.aggregator.marshaller())
    writer.writeString(RESPONSE_FIELDS[12], this.optionType.rawValue)
    // Only channel among the enums is nullable, so its rawValue is taken through a safe call.
    writer.writeString(RESPONSE_FIELDS[13], this.channel?.rawValue)
    writer.writeBoolean(RESPONSE_FIELDS[14], this.isLinkable)
    writer.writeString(RESPONSE_FIELDS[15], this.bankCode)
    writer.writeObject(RESPONSE_FIELDS[16], this.meta?.marshaller())
  }

  /**
   * All four PaymentOffer fields are declared non-optional in its table.
   */
  data class PaymentOffer(
    val __typename: String = "PaymentOffer",
    val offerTag: String,
    val offerText: String,
    val offerId: Int
  ) {
    /**
     * RESPONSE_FIELDS resolves to PaymentOffer's own companion table here rather than the outer
     * one, because the nearer scope wins; indices 0 to 3 refer to that table.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.offerTag)
      writer.writeString(RESPONSE_FIELDS[2], this.offerText)
      writer.writeInt(RESPONSE_FIELDS[3], this.offerId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("offerTag", "offerTag", null, false, null),
          ResponseField.forString("offerText", "offerText", null, false, null),
          ResponseField.forInt("offerId", "offerId", null, false, null)
      )

      /**
       * Every read is forced with !!, so an absent or null field throws NullPointerException
       * instead of yielding a partly filled PaymentOffer.
       */
      operator fun invoke(reader: ResponseReader): PaymentOffer {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val offerTag = reader.readString(RESPONSE_FIELDS[1])!!
        val offerText = reader.readString(RESPONSE_FIELDS[2])!!
        val offerId = reader.readInt(RESPONSE_FIELDS[3])!!
        return PaymentOffer(
          __typename, offerTag, offerText, offerId
        )
      }

      fun Mapper(): ResponseFieldMapper<PaymentOffer> =
          object : ResponseFieldMapper<PaymentOffer> {
            override fun map(responseReader: ResponseReader): PaymentOffer =
                invoke(responseReader)
          }
    }
  }

  /**
   * The aggregator's meta uses the Meta type, which is separate from DepositOption's own meta of
   * type Meta1.
   */
  data class Aggregator(
    val __typename: String = "Aggregator",
    val id: Int,
    val type: AggregatorType,
    val meta: Meta?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this.id)
      writer.writeString(RESPONSE_FIELDS[2], this.type.rawValue)
      writer.writeObject(RESPONSE_FIELDS[3], this.meta?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forEnum("type", "type", null, false, null),
          ResponseField.forObject("meta", "meta", null, true, null)
      )

      /**
       * Reads id and type as required values and meta as optional, matching the flags in this
       * companion's table.
       */
      operator fun invoke(reader: ResponseReader): Aggregator {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        // The enum arrives as a plain string and is turned into AggregatorType only when the
        // object is built below.
        val type = reader.readString(RESPONSE_FIELDS[2])!!
        // Meta is optional, so a missing meta leaves this value null and the Aggregator is built
        // with no meta.
        val meta = reader.readObject<Meta>(RESPONSE_FIELDS[3]) { reader ->
          Meta(reader)
        }
        return Aggregator(
          __typename, id, AggregatorType.safeValueOf(type), meta
        )
      }

      fun Mapper(): ResponseFieldMapper<Aggregator> = object : ResponseFieldMapper<Aggregator> {
        override fun map(responseReader: ResponseReader): Aggregator = invoke(responseReader)
      }
    }
  }

  /**
   * Both payload strings are required and are passed through unchanged. The default typename
   * "SDKMeta" differs from Meta1's "OptionMeta".
   */
  data class Meta(
    val __typename: String = "SDKMeta",
    val base64Request: String,
    val checksum: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.base64Request)
      writer.writeString(RESPONSE_FIELDS[2], this.checksum)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("base64Request", "base64Request", null, false, null),
          ResponseField.forString("checksum", "checksum", null, false, null)
      )

      /**
       * Any missing field among the three throws NullPointerException through !!.
       */
      operator fun invoke(reader: ResponseReader): Meta {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val base64Request = reader.readString(RESPONSE_FIELDS[1])!!
        val checksum = reader.readString(RESPONSE_FIELDS[2])!!
        return Meta(
          __typename, base64Request, checksum
        )
      }

      fun Mapper(): ResponseFieldMapper<Meta> = object : ResponseFieldMapper<Meta> {
        override fun map(responseReader: ResponseReader): Meta = invoke(responseReader)
      }
    }
  }

  /**
   * Only the typename is required here, and cardToken may be absent.
   */
  data class Meta1(
    val __typename: String = "OptionMeta",
    val cardToken: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.cardToken)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("cardToken", "cardToken", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Meta1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // No !! here because cardToken is declared optional, so a null value is kept as null.
        val cardToken = reader.readString(RESPONSE_FIELDS[1])
        return Meta1(
          __typename, cardToken
        )
      }

      fun Mapper(): ResponseFieldMapper<Meta1> = object : ResponseFieldMapper<Meta1> {
        override fun map(responseReader: ResponseReader): Meta1 = invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Position in this array is the contract shared by marshaller and invoke: index 11 is
     * aggregator in both, and reordering entries without updating both would pair values with the
     * wrong field.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("itemType", "itemType", null, false, null),
        ResponseField.forString("iconURL", "iconURL", null, true, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forString("statusText", "statusText", null, true, null),
        ResponseField.forString("minAmountAlertText", "minAmountAlertText", null, true, null),
        ResponseField.forDouble("minDepositAmount", "minDepositAmount", null, true, null),
        ResponseField.forInt("successRate", "successRate", null, true, null),
        ResponseField.forObject("paymentOffer", "paymentOffer", null, true, null),
        ResponseField.forObject("aggregator", "aggregator", null, false, null),
        ResponseField.forEnum("optionType", "optionType", null, false, null),
        ResponseField.forEnum("channel", "channel", null, true, null),
        ResponseField.forBoolean("isLinkable", "isLinkable", null, false, null),
        ResponseField.forString("bankCode", "bankCode", null, true, null),
        ResponseField.forObject("meta", "meta", null, true, null)
    )

    /**
     * Lists the same fields in the same order as RESPONSE_FIELDS, with nested selections for
     * paymentOffer, aggregator (including its meta) and meta.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment DepositOption on DepositOption {\n  __typename\n  itemType\n  iconURL\n  displayName\n  id\n  status\n  statusText\n  minAmountAlertText\n  minDepositAmount\n  successRate\n  paymentOffer {\n    __typename\n    offerTag\n    offerText\n    offerId\n  }\n  aggregator {\n    __typename\n    id\n    type\n    meta {\n      __typename\n      base64Request\n      checksum\n    }\n  }\n  optionType\n  channel\n  isLinkable\n  bankCode\n  meta {\n    __typename\n    cardToken\n  }\n}"

    /**
     * Reads all seventeen fields in table order. Required ones are forced with !!, and optional
     * ones stay nullable.
     */
    operator fun invoke(reader: ResponseReader): DepositOption {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // itemType, status and optionType are read as raw strings here and converted only in the
      // constructor call below.
      val itemType = reader.readString(RESPONSE_FIELDS[1])!!
      val iconURL = reader.readString(RESPONSE_FIELDS[2])
      val displayName = reader.readString(RESPONSE_FIELDS[3])!!
      val id = reader.readInt(RESPONSE_FIELDS[4])!!
      val status = reader.readString(RESPONSE_FIELDS[5])!!
      val statusText = reader.readString(RESPONSE_FIELDS[6])
      val minAmountAlertText = reader.readString(RESPONSE_FIELDS[7])
      // minDepositAmount and successRate stay nullable. A null minimum is passed through as null,
      // not replaced with zero.
      val minDepositAmount = reader.readDouble(RESPONSE_FIELDS[8])
      val successRate = reader.readInt(RESPONSE_FIELDS[9])
      val paymentOffer = reader.readObject<PaymentOffer>(RESPONSE_FIELDS[10]) { reader ->
        PaymentOffer(reader)
      }
      // aggregator is the only required nested object, so a null result from readObject throws
      // NullPointerException.
      val aggregator = reader.readObject<Aggregator>(RESPONSE_FIELDS[11]) { reader ->
        Aggregator(reader)
      }!!
      val optionType = reader.readString(RESPONSE_FIELDS[12])!!
      // channel is optional, so it may stay null here and skip enum conversion later.
      val channel = reader.readString(RESPONSE_FIELDS[13])
      val isLinkable = reader.readBoolean(RESPONSE_FIELDS[14])!!
      val bankCode = reader.readString(RESPONSE_FIELDS[15])
      val meta = reader.readObject<Meta1>(RESPONSE_FIELDS[16]) { reader ->
        Meta1(reader)
      }
      // For example, a response with channel null and meta absent yields channel = null, because
      // let does not run, and meta = null. The other enum strings always go through their type's
      // safeValueOf.
      return DepositOption(
        __typename, ListingItemType.safeValueOf(itemType), iconURL, displayName, id,
        DepositOptionStatus.safeValueOf(status), statusText, minAmountAlertText,
        minDepositAmount, successRate, paymentOffer, aggregator,
        DepositOptionType.safeValueOf(optionType),
        channel?.let { DepositChannel.safeValueOf(channel) }, isLinkable, bankCode, meta
      )
    }

    /**
     * Gives Apollo a ResponseFieldMapper that simply calls invoke on the reader it is given.
     */
    fun Mapper(): ResponseFieldMapper<DepositOption> = object : ResponseFieldMapper<DepositOption> {
      override fun map(responseReader: ResponseReader): DepositOption = invoke(responseReader)
    }
  }
}
