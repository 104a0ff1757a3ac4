/*
 * Defines a GraphQL query operation for the Apollo client that sends seven inputs (merchant and
 * account keys, a customer object, a BNPL value, an amount, an encoded request and a checksum) and
 * reads back a result with two Boolean flags. The constructor values feed a variables object,
 * which exposes them as a name-to-value map and also through a marshaller used when the request
 * body is written. Responses go through SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data, and Data then reads its nested BnplEligibility. Each result
 * class keeps an array of field descriptors that is used both to read the response and to marshal
 * it back out.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Every input is non-null, matching the non-null variables declared in QUERY_DOCUMENT, so the
 * request is always sent with a value for each one.
 */
data class BnplEligibilityQuery(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val bnplName: BNPL,
  val amount: Double,
  val base64Request: String,
  val checksum: String
) : Query<BnplEligibilityQuery.Data, BnplEligibilityQuery.Data, Operation.Variables> {

  /**
   * Built once when the query is constructed, from the immutable constructor properties. Because
   * it is declared in the class body, it is left out of the data class's equals, hashCode,
   * toString and copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call. Customer and bnplName are stored as objects here, whereas the
    // marshaller writes them in wire form.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["merchantKey"] = this@BnplEligibilityQuery.merchantKey
      this["accountKey"] = this@BnplEligibilityQuery.accountKey
      this["customer"] = this@BnplEligibilityQuery.customer
      this["bnplName"] = this@BnplEligibilityQuery.bnplName
      this["amount"] = this@BnplEligibilityQuery.amount
      this["base64Request"] = this@BnplEligibilityQuery.base64Request
      this["checksum"] = this@BnplEligibilityQuery.checksum
    }

    // Writes each variable with the writer method that fits its declared GraphQL type: String! as
    // a string, Customer! as a nested input object, BNPL! as a string and Float! as a double.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", this@BnplEligibilityQuery.merchantKey)

        writer.writeString("accountKey", this@BnplEligibilityQuery.accountKey)

        writer.writeObject("customer", this@BnplEligibilityQuery.customer.marshaller())

        // Sends the enum as its rawValue string rather than as the Kotlin object.
        writer.writeString("bnplName", this@BnplEligibilityQuery.bnplName.rawValue)

        writer.writeDouble("amount", this@BnplEligibilityQuery.amount)

        writer.writeString("base64Request", this@BnplEligibilityQuery.base64Request)

        writer.writeString("checksum", this@BnplEligibilityQuery.checksum)

      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands each response reader to Data.invoke, which is where field extraction begins.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new Buffer and delegates, so every parse overload ends in
   * SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, because this operation's variables and fields include no
   * custom scalar.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the full query document and disables automatic persisted queries. The
   * no-argument overload below does the same with default adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Passes both flags through unchanged, unlike the two overloads above, which fix them at false
   * and true.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the data type and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  data class BnplEligibility(
    val __typename: String,

    val isEligible: Boolean,

    val isLinked: Boolean
  ) {
    /**
     * Writes fields by their index in RESPONSE_FIELDS, so the order here must stay in step with
     * that array.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], isEligible)
      it.writeBoolean(RESPONSE_FIELDS[2], isLinked)
    }

    companion object {
      /**
       * Names and order match the selection set in QUERY_DOCUMENT. Indices 0 to 2 are shared by
       * invoke and marshaller, so reordering the array affects both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isEligible", "isEligible", null, false, null),
          ResponseField.forBoolean("isLinked", "isLinked", null, false, null)
      )

      /**
       * The !! calls mean a null field throws NullPointerException instead of producing a default
       * value.
       */
      operator fun invoke(reader: ResponseReader): BnplEligibility = reader.run {
        BnplEligibility(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            isEligible = readBoolean(RESPONSE_FIELDS[1])!!,
            isLinked = readBoolean(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  data class Data(
    val bnplEligibility: BnplEligibility
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], bnplEligibility.marshaller())
    }

    companion object {
      /**
       * Each argument points by variableName to a key in valueMap, so these names must match both
       * that map and the variables declared in the query.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("bnplEligibility", "bnplEligibility", mapOf<String, Any>(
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
            "bnplName" to mapOf(
              "kind" to "Variable",
              "variableName" to "bnplName"
            ),
            "checksum" to mapOf(
              "kind" to "Variable",
              "variableName" to "checksum"
            ),
            "base64Request" to mapOf(
              "kind" to "Variable",
              "variableName" to "base64Request"
            ),
            "amount" to mapOf(
              "kind" to "Variable",
              "variableName" to "amount"
            )
          ), false, null)
      )

      /**
       * Reads the nested object with a child reader passed to BnplEligibility.invoke. The !!
       * throws if the object comes back null.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
            bnplEligibility = readObject(RESPONSE_FIELDS[0]) { BnplEligibility(it) }!!
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "73fb0c4736c0e7c5b6c63fbbc73454678ff85a3a265e1891376f1cffc2072efc"

    /**
     * ${'$'} produces a literal dollar sign inside the raw string, and trimMargin strips each
     * leading margin bar before minify condenses the text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query bnplEligibility(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}bnplName: BNPL!, ${'$'}amount: Float!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  bnplEligibility(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, bnplName: ${'$'}bnplName, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, amount: ${'$'}amount) {
        |    __typename
        |    isEligible
        |    isLinked
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returns the same name that the query declares in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplEligibility"
    }
  }
}
