/*
 * Defines the Apollo GraphQL mutation bnplUnlinkUser. It sends six required variables and reads
 * back a __typename string and a nullable isDelinked flag. Outgoing, the variables marshaller
 * writes the arguments, and OperationRequestBodyComposer puts them into the request body.
 * Incoming, SimpleOperationResponseParser calls responseFieldMapper, which goes to Data.invoke and
 * then to BnplUnlinkUser.invoke. In each nested class, the reader and the marshaller index the
 * same RESPONSE_FIELDS array, so its order must stay in step with both.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class BnplUnlinkUserMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val bnplName: BNPL,
  val base64Request: String,
  val checksum: String
) : Mutation<BnplUnlinkUserMutation.Data, BnplUnlinkUserMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // linkedMapOf keeps insertion order, so the map lists the variables in the same order as the
    // query's variable declarations.
    override fun valueMap(): Map<String, Any> = linkedMapOf<String, Any>("merchantKey" to merchantKey, "accountKey" to
            accountKey, "customer" to customer, "bnplName" to bnplName, "base64Request" to base64Request,
            "checksum" to checksum)

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      // customer goes out as a nested input object through its own marshaller, not as a string.
      writer.writeObject("customer", customer.marshaller())
      // The enum is sent as its rawValue string, not its Kotlin constant name.
      writer.writeString("bnplName", bnplName.rawValue)
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
          SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
          parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false,
          true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
          ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    z: Boolean,
    z1: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, z, z1, scalarTypeAdapters)

  /**
   * Data is also the wrapped result type, so the parsed data is returned as it is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  companion object {
    /**
     * operationId returns this fixed identifier.
     */
    const val OPERATION_ID: String =
            "4434e93cb759d15a1cbb07b656de5c788105248e8952652e96901978bf1dc9cb"

    /**
     * The first dollar sign is concatenated separately so the raw string needs no template escape
     * there; minify then strips the layout whitespace.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(("mutation bnplUnlinkUser($" + """merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}bnplName: BNPL!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
  bnplUnlinkUser(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, bnplName: ${'$'}bnplName, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request) {
    __typename
    isDelinked
  }
}"""))

    /**
     * name() on this object returns the operation name, which matches the name declared in
     * QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplUnlinkUser"
    }
  }

  data class BnplUnlinkUser(
    val __typename: String,
    val isDelinked: Boolean?
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order: index 0 is __typename and index 1 is isDelinked.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isDelinked)
    }

    companion object {
      /**
       * The fourth argument marks the field as optional. __typename is required (false) and
       * isDelinked may be absent (true).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null,
              false, null), ResponseField.forBoolean("isDelinked", "isDelinked", null, true, null))

      fun invoke(reader: ResponseReader): BnplUnlinkUser {
          // The !! throws a NullPointerException if the response has no __typename. readBoolean
          // for isDelinked may return null, and that null is kept.
          val responseField = reader.readString(RESPONSE_FIELDS.get(0))!!
          val responseField2 = reader.readBoolean(RESPONSE_FIELDS.get(1))

          return BnplUnlinkUser(responseField, responseField2)
      }
    }
  }

  data class Data(
    val bnplUnlinkUser: BnplUnlinkUser
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], bnplUnlinkUser.marshaller())
    }

    companion object {
      /**
       * Each argument is stored as a Variable reference by name, so the field's arguments come
       * from the operation variables at request time. This map lists checksum before
       * base64Request, which is the same order the query document uses.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("bnplUnlinkUser", "bnplUnlinkUser",
              mapOf<String, Any>("merchantKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "merchantKey"), "accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "accountKey"), "customer" to mapOf<String, Any>("kind" to "Variable", "variableName" to "customer"),
              "bnplName" to mapOf<String, Any>("kind" to "Variable", "variableName" to "bnplName"), "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"), "base64Request" to mapOf<String,
      Any>("kind" to "Variable", "variableName" to "base64Request")), false, null))

      /**
       * readObject gives the lambda a reader scoped to the nested object. The !! throws if
       * bnplUnlinkUser is null, because the field is declared required.
       */
      fun invoke(reader: ResponseReader): Data = Data(bnplUnlinkUser =
            reader.readObject<BnplUnlinkUser>(RESPONSE_FIELDS[0]) { reader ->
                    BnplUnlinkUser.invoke(reader)
                  }!!)
    }
  }
}
