/*
 * Defines one GraphQL mutation that sends card-payment details and reads back a URL, a message, an
 * order number and an amount. The constructor values become the operation variables. The variables
 * object exposes them both as a map and through a marshaller that writes them to an
 * InputFieldWriter. composeRequestBody passes this operation to OperationRequestBodyComposer
 * together with QUERY_DOCUMENT, and every parse overload ends in SimpleOperationResponseParser,
 * which builds Data and then PayAndSaveCard through responseFieldMapper. Argument names must match
 * across valueMap, the marshaller, the RESPONSE_FIELDS arguments and the query text, so renaming
 * one means changing all four.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Only saveCard and consentType are optional, wrapped in Input and defaulting to absent; every
 * other argument is required. As a data class, its equals, hashCode and toString cover every
 * constructor value, cardNumber and cvv included.
 */
data class PayAndSaveCardMutation(
  val customer: Customer,
  val nameOnCard: String,
  val orderNumber: String,
  val amount: Double,
  val cvv: String,
  val checksum: String,
  val base64Request: String,
  val postPaymentUrl: PaymentCallbackInput,
  val saveCard: Input<Boolean> = Input.absent(),
  val accountKey: String,
  val merchantKey: String,
  val cardNumber: String,
  val nickname: String,
  val expiry: CardExpiryInput,
  val consentType: Input<ConsentType> = Input.absent()
) : Mutation<PayAndSaveCardMutation.Data, PayAndSaveCardMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new mutable map on each call, so callers can't change shared state through it.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["customer"] = customer
      result["nameOnCard"] = nameOnCard
      result["orderNumber"] = orderNumber
      result["amount"] = amount
      result["cvv"] = cvv
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["postPaymentUrl"] = postPaymentUrl
      // An optional key is added only when its Input is defined: with both optionals absent the
      // map has 13 entries, and with both defined it has 15, possibly holding null values.
      if (saveCard.defined) {
        result["saveCard"] = saveCard.value
      }
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["cardNumber"] = cardNumber
      result["nickname"] = nickname
      result["expiry"] = expiry
      if (consentType.defined) {
        result["consentType"] = consentType.value
      }
      return result
    }

    // Writes the same fields in the same order as valueMap; nested input objects write themselves
    // through their own marshaller().
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeObject("customer", customer.marshaller())
        writer.writeString("nameOnCard", nameOnCard)
        writer.writeString("orderNumber", orderNumber)
        // amount is written as a Double to match the Float! type declared in QUERY_DOCUMENT.
        writer.writeDouble("amount", amount)
        writer.writeString("cvv", cvv)
        writer.writeString("checksum", checksum)
        writer.writeString("base64Request", base64Request)
        writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
        if (saveCard.defined) {
          writer.writeBoolean("saveCard", saveCard.value)
        }
        writer.writeString("accountKey", accountKey)
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("cardNumber", cardNumber)
        writer.writeString("nickname", nickname)
        writer.writeObject("expiry", expiry.marshaller())
        // The enum is sent as its rawValue string, and a defined Input holding null writes null.
        if (consentType.defined) {
          writer.writeString("consentType", consentType.value?.rawValue)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each response is read by Data.invoke, which in turn reads PayAndSaveCard.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader -> Data(responseReader) }
  }

  /**
   * Every other parse overload ends here, with SimpleOperationResponseParser reading JSON from the
   * source and mapping it through responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is copied into a new Buffer so the BufferedSource overload can read it.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default body carries the full query text and turns persisted queries off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller send only the id with autoPersistQueries, or leave out the query text with
   * withQueryDocument = false.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Returns the fixed OPERATION_ID string, used when requests are composed with
   * autoPersistQueries.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val payAndSaveCard: PayAndSaveCard
  ) : Operation.Data {
    /**
     * Writes the single payAndSaveCard object under the field described at index 0.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], payAndSaveCard.marshaller())
    }

    companion object {
      /**
       * Each mutation argument is recorded as a Variable reference by name, plus the literal
       * "version" set to "V2", matching the arguments in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("payAndSaveCard", "payAndSaveCard", mapOf<String, Any>(
        "customer" to mapOf(
        "kind" to "Variable", 
        "variableName" to "customer"
      ), 
        "nameOnCard" to mapOf(
        "kind" to "Variable", 
        "variableName" to "nameOnCard"
      ), 
        "orderNumber" to mapOf(
        "kind" to "Variable", 
        "variableName" to "orderNumber"
      ), 
        "amount" to mapOf(
        "kind" to "Variable", 
        "variableName" to "amount"
      ), 
        "cvv" to mapOf(
        "kind" to "Variable", 
        "variableName" to "cvv"
      ), 
        "checksum" to mapOf(
        "kind" to "Variable", 
        "variableName" to "checksum"
      ), 
        "base64Request" to mapOf(
        "kind" to "Variable", 
        "variableName" to "base64Request"
      ), 
        "postPaymentUrl" to mapOf(
        "kind" to "Variable", 
        "variableName" to "postPaymentUrl"
      ), 
        "saveCard" to mapOf(
        "kind" to "Variable", 
        "variableName" to "saveCard"
      ), 
        "accountKey" to mapOf(
        "kind" to "Variable", 
        "variableName" to "accountKey"
      ), 
        "merchantKey" to mapOf(
        "kind" to "Variable", 
        "variableName" to "merchantKey"
      ), 
        "cardNumber" to mapOf(
        "kind" to "Variable", 
        "variableName" to "cardNumber"
      ), 
        "nickname" to mapOf(
        "kind" to "Variable", 
        "variableName" to "nickname"
      ), 
        "expiry" to mapOf(
        "kind" to "Variable", 
        "variableName" to "expiry"
      ), 
        "consentType" to mapOf(
        "kind" to "Variable", 
        "variableName" to "consentType"
      ), 
        "version" to "V2"
      ), false, null)
      )

      /**
       * The !! makes a null or missing payAndSaveCard throw NullPointerException instead of
       * yielding a Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val payAndSaveCard = reader.readObject<PayAndSaveCard>(RESPONSE_FIELDS[0]) { reader ->
          PayAndSaveCard(reader)
        }!!
        return Data(
          payAndSaveCard = payAndSaveCard
        )
      }
    }
  }

  /**
   * The Kotlin property dPOrderNumber is filled from the response field DPOrderNumber; __typename
   * carries the GraphQL type name of the returned object.
   */
  data class PayAndSaveCard(
    val __typename: String,
    val url: String,
    val message: String,
    val dPOrderNumber: String,
    val amount: Double
  ) {
    /**
     * Indices 0 to 4 must line up with the order of RESPONSE_FIELDS below, or values are written
     * under the wrong field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], url)
      writer.writeString(RESPONSE_FIELDS[2], message)
      writer.writeString(RESPONSE_FIELDS[3], dPOrderNumber)
      writer.writeDouble(RESPONSE_FIELDS[4], amount)
    }

    companion object {
      /**
       * This order matches the selection set in QUERY_DOCUMENT, and both invoke and marshaller
       * index into it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forString("DPOrderNumber", "DPOrderNumber", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * Every read uses !!, so any null field in the response throws NullPointerException while
       * parsing.
       */
      operator fun invoke(reader: ResponseReader): PayAndSaveCard {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val url = reader.readString(RESPONSE_FIELDS[1])!!
        val message = reader.readString(RESPONSE_FIELDS[2])!!
        val dPOrderNumber = reader.readString(RESPONSE_FIELDS[3])!!
        // amount is read as a Double, matching the forDouble field at index 4.
        val amount = reader.readDouble(RESPONSE_FIELDS[4])!!
        return PayAndSaveCard(
          __typename = __typename,
          url = url,
          message = message,
          dPOrderNumber = dPOrderNumber,
          amount = amount
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "d2f050635ddf2fcd7b03dd7f2565b9829077b6b87d28380de0fb4b0dc27f4173"

    /**
     * ${'$'} puts a literal dollar sign in the raw string so the GraphQL variables aren't read as
     * Kotlin templates, and minify compresses the whitespace once, when the companion is
     * initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          mutation payAndSaveCardMutation(${'$'}customer: Customer!, ${'$'}nameOnCard: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}cvv: String!, ${'$'}checksum: String!, ${'$'}base64Request : String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}saveCard: Boolean, ${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}cardNumber: String!, ${'$'}nickname: String!, ${'$'}expiry: CardExpiryInput!, ${'$'}consentType:ConsentType) {
            payAndSaveCard(customer: ${'$'}customer, nameOnCard: ${'$'}nameOnCard, orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, cvv: ${'$'}cvv, checksum: ${'$'}checksum, base64Request : ${'$'}base64Request, postPaymentUrl: ${'$'}postPaymentUrl, saveCard: ${'$'}saveCard, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, cardNumber: ${'$'}cardNumber, nickname: ${'$'}nickname, expiry: ${'$'}expiry, consentType:${'$'}consentType, version: V2) {
              __typename
              url
              message
              DPOrderNumber
              amount
            }
          }
          """.trimIndent()
        )

    /**
     * Returns the name used in the query text, payAndSaveCardMutation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): String = "payAndSaveCardMutation"
        }
  }
}
