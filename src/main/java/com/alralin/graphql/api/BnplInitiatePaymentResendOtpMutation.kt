/*
 * Defines one GraphQL mutation, bnplInitiatePaymentResendOtp, for the Apollo client: it sends
 * seven required arguments and reads back a status flag and an attempt count. The constructor
 * values are captured by the variables object, which both lists them by name and writes them into
 * the request body next to QUERY_DOCUMENT. On the way back, every parse overload funnels into
 * SimpleOperationResponseParser, which calls responseFieldMapper. That mapper builds Data, which
 * in turn reads the nested BnplInitiatePaymentResendOtp object. Each marshaller writes a parsed
 * result back out through the same RESPONSE_FIELDS arrays used to read it.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Every constructor value is non-null and maps one-to-one onto a required variable in
 * QUERY_DOCUMENT, so a server-side validation failure cannot come from a missing argument.
 */
data class BnplInitiatePaymentResendOtpMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val bnplName: BNPL,
  val txnRefNo: String,
  val base64Request: String,
  val checksum: String
) : Mutation<BnplInitiatePaymentResendOtpMutation.Data, BnplInitiatePaymentResendOtpMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the single variables object built with the instance, not a fresh copy per call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Data serves as both the raw and the wrapped type, so no conversion happens here.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new Buffer and delegates to the BufferedSource overload, so every
   * parse path ends in SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing autoPersist false and withQueryDocument true means the full query text is always sent
   * with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the $-prefixed names in QUERY_DOCUMENT exactly, or the server would see an
    // undefined variable.
    override fun valueMap(): Map<String, Any> = mapOf(
        "merchantKey" to merchantKey,
        "accountKey" to accountKey,
        "customer" to customer,
        "bnplName" to bnplName,
        "txnRefNo" to txnRefNo,
        "base64Request" to base64Request,
        "checksum" to checksum
    )

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("accountKey", accountKey)
          // Customer is an input object, so it is written through its own marshaller rather than
          // as a string.
          writer.writeObject("customer", customer.marshaller())
          // The enum is sent as its rawValue string, for example the server-side name of the BNPL
          // constant.
          writer.writeString("bnplName", bnplName.rawValue)
          writer.writeString("txnRefNo", txnRefNo)
          writer.writeString("base64Request", base64Request)
          writer.writeString("checksum", checksum)
      }
    }
  }

  /**
   * The mutation's result object; all three fields are declared non-optional in RESPONSE_FIELDS.
   */
  data class BnplInitiatePaymentResendOtp(
    val __typename: String,
    val status: Boolean,
    val attemptsRemaining: Int
  ) {
    /**
     * Writes the fields in the same index order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], status)
        writer.writeInt(RESPONSE_FIELDS[2], attemptsRemaining)
    }


    companion object {
      /**
       * Each !! throws a NullPointerException if the response omits a field or sends null, so a
       * partial result never yields an object.
       */
      operator fun invoke(reader: ResponseReader): BnplInitiatePaymentResendOtp = BnplInitiatePaymentResendOtp(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readBoolean(RESPONSE_FIELDS[1])!!,
            reader.readInt(RESPONSE_FIELDS[2])!!
           )

      /**
       * The false argument marks each field as non-null, which matches the !! reads above.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forBoolean("status", "status", null, false, null),
            ResponseField.forInt("attemptsRemaining", "attemptsRemaining", null, false, null)
          )
    }
  }

  data class Data(
    val bnplInitiatePaymentResendOtp: BnplInitiatePaymentResendOtp
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], bnplInitiatePaymentResendOtp.marshaller())
    }


    companion object {
      /**
       * The nested reader is scoped to the bnplInitiatePaymentResendOtp object; a null object
       * makes !! throw.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
            reader.readObject(RESPONSE_FIELDS[0]) { reader: ResponseReader ->
              BnplInitiatePaymentResendOtp(reader)
            }!!
           )

      /**
       * The argument map ties each field argument to the variable of the same name, so key order
       * does not matter.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject("bnplInitiatePaymentResendOtp", "bnplInitiatePaymentResendOtp",mapOf<String, Any>("merchantKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "merchantKey"), "accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accountKey"), "customer" to mapOf<String, Any>("kind" to "Variable", "variableName" to "customer"), "bnplName" to mapOf<String, Any>("kind" to "Variable", "variableName" to "bnplName"), "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"), "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to "base64Request"), "txnRefNo" to mapOf<String, Any>("kind" to "Variable", "variableName" to "txnRefNo")), false, null)
          )
    }
  }

  companion object {
    const val OPERATION_ID: String = "3be43db11e0f463f73372e0e2e6e15fe80206669bdb35cc8873b4bb07782cfe4"

    /**
     * Minified once when the class loads; the escaped \$ keeps Kotlin from treating the GraphQL
     * variables as string templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation bnplInitiatePaymentResendOtp(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$bnplName: BNPL!, \$txnRefNo: String!, \$base64Request: String!, \$checksum: String!) {\n  bnplInitiatePaymentResendOtp(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, bnplName: \$bnplName, checksum: \$checksum, base64Request: \$base64Request, txnRefNo: \$txnRefNo) {\n    __typename\n    status\n    attemptsRemaining\n  }\n}"
        )

    /**
     * Supplies the value returned by name(), which matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplInitiatePaymentResendOtp"
    }
  }
}
