/*
 * Declares a GraphQL query that fetches a match's status, start time, tour name, squad short names
 * and, optionally, one shared team's points, for display in a chat card. The query class holds the
 * variables and hands them to Apollo through an anonymous Variables object. Apollo's parser calls
 * responseFieldMapper, which reads the response top-down: Data reads Match, and Match reads
 * SharedTeam, Tour and each Squad. Each nested type reads and writes its fields by index into its
 * own RESPONSE_FIELDS array, so the reader, the marshaller and that array must stay in the same
 * order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * site and matchId are always sent; snapshotId defaults to absent, in which case it is left out of
 * the request variables entirely rather than sent as null.
 */
data class DynamicTeamShareChatCardQuery(
  val site: String,
  val matchId: Int,
  val snapshotId: Input<String> = Input.absent()
) : Query<DynamicTeamShareChatCardQuery.Data, DynamicTeamShareChatCardQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is already the result type, so it is returned unchanged.
   */
  override fun wrapData(data: DynamicTeamShareChatCardQuery.Data?): DynamicTeamShareChatCardQuery.Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Apollo calls this with a reader positioned on the response's data object; Data.invoke builds
   * the whole tree from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<DynamicTeamShareChatCardQuery.Data> =
      ResponseFieldMapper { Data(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<DynamicTeamShareChatCardQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an Okio Buffer so that the BufferedSource overload does the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<DynamicTeamShareChatCardQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<DynamicTeamShareChatCardQuery.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<DynamicTeamShareChatCardQuery.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the next one send the full query text and do not use automatic persisted
   * queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose between persisted-query and full-document requests, for example
   * autoPersistQueries true with withQueryDocument false on a first attempt.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class Data(
    val match: Match?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], match?.marshaller())
      }

    companion object {
      /**
       * The match field's arguments are bound by name to the site and matchId variables, and the
       * field is nullable, so Data.match is null when no match is returned.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("match", "match", mapOf<String, Any>(
          "site" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "site"
          ),
          "id" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "matchId"
          )
        ), true, null)
      )

      /**
       * A null match object in the response gives Data(match = null) without calling Match.invoke.
       */
      operator fun invoke(reader: ResponseReader): DynamicTeamShareChatCardQuery.Data = Data(
          match = reader.readObject<DynamicTeamShareChatCardQuery.Match>(RESPONSE_FIELDS[0]) {
          reader -> DynamicTeamShareChatCardQuery.Match.invoke(reader) })

      fun Mapper(): ResponseFieldMapper<DynamicTeamShareChatCardQuery.Data> =
          ResponseFieldMapper { invoke(it) }
    }
  }

  data class Match(
    val __typename: String = "Match",
    val status: MatchStatus,
    val startTime: Date,
    val sharedTeam: SharedTeam?,
    val tour: Tour,
    val squads: List<Squad>
  ) {
    /**
     * Writes the fields back in the same order as RESPONSE_FIELDS, producing a response-shaped
     * map, for example for caching.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Only the enum's rawValue string is written, which is the same form that invoke reads back.
      writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
      // The cast exposes CustomType.DATE so that the registered scalar adapter serialises the
      // Date.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, startTime)
      writer.writeObject(RESPONSE_FIELDS[3], sharedTeam?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], tour.marshaller())
      // Each squad is written through its own marshaller as a list item.
      writer.writeList(RESPONSE_FIELDS[5], squads) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * sharedTeam takes the snapshotId variable and is the only nullable field here; status,
       * startTime, tour and squads are declared non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forObject("sharedTeam", "sharedTeam", mapOf<String, Any>(
          "snapshotId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "snapshotId"
          )
        ), true, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forList("squads", "squads", null, false, null)
      )

      /**
       * Each !! turns a missing non-null field into a NullPointerException during parsing, so a
       * response without, say, startTime fails as a whole rather than producing a partial Match.
       */
      operator fun invoke(reader: ResponseReader): DynamicTeamShareChatCardQuery.Match = Match(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          status = MatchStatus.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
          startTime = reader.readCustomType<java.util.Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
          sharedTeam = reader.readObject<DynamicTeamShareChatCardQuery.SharedTeam>(RESPONSE_FIELDS[3]) {
          reader -> DynamicTeamShareChatCardQuery.SharedTeam.invoke(reader) }, tour =
          reader.readObject<DynamicTeamShareChatCardQuery.Tour>(RESPONSE_FIELDS[4]) { reader -> DynamicTeamShareChatCardQuery.Tour.invoke(reader) }!!,
          squads = reader.readList<DynamicTeamShareChatCardQuery.Squad>(RESPONSE_FIELDS[5]) {
              reader -> reader.readObject<DynamicTeamShareChatCardQuery.Squad> { reader ->
          DynamicTeamShareChatCardQuery.Squad.invoke(reader) } }!!.map { it!! })

      fun Mapper(): ResponseFieldMapper<DynamicTeamShareChatCardQuery.Match> =
          ResponseFieldMapper { invoke(it) }
    }
  }

  data class SharedTeam(
    val __typename: String = "UserTeam",
    val points: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // points may be null, and null is written through as-is.
      writer.writeDouble(RESPONSE_FIELDS[1], points)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("points", "points", null, true, null)
      )

      /**
       * points is read without !!, so a null in the response stays null in SharedTeam.
       */
      operator fun invoke(reader: ResponseReader): DynamicTeamShareChatCardQuery.SharedTeam =
          SharedTeam(__typename = reader.readString(RESPONSE_FIELDS[0])!!, points =
          reader.readDouble(RESPONSE_FIELDS[1]))

      fun Mapper(): ResponseFieldMapper<DynamicTeamShareChatCardQuery.SharedTeam> =
          ResponseFieldMapper { invoke(it) }
    }
  }

  data class Squad(
    val __typename: String = "Squad",
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], shortName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DynamicTeamShareChatCardQuery.Squad = Squad(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!, shortName =
          reader.readString(RESPONSE_FIELDS[1])!!)

      fun Mapper(): ResponseFieldMapper<DynamicTeamShareChatCardQuery.Squad> =
          ResponseFieldMapper { invoke(it) }
    }
  }

  data class Tour(
    val __typename: String = "Tour",
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DynamicTeamShareChatCardQuery.Tour = Tour(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!, name =
          reader.readString(RESPONSE_FIELDS[1])!!)

      fun Mapper(): ResponseFieldMapper<DynamicTeamShareChatCardQuery.Tour> =
          ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId() and available to OperationRequestBodyComposer, which is always
     * given this operation.
     */
    const val OPERATION_ID: String =
        "5c07d51596735739e3175f264487c7721daa24fcc6178139b0cab691dce84366"

    /**
     * Minified once when the companion object is initialised; the text must select exactly the
     * fields in the RESPONSE_FIELDS arrays, or the readers will ask for fields the server never
     * sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query DynamicTeamShareChatCard(${'$'}site: String!, ${'$'}matchId: Int!, ${'$'}snapshotId: String) {
        |  match(site: ${'$'}site, id: ${'$'}matchId) {
        |    __typename
        |    status
        |    startTime
        |    sharedTeam(snapshotId: ${'$'}snapshotId) {
        |      __typename
        |      points
        |    }
        |    tour {
        |      __typename
        |      name
        |    }
        |    squads {
        |      __typename
        |      shortName
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * The name must match the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): String = "DynamicTeamShareChatCard"
    }
  }

  /**
   * Marked transient so that it is left out of serialisation of the data class; it reads site,
   * matchId and snapshotId from the enclosing instance each time it is used.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new map is built on every call. With the default snapshotId, the result for site "x" and
    // matchId 7 is {site=x, matchId=7}.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
          it["site"] = site
      it["matchId"] = matchId
      // A defined Input whose value is null still adds the key, with a null value, which differs
      // from leaving it absent.
      if (snapshotId.defined) it["snapshotId"] = snapshotId.value
        }

    // Writes the same variables as valueMap into the request JSON, under the same names and the
    // same rule for snapshotId.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("site", site)
      writer.writeInt("matchId", matchId)
      if (snapshotId.defined) {
          writer.writeString("snapshotId", snapshotId.value)
      }
        }
  }
}
