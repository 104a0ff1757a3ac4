/*
 * Describes the bnplAutoDebitPay GraphQL mutation for the Apollo runtime: the request's inputs,
 * its query text, and how its response is typed. Constructor values reach the request through the
 * variables object, which offers them both as a plain map and as a marshaller that writes each
 * typed field. The parse overloads all funnel into SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data, which builds BnplAutoDebitPay, which builds PaymentResult.
 * Each nested class reads and writes its fields by position in its own RESPONSE_FIELDS array.
 * Every property is a val, so an instance holds no mutable state.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Every parameter except offerTags maps to a non-null variable in QUERY_DOCUMENT. offerTags
 * defaults to Input.absent(), so a caller that leaves it out sends no offerTags variable at all.
 * Data is used both as the parsed type and as the wrapped type.
 */
data class BnplAutoDebitPayMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val bnplName: BNPL,
  val amount: Double,
  val orderNumber: String,
  val postPaymentUrl: PaymentCallbackInput,
  val offerTags: Input<List<String>> = Input.absent(),
  val base64Request: String,
  val checksum: String,
) : Mutation<BnplAutoDebitPayMutation.Data, BnplAutoDebitPayMutation.Data,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. offerTags.defined decides whether the key appears:
    // Input.absent() leaves the key out, while a defined null adds "offerTags" mapped to null.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("merchantKey", merchantKey)
      put("accountKey", accountKey)
      put("customer", customer)
      put("bnplName", bnplName)
      put("amount", amount)
      put("orderNumber", orderNumber)
      put("postPaymentUrl", postPaymentUrl)
      if (offerTags.defined) {
        put("offerTags", offerTags.value)
      }
      put("base64Request", base64Request)
      put("checksum", checksum)
    }

    // Writes the same variables with their wire types. The BNPL enum is sent as its rawValue
    // string, and the two nested inputs are written through their own marshaller().
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("bnplName", bnplName.rawValue)
      writer.writeDouble("amount", amount)
      writer.writeString("orderNumber", orderNumber)
      writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
      // offerTags is only written when the caller supplied it
      if (offerTags.defined) {
        // If offerTags is defined but its value is null, let returns null, so writeList receives
        // null instead of a ListWriter. Otherwise each tag is written as a string, in list order.
        writer.writeList("offerTags", offerTags.value?.let { _value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            _value.forEach { it ->
              listItemWriter.writeString(it)
            }
          }
        })
      }
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
    }
  }

  /**
   * Returns the fixed OPERATION_ID constant from the companion, which OperationRequestBodyComposer
   * can send in place of the query text.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns its argument unchanged because Data is already the type callers receive.
   */
  override fun wrapData(`data`: Data?): Data? = `data`

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call returns a new mapper that only delegates to Data.invoke, which starts the nested
   * read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * The other three parse overloads all end here, so response parsing changes in one place.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the ByteString in a fresh okio Buffer so it can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
   * query text rather than relying on the operation id alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags, for example true and false to send only the operation id.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the response. Its single field is non-null.
   */
  data class Data(
    val bnplAutoDebitPay: BnplAutoDebitPay,
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], bnplAutoDebitPay.marshaller())
    }

    companion object {
      /**
       * The one entry describes the bnplAutoDebitPay field. Each argument maps to {"kind":
       * "Variable", "variableName": ...}, naming the request variable it takes its value from. The
       * false marks the field as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "bnplAutoDebitPay",
          "bnplAutoDebitPay",
          mapOf<String, Any>(
            "merchantKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "merchantKey"),
            "accountKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "accountKey"),
            "customer" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "customer"),
            "bnplName" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "bnplName"),
            "checksum" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "checksum"),
            "base64Request" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "base64Request"),
            "amount" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "amount"),
            "orderNumber" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "orderNumber"),
            "postPaymentUrl" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "postPaymentUrl"),
            "offerTags" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "offerTags")),
          false,
          null
        )
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The lambda builds the nested object from a reader positioned on that object.
        val bnplAutoDebitPay = reader.readObject<BnplAutoDebitPay>(RESPONSE_FIELDS[0]) { reader ->
          BnplAutoDebitPay(reader)
        }
        // The !! throws a NullPointerException when the response has no bnplAutoDebitPay object,
        // for example when the server returned only errors.
        return Data(
          bnplAutoDebitPay = bnplAutoDebitPay!!
        )
      }
    }
  }

  data class BnplAutoDebitPay(
    val __typename: String,
    val paymentResult: PaymentResult?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], paymentResult?.marshaller())
    }

    companion object {
      /**
       * Index 0 is the required __typename and index 1 is the optional paymentResult. The
       * marshaller and invoke both depend on this order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): BnplAutoDebitPay {
        // __typename is non-nullable, so a missing value fails here with a NullPointerException.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A null paymentResult stays null. PaymentResult is built only when the object is present.
        val paymentResult = reader.readObject<PaymentResult>(RESPONSE_FIELDS[1]) { reader ->
          PaymentResult(reader)
        }
        return BnplAutoDebitPay(
          __typename = __typename,
          paymentResult = paymentResult
        )
      }
    }
  }

  data class PaymentResult(
    val __typename: String,
    val status: Int?,
    val statusName: String?,
    val orderId: String?,
    val amount: Double?,
    val transactionId: String?,
    val subStatus: Int?,
    val subStatusName: String?,
    val paymentMode: String?,
    val currency: String?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], status)
      writer.writeString(RESPONSE_FIELDS[2], statusName)
      writer.writeString(RESPONSE_FIELDS[3], orderId)
      writer.writeDouble(RESPONSE_FIELDS[4], amount)
      writer.writeString(RESPONSE_FIELDS[5], transactionId)
      writer.writeInt(RESPONSE_FIELDS[6], subStatus)
      writer.writeString(RESPONSE_FIELDS[7], subStatusName)
      writer.writeString(RESPONSE_FIELDS[8], paymentMode)
      writer.writeString(RESPONSE_FIELDS[9], currency)
    }

    companion object {
      /**
       * Ten entries at indices 0 to 9. The marshaller and invoke both address them by index, so
       * adding or reordering a field means updating all three places together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("status", "status", null, true, null),
        ResponseField.forString("statusName", "statusName", null, true, null),
        ResponseField.forString("orderId", "orderId", null, true, null),
        ResponseField.forDouble("amount", "amount", null, true, null),
        ResponseField.forString("transactionId", "transactionId", null, true, null),
        ResponseField.forInt("subStatus", "subStatus", null, true, null),
        ResponseField.forString("subStatusName", "subStatusName", null, true, null),
        ResponseField.forString("paymentMode", "paymentMode", null, true, null),
        ResponseField.forString("currency", "currency", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PaymentResult {
        // Only __typename is forced non-null. Every other field passes through as null if the
        // server omits it.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val status = reader.readInt(RESPONSE_FIELDS[1])
        val statusName = reader.readString(RESPONSE_FIELDS[2])
        val orderId = reader.readString(RESPONSE_FIELDS[3])
        val amount = reader.readDouble(RESPONSE_FIELDS[4])
        val transactionId = reader.readString(RESPONSE_FIELDS[5])
        val subStatus = reader.readInt(RESPONSE_FIELDS[6])
        val subStatusName = reader.readString(RESPONSE_FIELDS[7])
        val paymentMode = reader.readString(RESPONSE_FIELDS[8])
        val currency = reader.readString(RESPONSE_FIELDS[9])
        return PaymentResult(
          __typename = __typename,
          status = status,
          statusName = statusName,
          orderId = orderId,
          amount = amount,
          transactionId = transactionId,
          subStatus = subStatus,
          subStatusName = subStatusName,
          paymentMode = paymentMode,
          currency = currency
        )
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId(). It is a fixed string compared by the server, never
     * computed here.
     */
    const val OPERATION_ID: String =
        "b1b5e7aa3f27264b2b44c45fc66d09a1763363c3c4a77bef228fbd71c6f37415"

    /**
     * In a raw string, ${'$'} produces a literal $ for each GraphQL variable. trimMargin removes
     * everything up to the leading |, and minify collapses the whitespace. $offerTags: [String!]
     * is the only nullable variable, which is why offerTags is an Input.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation bnplAutoDebitPay(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}bnplName: BNPL!, ${'$'}amount: Float!, ${'$'}orderNumber: String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}offerTags: [String!], ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  bnplAutoDebitPay(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, bnplName: ${'$'}bnplName, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, amount: ${'$'}amount, orderNumber: ${'$'}orderNumber, postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags) {
        |    __typename
        |    paymentResult {
        |      __typename
        |      status
        |      statusName
        |      orderId
        |      amount
        |      transactionId
        |      subStatus
        |      subStatusName
        |      paymentMode
        |      currency
        |    }
        |  }
        |}
      """.trimMargin()
    )

    /**
     * Returns "bnplAutoDebitPay", the same name the mutation uses in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplAutoDebitPay"
    }
  }
}
