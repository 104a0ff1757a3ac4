/*
 * Defines one GraphQL mutation for the Apollo client that sends UPI intent order details to the
 * server and reads back a transaction reference and an optional intent URL. The constructor values
 * become the variables: valueMap exposes them as a map, and the marshaller writes them into the
 * request JSON next to the minified QUERY_DOCUMENT through OperationRequestBodyComposer. On the
 * way back, the parse overloads all end in SimpleOperationResponseParser. That parser uses
 * responseFieldMapper to call Data.invoke, which then calls CreateUPIIntentOrder.invoke, each
 * reading fields by their position in its own RESPONSE_FIELDS array.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Operation.Variables
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only pspName is optional. Its default, Input.absent(), leaves it out of both the variable map
 * and the request JSON, while a defined Input is sent with whatever value it holds.
 */
data class CreateUPIIntentOrderMutation(val accountKey: String, val merchantKey: String, val orderNumber: String, val amount: Double, val checksum: String, val base64Request: String, val customer: Customer, val postPaymentUrl: PaymentCallbackInput, val pspName: Input<String> = Input.absent()) : Mutation<CreateUPIIntentOrderMutation.Data, CreateUPIIntentOrderMutation.Data, Variables> {
  @Transient
  private val variables: Variables = object : Variables() {
    // mutableMapOf keeps insertion order, so keys come back in the order written here; customer
    // and postPaymentUrl are stored as their objects, not as marshalled JSON.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["orderNumber"] = orderNumber
      result["amount"] = amount
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["customer"] = customer
      result["postPaymentUrl"] = postPaymentUrl
      if (pspName.defined) {
        result["pspName"] = pspName.value
      }
      return result
    }

    // Must list the same keys as valueMap and the $-variables in QUERY_DOCUMENT; nested inputs are
    // written by their own marshaller() rather than field by field here.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller() {
        writer: InputFieldWriter ->
        writer.writeString("accountKey", this@CreateUPIIntentOrderMutation.accountKey)
        writer.writeString("merchantKey", this@CreateUPIIntentOrderMutation.merchantKey)
        writer.writeString("orderNumber", this@CreateUPIIntentOrderMutation.orderNumber)
        writer.writeDouble("amount", this@CreateUPIIntentOrderMutation.amount)
        writer.writeString("checksum", this@CreateUPIIntentOrderMutation.checksum)
        writer.writeString("base64Request", this@CreateUPIIntentOrderMutation.base64Request)
        writer.writeObject("customer", this@CreateUPIIntentOrderMutation.customer.marshaller())
        writer.writeObject("postPaymentUrl", this@CreateUPIIntentOrderMutation.postPaymentUrl.marshaller())
        // Same defined check as valueMap, so an absent pspName never appears as a JSON key.
        if (pspName.defined) {
          writer.writeString("pspName", this@CreateUPIIntentOrderMutation.pspName.value)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Used by the response parser to turn the reader positioned at the data object into Data via the
   * companion invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper() {
    Data(it)
  }

  /**
   * Both the raw and wrapped data types are Data, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters = scalarTypeAdapters)

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT; the ByteString ones copy
   * the bytes into a Buffer so all paths reach the BufferedSource parse.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Default bodies always include the full query text and never use persisted-query mode.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries = false,
      withQueryDocument = true, scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries = false,
      withQueryDocument = true, scalarTypeAdapters = scalarTypeAdapters)

  /**
   * Lets the caller choose persisted-query mode and whether the query text is sent.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * The field is non-null, so a response without it fails in invoke instead of producing Data.
   */
  data class Data(val createUPIIntentOrder: CreateUPIIntentOrder) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller() {
      it.writeObject(RESPONSE_FIELDS[0], createUPIIntentOrder.marshaller())
    }

    companion object {
      /**
       * Each argument except version points at the variable of the same name; version is the
       * literal V2 that also appears in the query text, and false marks the field non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createUPIIntentOrder", "createUPIIntentOrder",
            mapOf("orderNumber" to mapOf("kind" to "Variable", "variableName" to "orderNumber"),
            "amount" to mapOf("kind" to "Variable", "variableName" to "amount"),
            "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"),
            "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"),
            "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
            "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"),
            "customer" to mapOf("kind" to "Variable", "variableName" to "customer"),
            "postPaymentUrl" to mapOf("kind" to "Variable", "variableName" to "postPaymentUrl"),
            "pspName" to mapOf("kind" to "Variable", "variableName" to "pspName"),
            "version" to "V2"), false, null))
      /**
       * The !! throws a NullPointerException when the server returns null for
       * createUPIIntentOrder.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val createUPIIntentOrder = reader.readObject<CreateUPIIntentOrder>(RESPONSE_FIELDS[0]) {
          CreateUPIIntentOrder(it)
        }!!

        return Data(createUPIIntentOrder)
      }
    }
  }

  data class CreateUPIIntentOrder(
    val __typename: String,
    val transactionRefNumber: String,
    val intentURL: String?
  ) {
    /**
     * Writes by array index, so the order here must match RESPONSE_FIELDS: index 0 typename, 1
     * reference, 2 URL.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller() {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], transactionRefNumber)
      it.writeString(RESPONSE_FIELDS[2], intentURL)
    }

    companion object {
      /**
       * Only intentURL is flagged nullable (true); the other two are required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null),
        ResponseField.forString("intentURL", "intentURL", null, true, null))
      /**
       * __typename and transactionRefNumber are asserted non-null with !!, while a missing
       * intentURL simply yields null.
       */
      operator fun invoke(reader: ResponseReader): CreateUPIIntentOrder {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val transactionRefNumber = reader.readString(RESPONSE_FIELDS[1])!!
        val intentURL = reader.readString(RESPONSE_FIELDS[2])
        return CreateUPIIntentOrder(__typename, transactionRefNumber, intentURL)
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId().
     */
    const val OPERATION_ID: String = "c396a932b9239b8868c068d63014c0cf624d26814eb78be8183107981bbfb464"

    /**
     * Minified once when the companion is initialized; the backslash before each $ stops Kotlin
     * string templates so the GraphQL variable names reach the text literally.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation createUPIIntentOrder(\$accountKey: String!, \$merchantKey: String!, \$orderNumber: String!, \$amount: Float!, \$checksum: String!, \$base64Request: String!, \$customer: Customer!, \$postPaymentUrl: PaymentCallbackInput!, \$pspName: String) {\n  createUPIIntentOrder(orderNumber: \$orderNumber, amount: \$amount, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, customer: \$customer, postPaymentUrl: \$postPaymentUrl, pspName: \$pspName, version: V2) {\n    __typename\n    transactionRefNumber\n    intentURL\n  }\n}")

    /**
     * Supplies the name createUPIIntentOrder, which matches the operation name inside
     * QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "createUPIIntentOrder"
    }
  }
}
