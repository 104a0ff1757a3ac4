/*
 * Defines a GraphQL query for the Apollo client that sends five variables to the
 * phonepeAvailability field and reads back its __typename, checksum and base64Body. On the way
 * out, the variables object marshals the inputs, and composeRequestBody passes this operation to
 * OperationRequestBodyComposer. On the way back, parse hands the bytes to
 * SimpleOperationResponseParser. That parser uses responseFieldMapper to build Data, which in turn
 * builds PhonepeAvailability from the same reader. Each nested type keeps a RESPONSE_FIELDS array
 * that both its reader and its marshaller index by position, so the order of the entries is part
 * of the contract.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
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

data class CheckPhonePeAvailabilityQuery (
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val checksum: String,
  val base64Request: String
) : Query<CheckPhonePeAvailabilityQuery.Data, CheckPhonePeAvailabilityQuery.Data, Operation.Variables> {

  data class Data (
    val phonepeAvailability: PhonepeAvailability?
  ) : Operation.Data {

    companion object {
      /**
       * Each argument refers to a variable by name, so these names must match the keys in valueMap
       * and the query document. The true flag marks the whole object as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("phonepeAvailability",
          "phonepeAvailability", mapOf("merchantKey" to
          mapOf("kind" to "Variable", "variableName" to "merchantKey"),
          "accountKey" to mapOf("kind" to "Variable",
          "variableName" to "accountKey"), "customer" to
          mapOf("kind" to "Variable", "variableName" to "customer"),
          "checksum" to mapOf("kind" to "Variable",
          "variableName" to "checksum"), "base64Request" to
          mapOf("kind" to "Variable", "variableName" to
          "base64Request")), true, null))
      /**
       * When the response has phonepeAvailability set to null, readObject yields null without
       * running the lambda, and Data holds null.
       */
      operator fun invoke(reader: ResponseReader): CheckPhonePeAvailabilityQuery.Data =
          CheckPhonePeAvailabilityQuery.Data(reader.readObject<PhonepeAvailability>(RESPONSE_FIELDS[0]) {
            PhonepeAvailability(it)
          })
    }

    /**
     * The safe call writes a null object when phonepeAvailability is absent, which mirrors how
     * invoke reads it.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], phonepeAvailability?.marshaller())
    }
  }

  data class PhonepeAvailability (
    val __typename: String,
    val checksum: String?,
    val base64Body: String?
  ) {

    companion object {
      /**
       * Index 0 (__typename) is declared non-nullable and indices 1 and 2 are optional. Both
       * invoke and marshaller rely on this order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("checksum", "checksum", null, true, null), ResponseField.forString("base64Body",
          "base64Body", null, true, null))
      operator fun invoke(reader: ResponseReader): CheckPhonePeAvailabilityQuery.PhonepeAvailability {
        // The !! makes reading fail with a NullPointerException if the response carries no
        // __typename.
        return CheckPhonePeAvailabilityQuery.PhonepeAvailability(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            checksum = reader.readString(RESPONSE_FIELDS[1]), base64Body = reader.readString(RESPONSE_FIELDS[2]))
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PhonepeAvailability.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@PhonepeAvailability.checksum)
      writer.writeString(RESPONSE_FIELDS[2], this@PhonepeAvailability.base64Body)
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Values are stored raw here: customer stays a Customer object, while the marshaller below
    // serializes it field by field.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>(
      "merchantKey" to this@CheckPhonePeAvailabilityQuery.merchantKey,
      "accountKey" to this@CheckPhonePeAvailabilityQuery.accountKey,
      "customer" to this@CheckPhonePeAvailabilityQuery.customer,
      "checksum" to this@CheckPhonePeAvailabilityQuery.checksum,
      "base64Request" to this@CheckPhonePeAvailabilityQuery.base64Request)

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", this@CheckPhonePeAvailabilityQuery.merchantKey)
      writer.writeString("accountKey", this@CheckPhonePeAvailabilityQuery.accountKey)
      // Customer writes its own nested fields through its marshaller. All five inputs are non-null
      // constructor properties, so each write gets a value.
      writer.writeObject("customer", this@CheckPhonePeAvailabilityQuery.customer.marshaller())
      writer.writeString("checksum", this@CheckPhonePeAvailabilityQuery.checksum)
      writer.writeString("base64Request", this@CheckPhonePeAvailabilityQuery.base64Request)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Adapts the response reader to Data.invoke, which is the entry point the parser uses to build
   * the typed result.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<CheckPhonePeAvailabilityQuery.Data> =
      ResponseFieldMapper<CheckPhonePeAvailabilityQuery.Data> { responseReader ->
    CheckPhonePeAvailabilityQuery.Data(responseReader)
  }

  /**
   * Data is both the raw and the wrapped type, so the value passes through unchanged.
   */
  override fun wrapData(data: CheckPhonePeAvailabilityQuery.Data?): CheckPhonePeAvailabilityQuery.Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<CheckPhonePeAvailabilityQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<CheckPhonePeAvailabilityQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, since this operation's fields are only strings and an input
   * object.
   */
  override fun parse(source: BufferedSource): Response<CheckPhonePeAvailabilityQuery.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<CheckPhonePeAvailabilityQuery.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Following the parameter order of the three-argument overload, the positional flags are
   * autoPersistQueries = false and withQueryDocument = true.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      false,
      true,
      scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      false,
      true,
      ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets callers choose both flags, for example true and false, instead of the fixed false and
   * true used above.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
  )

  companion object {
    const val OPERATION_ID: String =
        "75d109e8717135c3b24b77d6f6fd08f04c3fdfb8f0a5aaa5dedf69acd9971ed9"

    // ${'$'} emits a literal dollar sign for the GraphQL variable sigils, because a bare $ would
    // start a Kotlin string template. The minifier then compacts the text that gets sent.
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        query CheckPhonePeAvailability(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}checksum: String!, ${'$'}base64Request: String!) {
          phonepeAvailability(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request) {
            __typename
            checksum
            base64Body
          }
        }
        """.trimIndent()
    )

    private val OPERATION_NAME: OperationName = object : OperationName {
      // This name is what name() reports for the operation.
      override fun name(): String = "CheckPhonePeAvailability"
    }
  }
}
