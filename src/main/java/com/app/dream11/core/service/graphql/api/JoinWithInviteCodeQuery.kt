/*
 * Defines a GraphQL query that sends an invite code, a site and a round id, and turns the reply
 * into nested immutable data classes. Apollo reads the query document, variables and name from an
 * instance, and composeRequestBody serializes them. On the way back, parse hands the body to
 * SimpleOperationResponseParser, which calls responseFieldMapper, then Data.invoke, which descends
 * into LeagueDetailsFromInviteCode and from there into Squad, Tour and Round. Each nested class
 * keeps a RESPONSE_FIELDS array that its invoke and marshaller both index by position, so those
 * positions must stay in step with the selections in QUERY_DOCUMENT.
 */
package com.app.dream11.core.service.graphql.api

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The three constructor values are the query's only variables, and data-class equality compares
 * them. Data is both the raw and the wrapped type, which is why wrapData can return its argument
 * unchanged.
 */
data class JoinWithInviteCodeQuery(
  val inviteCode: String,
  val site: String,
  val roundId: Int
) : Query<JoinWithInviteCodeQuery.Data, JoinWithInviteCodeQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables(){
      // A new mutable map is built on every call. Its keys must match the $ variable names in
      // QUERY_DOCUMENT, or the server receives unbound variables.
      override fun valueMap(): MutableMap<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        result["inviteCode"] = inviteCode
        result["site"] = site
        result["roundId"] = roundId
        return result
      }

      override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller{
            /**
             * Each write uses the GraphQL type declared in the document: two String! values and
             * one Int!.
             */
            override fun marshal(writer: InputFieldWriter) {
              writer.writeString("inviteCode", inviteCode)
              writer.writeString("site", site)
              writer.writeInt("roundId", roundId)
            }
        }
      }

    }

  /**
   * Returns the minified text built once in the companion object, not a fresh string per call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser uses this mapper to build the root Data from the response reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data>{
      override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

  /**
   * The other three parse overloads all end up here. The ByteString variants first wrap their
   * bytes in an okio Buffer, and the variants without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the next one fix automatic persisted queries off and include the full query
   * document in the body, differing only in where the scalar adapters come from.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * This is the only overload that lets the caller choose persisted-query mode and whether the
   * document text is included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Returns the fixed OPERATION_ID constant; nothing derives it from the document at runtime.
   */
  override fun operationId(): String = OPERATION_ID

  override fun wrapData(data: Data?): Data? = data

  /**
   * The root holds one nullable object, which is null when the server returns no league details
   * for the given arguments.
   */
  data class Data(
    val leagueDetailsFromInviteCode: LeagueDetailsFromInviteCode?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller{
        override fun marshal(writer: ResponseWriter) {
          // A null leagueDetailsFromInviteCode passes a null marshaller, so a null object is
          // written.
          writer.writeObject(RESPONSE_FIELDS[0], leagueDetailsFromInviteCode?.marshaller())
        }
      }

    companion object {
      /**
       * The argument map binds each field argument to the query variable of the same name, and the
       * field is marked nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "leagueDetailsFromInviteCode", "leagueDetailsFromInviteCode", mapOf(
              "inviteCode" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "inviteCode"),
              "site" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "site"),
              "roundId" to mapOf(
                  "kind" to "Variable", "variableName" to "roundId")), true, null)
      )

      /**
       * The lambda runs only when the object is present in the response; otherwise the field is
       * null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        leagueDetailsFromInviteCode = reader.readObject<LeagueDetailsFromInviteCode>(RESPONSE_FIELDS[0]) {reader ->  LeagueDetailsFromInviteCode.invoke(reader)}
      )

      /**
       * Builds a mapper equivalent to the query's responseFieldMapper, for callers that need a
       * mapper for Data alone.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data>{
          override fun map(responseReader: ResponseReader): Data {
            return Data.invoke(responseReader)
          }
        }
    }
  }

  /**
   * __typename defaults to a literal for hand-built instances, while parsing overwrites it with
   * the server's value.
   */
  data class LeagueDetailsFromInviteCode(
    val __typename: String = "leagueDetailsFromInviteCode",
    val squads: List<Squad?>?,
    val tour: Tour?,
    val leagueId: String?,
    val round: Round?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller{
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // A null squads list is written as null, and each null element inside a present list is
          // written as a null object.
          writer.writeList(RESPONSE_FIELDS[1], squads) {value, listItemWriter ->  value?.forEach{listItemWriter.writeObject(it?.marshaller())}}
          writer.writeObject(RESPONSE_FIELDS[2], tour?.marshaller())
          // The cast works only because index 3 is created with forCustomType; reordering the
          // array would make it throw ClassCastException. leagueId is a CustomType.ID carried as a
          // String.
          writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, leagueId)
          writer.writeObject(RESPONSE_FIELDS[4], round?.marshaller())
        }
      }

    companion object {
      /**
       * Positions 0 to 4 are read and written by index in both invoke and marshaller, and they
       * follow the selection order in the query.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("squads", "squads", null, true, null),
          ResponseField.forObject("tour", "tour", null, true, null),
          ResponseField.forCustomType("leagueId", "leagueId", null, true, CustomType.ID, null),
          ResponseField.forObject("round", "round", null, true, null)
      )

      /**
       * __typename is declared non-null, so a missing value makes the !! throw
       * NullPointerException and aborts parsing of this object.
       */
      operator fun invoke(reader: ResponseReader): LeagueDetailsFromInviteCode =
          LeagueDetailsFromInviteCode(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          squads = reader.readList<Squad>(RESPONSE_FIELDS[1]) {reader ->  reader.readObject<Squad> {reader -> Squad.invoke(reader)}}
,
          tour = reader.readObject<Tour>(RESPONSE_FIELDS[2]) {reader ->  Tour.invoke(reader)},
          leagueId = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          round = reader.readObject<Round>(RESPONSE_FIELDS[4]) {reader ->  Round.invoke(reader)}
          )

      fun Mapper(): ResponseFieldMapper<LeagueDetailsFromInviteCode> = object : ResponseFieldMapper<LeagueDetailsFromInviteCode>{
          override fun map(responseReader: ResponseReader): LeagueDetailsFromInviteCode {
            return LeagueDetailsFromInviteCode.invoke(responseReader)
          }
        }
    }
  }

  /**
   * id and shortName are non-null, so a squad whose server value lacks either one fails in invoke
   * rather than producing a partial object.
   */
  data class Squad(
    val __typename: String = "Squad",
    val id: Int,
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller{
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          writer.writeString(RESPONSE_FIELDS[2], shortName)
        }
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null)
      )

      /**
       * Each !! matches a field declared with nullable false in RESPONSE_FIELDS.
       */
      operator fun invoke(reader: ResponseReader): Squad = Squad(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        shortName = reader.readString(RESPONSE_FIELDS[2])!!
          )

      fun Mapper(): ResponseFieldMapper<Squad> = object : ResponseFieldMapper<Squad>{
          override fun map(responseReader: ResponseReader): Squad {
            return Squad.invoke(responseReader)
          }
        }
    }
  }

  /**
   * Has the same shape and non-null rules as Squad, with slug in place of shortName.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val slug: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller{
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          writer.writeString(RESPONSE_FIELDS[2], slug)
        }
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null)
      )

      /**
       * All three reads are required, so a null for any of them throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Tour = Tour(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        slug = reader.readString(RESPONSE_FIELDS[2])!!
          )

      fun Mapper(): ResponseFieldMapper<Tour> = object : ResponseFieldMapper<Tour>{
          override fun map(responseReader: ResponseReader): Tour {
            return Tour.invoke(responseReader)
          }
        }
    }
  }

  /**
   * Only __typename and id are required; the start time, status and display status may each be
   * absent.
   */
  data class Round(
    val __typename: String = "Round",
    val id: Int,
    val roundStartTime: Double?,
    val roundStatus: String?,
    val displayStatus: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller{
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          writer.writeDouble(RESPONSE_FIELDS[2], roundStartTime)
          writer.writeString(RESPONSE_FIELDS[3], roundStatus)
          writer.writeInt(RESPONSE_FIELDS[4], displayStatus)
        }
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forDouble("roundStartTime", "roundStartTime", null, true, null),
          ResponseField.forString("roundStatus", "roundStatus", null, true, null),
          ResponseField.forInt("displayStatus", "displayStatus", null, true, null)
      )

      /**
       * Only the first two reads use !!, while the three optional fields pass the reader's nulls
       * through unchanged.
       */
      operator fun invoke(reader: ResponseReader): Round = Round(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        roundStartTime = reader.readDouble(RESPONSE_FIELDS[2]),
        roundStatus = reader.readString(RESPONSE_FIELDS[3]),
        displayStatus = reader.readInt(RESPONSE_FIELDS[4])
          )

      fun Mapper(): ResponseFieldMapper<Round> = object : ResponseFieldMapper<Round> {
          override fun map(responseReader: ResponseReader): Round {
            return Round.invoke(responseReader)
          }
        }
    }
  }

  companion object {
    /**
     * operationId() returns this fixed identifier unchanged.
     */
    const val OPERATION_ID: String = "e6815397b7e7f1890a81ca79055d6463c6e629b25b6bb5cdfaac9b41bb5e94ab"

    /**
     * ${'$'} emits a literal dollar sign, so that Kotlin does not treat $inviteCode and the other
     * variables as string templates. The document is minified once, when the companion object is
     * initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query joinWithInviteCode(${'$'}inviteCode: String!, ${'$'}site: String!, ${'$'}roundId: Int!) {\n  leagueDetailsFromInviteCode(inviteCode: ${'$'}inviteCode, site: ${'$'}site, roundId: ${'$'}roundId) {\n    __typename\n    squads {\n      __typename\n      id\n      shortName\n    }\n    tour {\n      __typename\n      id\n      slug\n    }\n    leagueId\n    round {\n      __typename\n      id\n      roundStartTime\n      roundStatus\n      displayStatus\n    }\n  }\n}")

    /**
     * The name must match the operation name written after the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "joinWithInviteCode"
    }
  }
}
