/*
 * Builds and sends the walletAutoDebit GraphQL mutation through Apollo, using merchant, account,
 * customer, order and amount values, and turns the JSON reply into typed data classes. The
 * constructor values become operation variables: valueMap exposes them by name, and marshaller
 * writes them into the request JSON, leaving out any optional Input that is absent.
 * composeRequestBody pairs those variables with the minified QUERY_DOCUMENT. parse hands the reply
 * to SimpleOperationResponseParser, which calls responseFieldMapper to build Data; Data then
 * builds WalletAutoDebit and its optional PaymentResult through their companion invoke functions.
 * Each nested class's RESPONSE_FIELDS positions are shared by its marshaller and invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.Wallet
import java.io.IOException
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Each constructor property is one mutation variable. The nine plain ones are required and
 * non-null in the document. The three Input ones default to Input.absent(), so a caller may leave
 * them out. As a data class, equals and hashCode compare only these properties.
 */
data class WalletAutoDebitMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String,
  val walletName: Wallet,
  val orderNumber: String,
  val amount: Double,
  val postPaymentUrl: PaymentCallbackInput,
  val deviceId: Input<String> = Input.absent(),
  val offerTags: Input<List<String>> = Input.absent(),
  val walletVersionCode: Input<Int> = Input.absent()
) : Mutation<WalletAutoDebitMutation.Data, WalletAutoDebitMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables =
      object : Operation.Variables() {
        // Map view of the variables for code that reads them by name. Values go in as they are, so
        // customer, walletName and postPaymentUrl stay typed objects rather than JSON.
        override fun valueMap(): Map<String, Any?> {
          val result = mutableMapOf<String, Any?>()
          result["merchantKey"] = merchantKey
          result["accountKey"] = accountKey
          result["customer"] = customer
          result["base64Request"] = base64Request
          result["checksum"] = checksum
          result["walletName"] = walletName
          result["orderNumber"] = orderNumber
          result["amount"] = amount
          result["postPaymentUrl"] = postPaymentUrl
          // An absent Input adds no key at all, while a defined Input holding null still adds the
          // key with a null value. That gives the server an explicit null instead of a missing
          // variable.
          if (deviceId.defined) {
            result["deviceId"] = deviceId.value
          }
          if (offerTags.defined) {
            result["offerTags"] = offerTags.value
          }
          if (walletVersionCode.defined) {
            result["walletVersionCode"] = walletVersionCode.value
          }
          return result
        }

        // Writes each variable into the request's variables JSON under the name the document
        // declares. walletName goes out as its rawValue string, and the two input objects go
        // through their own marshallers.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("merchantKey", merchantKey)
            writer.writeString("accountKey", accountKey)
            writer.writeObject("customer", customer.marshaller())
            writer.writeString("base64Request", base64Request)
            writer.writeString("checksum", checksum)
            writer.writeString("walletName", walletName.rawValue)
            writer.writeString("orderNumber", orderNumber)
            writer.writeDouble("amount", amount)
            writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
            if (deviceId.defined) {
              writer.writeString("deviceId", deviceId.value)
            }
            // A defined list is written item by item, so listOf("x", "y") becomes ["x","y"]. A
            // defined null list reaches writeList with a null writer through the safe call, and an
            // absent one writes nothing.
            if (offerTags.defined) {
              writer.writeList("offerTags", offerTags.value?.let {
                InputFieldWriter.ListWriter { listItemWriter ->
                  for (value in it) {
                    listItemWriter.writeString(value)
                  }
                }
              })
            }
            if (walletVersionCode.defined) {
              writer.writeInt("walletVersionCode", walletVersionCode.value)
            }
          }
      }

  /**
   * Returns a fixed constant from the companion object; it is not computed from QUERY_DOCUMENT at
   * run time.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Called by the response parser to turn the top-level data object into Data through Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data(it)
  }

  /**
   * Main parse path, which the other three overloads all funnel into; the IOException comes from
   * reading the source.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Without explicit adapters, ScalarTypeAdapters.DEFAULT is used; no custom scalar appears among
   * this operation's fields.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Default bodies are not marked persisted and include the full document text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets a caller choose persisted mode and whether to send the document text; both flags pass
   * straight through to the composer.
   */
  override fun composeRequestBody(
    persisted: Boolean,
    includeDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, persisted, includeDocument, scalarTypeAdapters)

  /**
   * Data is already the operation's result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {
    const val OPERATION_ID: String =
        "dd078484b1c5c69f4d1c636bd5cd23a56e46a7468655fb3a53cfcaa5e0a317cf"

    /**
     * Minified once, when the companion loads. The last three variables have no "!", so they may
     * be omitted, which matches the Input properties. version: V2 is a literal, so no caller value
     * changes it, and Data.RESPONSE_FIELDS repeats it; both places must agree.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation WalletAutoDebitMutation(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!, ${'$'}walletName: Wallet!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}deviceId: String, ${'$'}offerTags: [String!], ${'$'}walletVersionCode: Int) {
          |  walletAutoDebit(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, deviceId: ${'$'}deviceId, postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags, walletVersionCode: ${'$'}walletVersionCode, version: V2) {
          |    __typename
          |    status
          |    message
          |    redirect
          |    txnRefNo
          |    chargeUrl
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
     * Returned by name(), and matches the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WalletAutoDebitMutation"
    }
  }

  /**
   * Root of the reply, holding only the walletAutoDebit field, which is marked non-null.
   */
  data class Data(val walletAutoDebit: WalletAutoDebit) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeObject(RESPONSE_FIELDS[0], walletAutoDebit.marshaller())
    }

    companion object {
      /**
       * The arguments map records which variable feeds each argument of walletAutoDebit, plus the
       * fixed version V2, mirroring the call in QUERY_DOCUMENT. Index 0 is shared by marshaller
       * and invoke.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("walletAutoDebit", "walletAutoDebit", mapOf<String, Any>(
          "merchantKey" to mapOf(
        "kind" to "Variable",
        "variableName" to "merchantKey"
      ),
          "accountKey" to mapOf(
        "kind" to "Variable",
        "variableName" to "accountKey"
      ),
          "customer" to mapOf(
        "kind" to "Variable",
        "variableName" to "customer"
      ),
          "checksum" to mapOf(
        "kind" to "Variable",
        "variableName" to "checksum"
      ),
          "base64Request" to mapOf(
        "kind" to "Variable",
        "variableName" to "base64Request"
      ),
          "walletName" to mapOf(
        "kind" to "Variable",
        "variableName" to "walletName"
      ),
          "orderNumber" to mapOf(
        "kind" to "Variable",
        "variableName" to "orderNumber"
      ),
          "amount" to mapOf(
        "kind" to "Variable",
        "variableName" to "amount"
      ),
          "deviceId" to mapOf(
        "kind" to "Variable",
        "variableName" to "deviceId"
      ),
          "postPaymentUrl" to mapOf(
        "kind" to "Variable",
        "variableName" to "postPaymentUrl"
      ),
          "offerTags" to mapOf(
        "kind" to "Variable",
        "variableName" to "offerTags"
      ),
          "walletVersionCode" to mapOf(
        "kind" to "Variable",
        "variableName" to "walletVersionCode"
      ),
          "version" to "V2"
        ), false, null))

      /**
       * A null or missing walletAutoDebit makes the !! throw NullPointerException, so parsing
       * fails instead of producing Data without it.
       */
      operator fun invoke(reader: ResponseReader): Data = with(reader) {
        val walletAutoDebit = readObject<WalletAutoDebit>(RESPONSE_FIELDS[0]) { reader ->
          WalletAutoDebit(reader)
        }!!
        Data(
          walletAutoDebit = walletAutoDebit
        )
      }
    }
  }

  /**
   * The five strings are always present. chargeUrl and paymentResult may be null, matching the
   * nullable flag true at indices 5 and 6 of RESPONSE_FIELDS.
   */
  data class WalletAutoDebit(
    val __typename: String,
    val status: String,
    val message: String,
    val redirect: String,
    val txnRefNo: String,
    val chargeUrl: String?,
    val paymentResult: PaymentResult?
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order. A null paymentResult is written as a null object
     * through the safe call.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@WalletAutoDebit.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@WalletAutoDebit.status)
        writer.writeString(RESPONSE_FIELDS[2], this@WalletAutoDebit.message)
        writer.writeString(RESPONSE_FIELDS[3], this@WalletAutoDebit.redirect)
        writer.writeString(RESPONSE_FIELDS[4], this@WalletAutoDebit.txnRefNo)
        writer.writeString(RESPONSE_FIELDS[5], this@WalletAutoDebit.chargeUrl)
        writer.writeObject(RESPONSE_FIELDS[6], this@WalletAutoDebit.paymentResult?.marshaller())
      }

    companion object {
      /**
       * The order here must match both the marshaller and invoke, which address fields by index.
       * For example, index 4 is txnRefNo in all three places.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("status", "status", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forString("redirect", "redirect", null, false, null),
          ResponseField.forString("txnRefNo", "txnRefNo", null, false, null),
          ResponseField.forString("chargeUrl", "chargeUrl", null, true, null),
          ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
          )

      /**
       * The !! on the first five reads turns a null value into NullPointerException. chargeUrl and
       * paymentResult pass null through.
       */
      operator fun invoke(reader: ResponseReader): WalletAutoDebit = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val status = readString(RESPONSE_FIELDS[1])!!
        val message = readString(RESPONSE_FIELDS[2])!!
        val redirect = readString(RESPONSE_FIELDS[3])!!
        val txnRefNo = readString(RESPONSE_FIELDS[4])!!
        val chargeUrl = readString(RESPONSE_FIELDS[5])
        // The lambda gets a reader scoped to the paymentResult object and builds it with
        // PaymentResult.invoke. A null field yields a null paymentResult.
        val paymentResult = readObject<PaymentResult>(RESPONSE_FIELDS[6]) { reader ->
          PaymentResult(reader)
        }
        WalletAutoDebit(
          __typename = __typename,
          status = status,
          message = message,
          redirect = redirect,
          txnRefNo = txnRefNo,
          chargeUrl = chargeUrl,
          paymentResult = paymentResult
        )
      }
    }
  }

  /**
   * Only __typename is required. Every other field is nullable, so status or amount may be null
   * even when the object itself exists.
   */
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
    val currency: String?
  ) {
    /**
     * Uses a typed writer for each field: status and subStatus as Int, amount as Double, and the
     * rest as strings.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@PaymentResult.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@PaymentResult.status)
        writer.writeString(RESPONSE_FIELDS[2], this@PaymentResult.statusName)
        writer.writeString(RESPONSE_FIELDS[3], this@PaymentResult.orderId)
        writer.writeDouble(RESPONSE_FIELDS[4], this@PaymentResult.amount)
        writer.writeString(RESPONSE_FIELDS[5], this@PaymentResult.transactionId)
        writer.writeInt(RESPONSE_FIELDS[6], this@PaymentResult.subStatus)
        writer.writeString(RESPONSE_FIELDS[7], this@PaymentResult.subStatusName)
        writer.writeString(RESPONSE_FIELDS[8], this@PaymentResult.paymentMode)
        writer.writeString(RESPONSE_FIELDS[9], this@PaymentResult.currency)
      }

    companion object {
      /**
       * Indices 0 to 9 are shared with the marshaller and invoke. A new field must take the same
       * position in all three and also appear in the selection in QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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

      /**
       * Only __typename is forced non-null, so a missing status comes back as null rather than 0.
       */
      operator fun invoke(reader: ResponseReader): PaymentResult = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val status = readInt(RESPONSE_FIELDS[1])
        val statusName = readString(RESPONSE_FIELDS[2])
        val orderId = readString(RESPONSE_FIELDS[3])
        val amount = readDouble(RESPONSE_FIELDS[4])
        val transactionId = readString(RESPONSE_FIELDS[5])
        val subStatus = readInt(RESPONSE_FIELDS[6])
        val subStatusName = readString(RESPONSE_FIELDS[7])
        val paymentMode = readString(RESPONSE_FIELDS[8])
        val currency = readString(RESPONSE_FIELDS[9])
        PaymentResult(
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
}
