/*
 * Defines the "UPI" GraphQL mutation for the Apollo client, which sends order, checksum, customer,
 * callback and payment instrument arguments to the createUPIOrder field and reads back its
 * typename, transaction reference number and optional request JSON. The nine constructor values
 * feed the private variables object, which serializes them either as a plain map or through
 * InputFieldMarshaller. Responses flow through the parse overloads into
 * SimpleOperationResponseParser, which calls responseFieldMapper, so Data.invoke and then
 * CreateUPIOrder.invoke build the result. Each nested type keeps its own RESPONSE_FIELDS array,
 * and reading and writing both index into it, so its order must stay fixed.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.PaymentInstrument

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

data class UPIMutation(
        val accountKey: String,
        val merchantKey: String,
        val orderNumber: String,
        val amount: Double,
        val checksum: String,
        val base64Request: String,
        val customer: Customer,
        val postPaymentUrl: PaymentCallbackInput,
        val paymentInstrument: PaymentInstrument
) : Mutation<UPIMutation.Data, UPIMutation.Data, Operation.Variables> {

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The mapper is the entry point the response parser uses to turn the top-level reader into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so that they share the BufferedSource parsing path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT, which only handles the
   * built-in scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * These two overloads pass the same fixed flags, false and true, and differ only in which scalar
   * adapters are used.
   */
  override fun composeRequestBody(
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    withQueryDocument: Boolean,
    withOperationVariables: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, withQueryDocument, withOperationVariables,
      scalarTypeAdapters)

  /**
   * Returns the constant OPERATION_ID string unchanged; it is not derived from QUERY_DOCUMENT at
   * runtime.
   */
  override fun operationId(): String = OPERATION_ID

  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the raw and the wrapped type, so no conversion is needed here.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * __typename and transactionRefNumber are non-null in the schema, while requestJsonString is
   * nullable and may be absent from a successful response.
   */
  data class CreateUPIOrder(
    val __typename: String,
    val transactionRefNumber: String,
    val requestJsonString: String?
  ) {
    /**
     * Writes the three fields in the same indexed order that invoke reads them, so serializing and
     * then re-reading an instance gives an equal copy.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@CreateUPIOrder.__typename)
      it.writeString(RESPONSE_FIELDS[1], this@CreateUPIOrder.transactionRefNumber)
      it.writeString(RESPONSE_FIELDS[2], this@CreateUPIOrder.requestJsonString)
    }

    companion object {
      /**
       * The fourth argument of forString marks the field optional. Only index 2 is true, which is
       * why invoke skips the non-null assertion for it alone.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null),
          ResponseField.forString("requestJsonString", "requestJsonString", null, true, null)
      )

      /**
       * The !! on the first two reads throws a NullPointerException if the server omits or nulls
       * either required field.
       */
      operator fun invoke(reader: ResponseReader): CreateUPIOrder = CreateUPIOrder(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          transactionRefNumber = reader.readString(RESPONSE_FIELDS[1])!!,
          requestJsonString = reader.readString(RESPONSE_FIELDS[2])
      )
    }
  }

  /**
   * Root of the response tree. It holds the single createUPIOrder object returned by the mutation.
   */
  data class Data(
    val createUPIOrder: CreateUPIOrder
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], this@Data.createUPIOrder.marshaller())
    }

    companion object {
      /**
       * Each argument entry points to an operation variable by name, so every variableName must
       * match a key in valueMap. "version" is a literal V2 and is not a variable, which mirrors
       * the query document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "createUPIOrder",
              "createUPIOrder",
              mapOf(
                  "orderNumber" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "orderNumber"),
                  "amount" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "amount"),
                  "checksum" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "checksum"),
                  "base64Request" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "base64Request"),
                  "accountKey" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "accountKey"),
                  "merchantKey" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "merchantKey"),
                  "customer" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "customer"),
                  "postPaymentUrl" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "postPaymentUrl"),
                  "paymentInstrument" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "paymentInstrument"),
                  "version" to "V2"
              ),
              false,
              null
          )
      )

      /**
       * readObject gives the lambda a reader scoped to the nested object. The !! means a null
       * createUPIOrder fails parsing instead of producing a Data with a missing field.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          createUPIOrder = reader.readObject(
              RESPONSE_FIELDS[0],
              { reader ->
                CreateUPIOrder.invoke(reader)
              }
              )!!
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "1a2ccf55c4cf302ffcac8b0fed2c13c9573968b6f0c97e279b8a3fba9d4133af"

    /**
     * ${'$'} produces a literal dollar sign, since a bare $ would start a Kotlin template.
     * trimMargin strips everything up to each '|', and minify then collapses the whitespace before
     * the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation UPI(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}customer: Customer!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}paymentInstrument: PaymentInstrument!) {
        |  createUPIOrder(orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customer: ${'$'}customer, postPaymentUrl: ${'$'}postPaymentUrl, paymentInstrument: ${'$'}paymentInstrument, version: V2) {
        |    __typename
            |    transactionRefNumber
            |    requestJsonString
        |  }
        |}
       """.trimMargin()
    )

    /**
     * The name "UPI" must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UPI"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call, in declaration order, keyed by the same names used in the
    // Data argument map.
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
      result["paymentInstrument"] = paymentInstrument
      return result
    }

    // The scalars are written directly, with amount as a double. customer and postPaymentUrl
    // delegate to their own nested marshallers. paymentInstrument is sent as its rawValue string,
    // not as an object.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("accountKey", accountKey)
      it.writeString("merchantKey", merchantKey)
      it.writeString("orderNumber", orderNumber)
      it.writeDouble("amount", amount)
      it.writeString("checksum", checksum)
      it.writeString("base64Request", base64Request)
      it.writeObject("customer", customer.marshaller())
      it.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
      it.writeString("paymentInstrument", paymentInstrument.rawValue)
    }
  }
}
