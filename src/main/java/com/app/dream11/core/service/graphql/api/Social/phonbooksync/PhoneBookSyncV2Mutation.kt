/*
 * Defines a GraphQL mutation that sends one required string variable, phoneBook, and reads back
 * one non-null string field, phoneBookSyncV2. When a request is built,
 * OperationRequestBodyComposer reads this object's query document, operation id, name and
 * variables. On the way back, SimpleOperationResponseParser parses the response and uses
 * responseFieldMapper to turn the reader into a Data instance. Equality, hashing and copy on both
 * the mutation and Data look only at their single string property.
 */
package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.OperationName
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

public class PhoneBookSyncV2Mutation(
  public val phoneBook: String
) : Mutation<PhoneBookSyncV2Mutation.Data, PhoneBookSyncV2Mutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    public override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // The key must match the $phoneBook variable declared in QUERY_DOCUMENT, or the server will
      // not bind it.
      result["phoneBook"] = phoneBook
      return result
    }

    // Writes the same single variable as a string, so valueMap and the marshaller stay in
    // agreement.
    public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("phoneBook", phoneBook)
    }
  }

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * Both type parameters are Data, so no wrapping is needed and the value passes through
   * unchanged.
   */
  public override fun wrapData(`data`: Data?): Data? = data

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  public override fun operationId(): String = OPERATION_ID

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    
// IOException from reading the source propagates to the caller; the data section is built through
// responseFieldMapper.
return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * The bytes are copied into a fresh okio Buffer so the BufferedSource overload can do the
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters from ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Defaults: autoPersistQueries is false and withQueryDocument is true, so the full minified
   * query text is included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  public operator fun component1(): String = phoneBook

  public fun copy(phoneBook: String = this.phoneBook): PhoneBookSyncV2Mutation =
      PhoneBookSyncV2Mutation(phoneBook)

  /**
   * Only phoneBook is compared, because variables is derived from it.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PhoneBookSyncV2Mutation) return false

    if (this.phoneBook != other.phoneBook) return false

    return true
  }

  /**
   * Hashes the same single property that equals compares, so equal mutations hash alike.
   */
  public override fun hashCode(): Int {
    return this.phoneBook.hashCode()
  }

  public override fun toString(): String =
      "PhoneBookSyncV2Mutation(phoneBook=$phoneBook)"

  public class Data(
    public val phoneBookSyncV2: String
  ) : Operation.Data {
    /**
     * Writes through RESPONSE_FIELDS[0], the same descriptor invoke reads, so written and read
     * data use one field name.
     */
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], phoneBookSyncV2)
    }

    public operator fun component1(): String = phoneBookSyncV2

    public fun copy(phoneBookSyncV2: String = this.phoneBookSyncV2): Data = Data(phoneBookSyncV2)

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (this.phoneBookSyncV2 != other.phoneBookSyncV2) return false

      return true
    }

    public override fun hashCode(): Int {
      return this.phoneBookSyncV2.hashCode()
    }

    public override fun toString(): String = "Data(phoneBookSyncV2=$phoneBookSyncV2)"

    public companion object {
      // The field's phoneBook argument is bound to the operation variable of the same name.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("phoneBookSyncV2", "phoneBookSyncV2",
            mapOf("phoneBook" to
            mapOf("kind" to
            "Variable", "variableName" to "phoneBook")), false, null)
      )

      public operator fun invoke(reader: ResponseReader): Data {
        // The field is declared non-optional (the false argument above), and `!!` throws a
        // NullPointerException if the reader still yields null.
        val phoneBookSyncV2 = reader.readString(RESPONSE_FIELDS[0])!!
        return Data(phoneBookSyncV2 = phoneBookSyncV2)
      }

      /**
       * Builds the same mapper as the outer responseFieldMapper().
       */
      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
    }
  }

  public companion object {
    /**
     * This is the value operationId() returns for the request composer.
     */
    public const val OPERATION_ID: String =
        "cdcb8d6b47b1db191a0bcd9d96c6271d0b9f89797f3ca8b019b1d86ad48c53bb"

    /**
     * The document is minified once, when the class is initialised. ${'$'} produces a literal $
     * inside the Kotlin string template.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation PhoneBookSyncV2(${'$'}phoneBook: String!) {\n" +
      "  phoneBookSyncV2(phoneBook: ${'$'}phoneBook)\n" +
      "}"
    )

    public val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name written in QUERY_DOCUMENT.
      public override fun name(): String = "PhoneBookSyncV2"
    }
  }
}
