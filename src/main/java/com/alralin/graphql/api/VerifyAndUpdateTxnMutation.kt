/*
 * Defines one GraphQL mutation for an Apollo client, built from three required strings and an
 * optional pspResponse. The same fields feed both the request variables and the field arguments in
 * the response description. composeRequestBody hands the operation to
 * OperationRequestBodyComposer, which uses queryDocument() and the variables. Every parse overload
 * ends in SimpleOperationResponseParser, which calls back into responseFieldMapper(). That mapper
 * builds Data, then VerifyAndUpdateTxn, then PaymentResult by reading each type's RESPONSE_FIELDS
 * by index. The marshallers write the same objects back in the same index order, so the reads,
 * writes and arrays must stay in step.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.ScalarTypeAdapters.Companion.DEFAULT
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * pspResponse defaults to Input.absent(), which is not defined, so both valueMap and marshal leave
 * the key out instead of sending null.
 */
data class VerifyAndUpdateTxnMutation(
  val accountKey: String,
  val merchantKey: String,
  val transactionRefNumber: String,
  val pspResponse: Input<String> = Input.absent()
) : Mutation<VerifyAndUpdateTxnMutation.Data, VerifyAndUpdateTxnMutation.Data,
    Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates to Data.invoke, so a response whose data lacks verifyAndUpdateTxn throws a
   * NullPointerException there instead of yielding Data with a null field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      responseReader -> VerifyAndUpdateTxnMutation.Data.invoke(responseReader) }

  /**
   * The other three parse overloads all end here: a ByteString is first copied into an okio
   * Buffer, and a missing adapter set becomes DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, DEFAULT)

  /**
   * Both short overloads always include the full query text and never ask for automatic persisted
   * queries; only the three-flag overload lets a caller change that.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the raw and the wrapped type, so wrapping just passes the value through,
   * including null.
   */
  override fun wrapData(`data`: Data?): Data? = `data`

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Must hold the same keys as marshal below, so the map view and the written JSON agree. With
    // Input.absent() the map has three entries. A defined Input holding null adds a fourth key
    // whose value is null.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        this["accountKey"] = accountKey
      this["merchantKey"] = merchantKey
      this["transactionRefNumber"] = transactionRefNumber
      if (pspResponse.defined) {
          this["pspResponse"] = pspResponse.value
      }
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
          // These keys must match the $-variables declared in QUERY_DOCUMENT, because the server
          // binds values to them by name.
          writer.writeString("accountKey", accountKey)
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("transactionRefNumber", transactionRefNumber)
        if (pspResponse.defined) {
            writer.writeString("pspResponse", pspResponse.value)
        }
      }
    }
  }

  data class Data(
    val verifyAndUpdateTxn: VerifyAndUpdateTxn
  ) : Operation.Data {
    /**
     * Nests the child marshaller under index 0, the only entry of Data.RESPONSE_FIELDS.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeObject(RESPONSE_FIELDS[0], verifyAndUpdateTxn.marshaller())
    }

    companion object {
      /**
       * Each argument refers to an operation variable by name through a "Variable" map instead of
       * holding a literal value. The false flag marks the field non-optional, which Data.invoke
       * enforces with !!.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("verifyAndUpdateTxn", "verifyAndUpdateTxn",
          mapOf<String, Any>(
          "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"),
          "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
          "transactionRefNumber" to mapOf("kind" to "Variable", "variableName" to "transactionRefNumber"),
            "pspResponse" to mapOf("kind" to "Variable", "variableName" to "pspResponse")),
          false, null))

      /**
       * readObject returns null when the field is null or missing, and the !! turns that into a
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val verifyAndUpdateTxn = readObject<VerifyAndUpdateTxn>(RESPONSE_FIELDS[0]) { reader ->
            VerifyAndUpdateTxnMutation.VerifyAndUpdateTxn.invoke(reader)
        }!!
        Data(
            verifyAndUpdateTxn = verifyAndUpdateTxn
        )
      }
    }
  }

  /**
   * The non-null types here match the false optional flags in RESPONSE_FIELDS. paymentResult is
   * the only nullable member.
   */
  data class VerifyAndUpdateTxn(
    val __typename: String,
    val status: Boolean,
    val amount: Double,
    val merchantOrderNumber: String,
    val paymentResult: PaymentResult?
  ) {
    /**
     * Indices 0 to 4 follow the array order below. A null paymentResult passes a null marshaller,
     * so the field is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], status)
      it.writeDouble(RESPONSE_FIELDS[2], amount)
      it.writeString(RESPONSE_FIELDS[3], merchantOrderNumber)
      it.writeObject(RESPONSE_FIELDS[4], paymentResult?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("status", "status", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("merchantOrderNumber", "merchantOrderNumber", null, false, null),
          ResponseField.forObject("paymentResult", "paymentResult", null, true, null))

      /**
       * Each !! throws a NullPointerException if the server sends null for a field declared
       * non-optional. This holds for all fields except paymentResult, which is read without an
       * assertion.
       */
      operator fun invoke(reader: ResponseReader): VerifyAndUpdateTxn = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val status = readBoolean(RESPONSE_FIELDS[1])!!
        val amount = readDouble(RESPONSE_FIELDS[2])!!
        val merchantOrderNumber = readString(RESPONSE_FIELDS[3])!!
        val paymentResult = readObject<PaymentResult>(RESPONSE_FIELDS[4]) { reader ->
            VerifyAndUpdateTxnMutation.PaymentResult.invoke(reader)
        }
        VerifyAndUpdateTxn(
            __typename = __typename,
            status = status,
            amount = amount,
            merchantOrderNumber = merchantOrderNumber,
            paymentResult = paymentResult
        )
      }
    }
  }

  /**
   * Every member except __typename is nullable, matching the true optional flags in
   * RESPONSE_FIELDS, so a partial result still parses.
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
     * Writes ten fields, index 0 to 9 in array order; null values are passed straight to the
     * writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], status)
      it.writeString(RESPONSE_FIELDS[2], statusName)
      it.writeString(RESPONSE_FIELDS[3], orderId)
      it.writeDouble(RESPONSE_FIELDS[4], amount)
      it.writeString(RESPONSE_FIELDS[5], transactionId)
      it.writeInt(RESPONSE_FIELDS[6], subStatus)
      it.writeString(RESPONSE_FIELDS[7], subStatusName)
      it.writeString(RESPONSE_FIELDS[8], paymentMode)
      it.writeString(RESPONSE_FIELDS[9], currency)
    }

    companion object {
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
          ResponseField.forString("currency", "currency", null, true, null))

      /**
       * Only __typename is asserted non-null; the other nine reads keep whatever null the response
       * carries.
       */
      operator fun invoke(reader: ResponseReader): PaymentResult = reader.run {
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

  companion object {
    const val OPERATION_ID: String =
        "6ec6fb3ccd872d12359de1102dfc24a826f685248c2db7ec3e53945b2d09ed6c"

    /**
     * In the raw string, ${'$'} produces a literal dollar sign, and trimMargin strips everything
     * up to each leading |. The text is then minified. pspResponse is declared as a nullable
     * String, while the other three variables are String!.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation verifyAndUpdateTxn(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}transactionRefNumber: String!, ${'$'}pspResponse: String) {
        |  verifyAndUpdateTxn(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, transactionRefNumber: ${'$'}transactionRefNumber, pspResponse: ${'$'}pspResponse) {
        |    __typename
        |    status
        |    amount
        |    merchantOrderNumber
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
        """.trimMargin())

    /**
     * The returned name must equal the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "verifyAndUpdateTxn"

    }
  }
}
