/*
 * Defines a GraphQL query that fetches, for one user id, that user's type name, team name and
 * optional head-to-head score with opponent and self counts. The query class supplies the minified
 * document, the id as its only variable, and the operation name and id; Apollo's request composer
 * and response parser call back into these methods. Parsing goes through Data.invoke, which reads
 * the user object, which in turn reads the nested score. Each level reads and writes through its
 * own RESPONSE_FIELDS array in index order, and its marshaller writes the same fields back in that
 * order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.OperationName
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DMChatCardDataQuery(
  val userId: Int
) : Query<DMChatCardDataQuery.Data, DMChatCardDataQuery.Data, Operation.Variables> {
  
  /**
   * Marked transient so it is left out when the query is serialized; valueMap and the marshaller
   * both read userId from the enclosing instance, so the two always carry the same value.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call, holding the single key "userId" that matches the $userId
    // variable in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("userId", this@DMChatCardDataQuery.userId)
    }
    
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Written as an Int because the document declares $userId as Int!, a required value.
        writer.writeInt("userId", userId)
      }
    }
  }
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  override fun variables(): Operation.Variables = variables
  
  override fun name(): OperationName = OPERATION_NAME
  
  /**
   * Delegates to Data.invoke, the same path that Data.Mapper uses.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }
  
  /**
   * Only the overloads taking a BufferedSource do the parsing; the ByteString form wraps its bytes
   * in a new okio Buffer, and the one-argument forms pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  
  /**
   * Both fixed overloads pass false then true for the two flags; the three-argument form forwards
   * z and z1 as given.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      this, false, true, scalarTypeAdapters)
  
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  
  override fun composeRequestBody(
    z: Boolean,
    z1: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, z, z1, scalarTypeAdapters)
  
  /**
   * Returns the parsed data unchanged, since the response type and the wrapped type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data
  
  override fun operationId(): String = OPERATION_ID
  
  data class Data(
    val user: User
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], user.marshaller())
      }
    }
    
    companion object {
      /**
       * The "id" argument is a variable reference named "userId", standing for user(id: $userId)
       * in the document rather than a literal value; the false flag marks the field as non-null.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("user", "user", mapOf<String, Any>(
            "id" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "userId")), false, null))
      
      /**
       * The !! throws if the response has no user object, since the field is declared non-null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          user = reader.readObject<User>(RESPONSE_FIELDS[0]) { reader ->
            User.invoke(reader)
          }!!
      )
      
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }
  
  /**
   * The "Opponent" default applies only when a User is built directly; invoke always passes the
   * __typename read from the response.
   */
  data class User(
    val __typename: String = "Opponent",
    val teamName: String?,
    val headToHeadScore: HeadToHeadScore?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.apply {
          writeString(RESPONSE_FIELDS[0], __typename)
          writeString(RESPONSE_FIELDS[1], teamName)
          // When headToHeadScore is null, the safe call passes null, so the writer records a null
          // for that optional field.
          writeObject(RESPONSE_FIELDS[2], headToHeadScore?.marshaller())
        }
      }
    }
    
    companion object {
      /**
       * invoke and marshaller address these fields by indices 0, 1 and 2, so adding or reordering
       * a field means changing all three places together.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("teamName", "teamName", null, true, null),
          ResponseField.forObject("headToHeadScore", "headToHeadScore", null, true, null))
      
      /**
       * Only __typename is forced non-null; a missing teamName or headToHeadScore stays null.
       */
      operator fun invoke(reader: ResponseReader): User = User(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          teamName = reader.readString(RESPONSE_FIELDS[1]),
          headToHeadScore = reader.readObject<HeadToHeadScore>(RESPONSE_FIELDS[2]) { reader ->
            HeadToHeadScore.invoke(reader)
          }
      )
      
      fun Mapper(): ResponseFieldMapper<User> = object : ResponseFieldMapper<User> {
        override fun map(responseReader: ResponseReader): User = User.invoke(responseReader)
      }
    }
  }
  
  data class HeadToHeadScore(
    val __typename: String = "HeadToHeadScore",
    val opponent: Int,
    val self: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.apply {
          writeString(RESPONSE_FIELDS[0], __typename)
          writeInt(RESPONSE_FIELDS[1], opponent)
          writeInt(RESPONSE_FIELDS[2], self)
        }
      }
    }
    
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("opponent", "opponent", null, false, null),
          ResponseField.forInt("self", "self", null, false, null))
      
      /**
       * A missing __typename, opponent or self throws at its !!, so a score object is either
       * complete or parsing fails.
       */
      operator fun invoke(reader: ResponseReader): HeadToHeadScore = HeadToHeadScore(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          opponent = reader.readInt(RESPONSE_FIELDS[1])!!,
          self = reader.readInt(RESPONSE_FIELDS[2])!!
      )
      
      fun Mapper(): ResponseFieldMapper<HeadToHeadScore> = object : ResponseFieldMapper<HeadToHeadScore> {
        override fun map(responseReader: ResponseReader): HeadToHeadScore = HeadToHeadScore.invoke(responseReader)
      }
    }
  }
  
  companion object {
    /**
     * Returned by operationId(). It is a fixed string that does not depend on userId, so every
     * instance reports the same value.
     */
    const val OPERATION_ID: String = "1fe1b5f833b3127db0fb4e408c85afcd9c21b2be0ad921989e21e77f7225058c"
    
    /**
     * Minified once, when the companion is initialized. The escaped \$ keeps Kotlin from reading
     * $userId as a string template. The selected fields must match the RESPONSE_FIELDS arrays of
     * User and HeadToHeadScore.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query DMChatCardDataQuery(\$userId: Int!) {\n"
        + "  user(id: \$userId) {\n"
        + "    __typename\n"
        + "    teamName\n"
        + "    headToHeadScore {\n"
        + "      __typename\n"
        + "      opponent\n"
        + "      self\n"
        + "    }\n"
        + "  }\n"
        + "}")
    
    /**
     * Returns the same name that the document declares after the query keyword.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DMChatCardDataQuery"
    }
  }
}
