/*
 * Builds and parses a GraphQL mutation that unlinks a wallet for a customer under a merchant and
 * account, returning a typename and a message. The six constructor values become the operation's
 * variables, exposed both as a plain map and through a marshaller that writes them into the
 * request. composeRequestBody hands the whole operation to OperationRequestBodyComposer, which
 * draws on the query document, the variables and the operation id. On the way back,
 * SimpleOperationResponseParser calls responseFieldMapper to build Data, which in turn reads the
 * nested unlinkWallet object into UnlinkWallet.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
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
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.Wallet
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * As a data class, two instances with the same six values are equal, and those same values feed
 * the variables below.
 */
data class UnlinkWalletMutation(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val base64Request: String,
    val checksum: String,
    val walletName: Wallet
) : Mutation<UnlinkWalletMutation.Data, UnlinkWalletMutation.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map keeps Customer and Wallet as the objects themselves, while the marshaller below
    // converts them for the wire.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      this["merchantKey"] = merchantKey
      this["accountKey"] = accountKey
      this["customer"] = customer
      this["base64Request"] = base64Request
      this["checksum"] = checksum
      this["walletName"] = walletName
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
      // The enum goes out as its rawValue string, not its Kotlin name.
      writer.writeString("walletName", walletName.rawValue)
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser applies this mapper to the response's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper<Data> { responseReader ->
        Data(responseReader)
      }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are wrapped in an okio Buffer so the BufferedSource overload does all the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The defaults leave automatic persisted queries off and include the full query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is returned unchanged, because the operation's raw and wrapped data types are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  data class UnlinkWallet(
    val __typename: String,
    val message: String
  ) {
    /**
     * Fields are written in RESPONSE_FIELDS order, and that array holds the field names.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UnlinkWallet {
        // The !! throws NullPointerException if the response lacks or nulls either field, which
        // the schema declares non-null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])!!
        return UnlinkWallet(
            __typename = __typename,
            message = message
        )
      }
    }
  }

  data class Data(
    val unlinkWallet: UnlinkWallet
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], unlinkWallet.marshaller())
    }

    companion object {
      /**
       * Each argument of kind Variable points the field at the variable with that name, while
       * version is the fixed literal V2, matching the query document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("unlinkWallet", "unlinkWallet", mapOf<String, Any>(
              "merchantKey" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "merchantKey"
              ), 
              "accountKey" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "accountKey"
              ), 
              "customer" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "customer"
              ), 
              "checksum" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "checksum"
              ), 
              "base64Request" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "base64Request"
              ), 
              "walletName" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "walletName"
              ), 
              "version" to "V2"
              ), false, null)
      )

      /**
       * readObject returns null when unlinkWallet is absent, and the !! turns that into a
       * NullPointerException instead of a Data with a missing value.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val unlinkWallet = reader.readObject<UnlinkWallet>(RESPONSE_FIELDS[0]) { reader ->
          UnlinkWallet(reader)
        }!!
        return Data(
            unlinkWallet = unlinkWallet
        )
      }
    }
  }

  companion object {
    /**
     * This is what operationId() returns, and OperationRequestBodyComposer uses it as the
     * operation's identifier when composing the request.
     */
    const val OPERATION_ID: String = "51ac040c5090cf8ff6b5f0046cd37a01b3e985a5b96adb1fd3e19e3aff0441b1"

    /**
     * ${'$'} inserts a literal dollar sign, since a bare $ in a Kotlin raw string starts a
     * template; minify then compacts whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation UnlinkWallet(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!, ${'$'}walletName: Wallet!) {
      |  unlinkWallet(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, version: V2) {
      |    __typename
      |    message
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The name returned here matches the mutation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UnlinkWallet"
    }
  }
}
