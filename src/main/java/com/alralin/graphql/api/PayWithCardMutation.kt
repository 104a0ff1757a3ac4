/*
 * Sends card payment details as a GraphQL mutation to the payWithCardToken field and turns the
 * reply into typed objects. The constructor arguments become operation variables, which are
 * exposed two ways: as a raw value map and through a marshaller that writes them into the request
 * body produced by composeRequestBody. Replies go through the parse overloads to
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data, and Data in turn
 * builds PayWithCardToken from the same reader. Each RESPONSE_FIELDS array pairs a field name with
 * an index that both reading and writing use, so the marshallers and invoke functions must follow
 * the same order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Every argument except consentType is required. consentType defaults to Input.absent(), which
 * leaves the variable out of the request entirely, while a defined null still sends the key.
 */
data class PayWithCardMutation(
        val merchantKey: String,
        val accountKey: String,
        val customer: Customer,
        val orderNumber: String,
        val cardToken: String,
        val amount: Double,
        val cvv: String,
        val checksum: String,
        val base64Request: String,
        val postPaymentUrl: PaymentCallbackInput,
        val consentType: Input<ConsentType> = Input.absent()
) : Mutation<PayWithCardMutation.Data, PayWithCardMutation.Data, Operation.Variables> {
  /**
   * Marked transient so JVM serialization skips it. The anonymous object reads the enclosing
   * instance's properties each time it is called, so it holds no copies of its own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Holds the Kotlin values as they are, so the Customer and PaymentCallbackInput objects and
    // the ConsentType enum go in unconverted, unlike the marshaller below.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["orderNumber"] = orderNumber
      result["cardToken"] = cardToken
      result["amount"] = amount
      result["cvv"] = cvv
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["postPaymentUrl"] = postPaymentUrl
      // The key is added only when the Input is defined. Input.optional(null) therefore puts
      // consentType in the map with a null value, while absent puts nothing.
      if (consentType.defined) {
        result["consentType"] = consentType.value
      }
      return result
    }

    // Writes the variables in declaration order. The two input objects are written by delegating
    // to their own marshallers instead of being flattened here.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        writer.writeObject("customer", customer.marshaller())
        writer.writeString("orderNumber", orderNumber)
        writer.writeString("cardToken", cardToken)
        writer.writeDouble("amount", amount)
        writer.writeString("cvv", cvv)
        writer.writeString("checksum", checksum)
        writer.writeString("base64Request", base64Request)
        writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
        if (consentType.defined) {
          // Sends the enum's rawValue string, not the Kotlin enum name. A defined null value
          // writes null for the key.
          writer.writeString("consentType", consentType.value?.rawValue)
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call makes a mapper that hands the reader to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is copied into a new Buffer so the BufferedSource overload can do the parsing.
   * Every parse path ends in SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both overloads without an adapter argument fall back to ScalarTypeAdapters.DEFAULT; for
   * example, parse(byteString) goes to parse(byteString, DEFAULT), then to the Buffer path.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource):
      Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString):
      Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The two fixed-flag overloads pass false and then true. The three-argument overload puts the
   * caller's flags in those same two positions.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    prettifyJson: Boolean,
    persistQuery: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
      return OperationRequestBodyComposer.compose(this, prettifyJson, persistQuery, scalarTypeAdapters)
  }

  /**
   * The operation's data type and the wrapped type are the same, so the data is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The root of the reply, holding only the payWithCardToken object.
   */
  data class Data(
    val payWithCardToken: PayWithCardToken
  ) : Operation.Data
  {

    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0]!!, payWithCardToken.marshaller())
    }

    companion object {
      /**
       * Ties each field argument to a variable. The token argument takes the cardToken variable,
       * so the names differ, and version is the fixed value "V2" rather than a variable. The false
       * marks the field as non-null.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("payWithCardToken", "payWithCardToken", mapOf<String, Any?>(
          "customer" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "customer"
          ),
          "orderNumber" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "orderNumber"
          ),
          "token" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "cardToken"
          ),
          "amount" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "amount"
          ),
          "cvv" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "cvv"
          ),
          "checksum" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "checksum"
          ),
          "base64Request" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "base64Request"
          ),
          "postPaymentUrl" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "postPaymentUrl"
          ),
          "accountKey" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "merchantKey" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "consentType" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "consentType"
          ),
          "version" to "V2"
        ), false, null)
      )

      /**
       * readObject passes a nested reader to PayWithCardToken.invoke. If the field comes back
       * null, the !! throws a NullPointerException instead of returning a Data object.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val payWithCardToken = reader.readObject<PayWithCardToken>(RESPONSE_FIELDS[0]!!) { reader ->
          PayWithCardToken(reader)
        }!!
        return Data(
          payWithCardToken = payWithCardToken
        )
      }
    }
  }

  /**
   * The Kotlin property dPOrderNumber is read from and written to the response key DPOrderNumber,
   * as RESPONSE_FIELDS[3] sets out.
   */
  data class PayWithCardToken(
    val __typename: String,
    val url: String,
    val message: String,
    val dPOrderNumber: String,
    val amount: Double
  ) {
    /**
     * Writes the five fields at indices 0 to 4, the same order invoke reads them in.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
      writer.writeString(RESPONSE_FIELDS[1]!!, url)
      writer.writeString(RESPONSE_FIELDS[2]!!, message)
      writer.writeString(RESPONSE_FIELDS[3]!!, dPOrderNumber)
      writer.writeDouble(RESPONSE_FIELDS[4]!!, amount)
    }

    companion object {
      /**
       * Every field is non-null. To add or reorder one, change this array, the marshaller and
       * invoke together, because all three refer to fields only by index.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forString("DPOrderNumber", "DPOrderNumber", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * Each value is unwrapped with !!, so a missing or null field throws a NullPointerException
       * instead of giving a partly filled object.
       */
      operator fun invoke(reader: ResponseReader): PayWithCardToken {
        return PayWithCardToken(
          __typename = reader.readString(RESPONSE_FIELDS[0]!!)!!,
          url = reader.readString(RESPONSE_FIELDS[1]!!)!!,
          message = reader.readString(RESPONSE_FIELDS[2]!!)!!,
          dPOrderNumber = reader.readString(RESPONSE_FIELDS[3]!!)!!,
          amount = reader.readDouble(RESPONSE_FIELDS[4]!!)!!
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "64a58c3dfc039bfbebeffed766fe7da78c384cfa9df2690e7f74a5c2ebe0b8c8"

    /**
     * Inside the raw string, ${"$"} produces a literal dollar sign, so ${"$"}merchantKey becomes
     * $merchantKey. trimMargin strips each line up to the leading bar, and minify then shortens
     * the whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation PayWithCardMutation(${"$"}merchantKey: String!, ${"$"}accountKey: String!, ${"$"}customer: Customer!, ${"$"}orderNumber: String!, ${"$"}cardToken: String!, ${"$"}amount: Float!, ${"$"}cvv: String!, ${"$"}checksum: String!, ${"$"}base64Request: String!, ${"$"}postPaymentUrl: PaymentCallbackInput!, ${"$"}consentType:ConsentType) {
        |  payWithCardToken(customer: ${"$"}customer, orderNumber: ${"$"}orderNumber, token: ${"$"}cardToken, amount: ${"$"}amount, cvv: ${"$"}cvv, checksum: ${"$"}checksum, base64Request: ${"$"}base64Request, postPaymentUrl: ${"$"}postPaymentUrl, accountKey: ${"$"}accountKey, merchantKey: ${"$"}merchantKey, consentType:${"$"}consentType, version: V2) {
        |    __typename
        |    url
        |    message
        |    DPOrderNumber
        |    amount
        |  }
        |}
        """.trimMargin())

    /**
     * Returns the same name as the mutation keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PayWithCardMutation"
    }
  }
}
