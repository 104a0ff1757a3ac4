/*
 * Defines a GraphQL mutation that sends one integer user id to the server's unblock field and
 * turns the reply into typed Kotlin objects. On the request side, the variables object supplies
 * that id both as a map and through a marshaller, and each composeRequestBody overload hands the
 * whole operation to Apollo's composer. On the response side, every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data in turn reads
 * the nested Unblock object field by field, following the order of its RESPONSE_FIELDS array, and
 * both classes can write themselves back out through their marshallers.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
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

data class UnblockMutation(
  val secondUserId: Int,
) : Mutation<UnblockMutation.Data, UnblockMutation.Data, Operation.Variables> {
  /**
   * Returns a stored constant that is not derived from QUERY_DOCUMENT here, so editing the query
   * text does not change this id.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the raw and the wrapped type, so the value passes through untouched.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
      ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer and reuses the BufferedSource overload, so all parsing
   * shares one path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Declared in the class body rather than the constructor, so data-class equality, hashCode and
   * copy depend only on secondUserId.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call, holding the single required id.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["secondUserId"] = secondUserId
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        // The key must match the $secondUserId variable name declared in QUERY_DOCUMENT, or the
        // server receives no value for it.
        writer -> writer.writeInt("secondUserId", secondUserId)
      }
    }
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same as calling the three-argument overload with autoPersistQueries false, withQueryDocument
   * true and DEFAULT adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val unblock: Unblock?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // When unblock is null, a null marshaller is passed, so the field is written as null.
      writer -> writer.writeObject(RESPONSE_FIELDS[0], unblock?.marshaller())
    }

    companion object {
      /**
       * The argument map binds unblock's secondUserId to the operation variable, and true marks
       * the field as nullable, which matches the nullable unblock property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("unblock", "unblock", mapOf(
          "secondUserId" to mapOf(
            "kind" to "Variable",
      "variableName" to "secondUserId")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        unblock = reader.readObject<Unblock>(RESPONSE_FIELDS[0]) {
        reader ->  Unblock(reader)
      }
      )

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
      }
    }
  }

  /**
   * The default __typename applies only when the class is built by hand, because invoke always
   * passes the value read from the reply.
   */
  data class Unblock(
    val __typename: String = "GeneralResponse",
    val message: String,
    val status: MyConnectionStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer -> writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.message)
      // The enum is written back as its raw string, mirroring how invoke reads it.
      writer.writeString(RESPONSE_FIELDS[2], this.status.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )

      /**
       * Each !! throws a NullPointerException if the reply lacks that field, which RESPONSE_FIELDS
       * declares as non-null.
       */
      operator fun invoke(reader: ResponseReader): Unblock = Unblock(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        message = reader.readString(RESPONSE_FIELDS[1])!!,
        status = MyConnectionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
      )

      fun Mapper(): ResponseFieldMapper<Unblock> = object : ResponseFieldMapper<Unblock> {
        override fun map(responseReader: ResponseReader): Unblock = Unblock(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "ba6e0b452ea52a18997593cb20756da97d8032cec01de9d43b368b1c6c42e1cd"

    /**
     * Minified once, when the companion object initializes; ${'$'} yields a literal dollar sign
     * inside the raw string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation UnblockMutation(${'$'}secondUserId: Int!) {
        |  unblock(secondUserId: ${'$'}secondUserId) {
        |    __typename
        |    message
        |    status
        |  }
        |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the operation name written in QUERY_DOCUMENT.
      override fun name(): String = "UnblockMutation"
    }
  }
}
