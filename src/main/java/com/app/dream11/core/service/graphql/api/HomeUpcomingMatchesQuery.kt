/*
 * Builds one GraphQL query for a site's home-page upcoming matches and turns the JSON reply into a
 * tree of nested data classes: Data, then Site, HomeMatch, Edge, and the match details below Edge.
 * The query instance holds the variables; `variables` and `marshalVariables` both expose them, and
 * the three optional `Input` values are left out while undefined. `parse` passes the reply to
 * Apollo's `SimpleOperationResponseParser`, which calls `responseFieldMapper`, and each class's
 * `invoke` reads its fields by position in its own `RESPONSE_FIELDS` array. Each `marshaller`
 * writes the same positions back in the same order. A `!!` on a required field throws
 * `NullPointerException` when the reply leaves that field null.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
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
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.HomeUpcomingMatchesCategory
import com.app.dream11.core.service.graphql.api.type.HomeUpcomingMatchesQueryExperiments
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * Being a data class, two queries are equal when all eight constructor values are equal; the
 * private `variables` field plays no part in that. The three `Input` parameters default to
 * `Input.absent()`, so they are left out of the request. The server then falls back to the
 * defaults declared in `QUERY_DOCUMENT`: null for both variant strings and false for
 * `shouldShowMarqueePlayers`.
 */
data class HomeUpcomingMatchesQuery(
  val slug: String,
  val wlsId: Int,
  val pageCount: Int,
  val personalizedVariant: Input<String> = Input.absent(),
  val shouldShowMarqueePlayers: Input<Boolean> = Input.absent(),
  val pageSize: Int,
  val experiments: HomeUpcomingMatchesQueryExperiments,
  val tourPillsPersonalizationVariant: Input<String> = Input.absent()
) : Query<HomeUpcomingMatchesQuery.Data, HomeUpcomingMatchesQuery.Data, Operation.Variables> {
  /**
   * Returns the document that the companion minifies once, so every call gets the same string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Uses `ScalarTypeAdapters.DEFAULT`; a caller that registers its own adapter for the
   * `CustomType.DATE` field `startTime` must call the two-argument overload instead.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text (second flag true) and leaves automatic persisted queries off (first
   * flag false).
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Returns the single `variables` object built at construction, not a fresh copy per call.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call wraps a new `Data.Mapper()`, which reads from the root of the reply, so the mapper
   * keeps no state between responses.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data>  =
      ResponseFieldMapper.invoke<Data> { reader ->
        Data.Mapper().map(reader)
      }

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped result type, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call. If all three `Input` values are absent it holds five
        // entries (`slug`, `wlsId`, `pageCount`, `pageSize`, `experiments`); if all are defined it
        // holds eight. A defined `Input` whose value is null is still put, as an explicit null.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("slug", slug)
      put("wlsId", wlsId)
      put("pageCount", pageCount)
      if (personalizedVariant.defined) {
        put("personalizedVariant", personalizedVariant.value)
      }
      if (shouldShowMarqueePlayers.defined) {
        put("shouldShowMarqueePlayers", shouldShowMarqueePlayers.value)
      }
      put("pageSize", pageSize)
      // Stores the experiments object itself; only the marshaller path below turns it into nested
      // input fields.
      put("experiments", experiments)
      if (tourPillsPersonalizationVariant.defined) {
        put("tourPillsPersonalizationVariant", tourPillsPersonalizationVariant.value)
      }
    }

      // Hands the writer to `marshalVariables` on the enclosing query, so the map view above and
      // the wire format come from separate code.
      override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller {
           marshalVariables(it)
         }
      }
  }

  /**
   * Writes the same keys, under the same `defined` checks and in the same order, as `valueMap`. A
   * variable added to one of these methods must also be added to the other and to the header of
   * `QUERY_DOCUMENT`.
   */
  private fun marshalVariables(writer: InputFieldWriter) {
    writer.writeString("slug", slug)
          writer.writeInt("wlsId", wlsId)
          writer.writeInt("pageCount", pageCount)
          if (personalizedVariant.defined) {
            writer.writeString("personalizedVariant", personalizedVariant.value)
          }
          if (shouldShowMarqueePlayers.defined) {
            writer.writeBoolean("shouldShowMarqueePlayers", shouldShowMarqueePlayers.value)
          }
          writer.writeInt("pageSize", pageSize)
          // Nests the experiments input through its own marshaller rather than writing it as a
          // scalar.
          writer.writeObject("experiments", experiments.marshaller())
          if (tourPillsPersonalizationVariant.defined) {
            writer.writeString("tourPillsPersonalizationVariant", tourPillsPersonalizationVariant.value)
          }
   }

  /**
   * The parser reads the JSON reply and builds `Data` through `responseFieldMapper`. The adapters
   * given here decode custom scalars such as the `startTime` date.
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source,
      this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio `Buffer` so the `BufferedSource` overload can read them.
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * Same flags as the no-argument overload (no persisted-query mode, document included), but with
   * caller-supplied scalar adapters.
   */
  @JvmOverloads
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Passes both flags straight through, so the caller decides whether the query text goes into the
   * body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  /**
   * Prints the `Input` wrappers through their own `toString`, so absent and defined values may
   * look alike here; check `defined` rather than this output.
   */
  override fun toString(): String = "HomeUpcomingMatchesQuery(slug=$slug, wlsId=$wlsId,"+
      " pageCount=$pageCount, personalizedVariant=$personalizedVariant,"+
      " shouldShowMarqueePlayers=$shouldShowMarqueePlayers, pageSize=$pageSize,"+
      " experiments=$experiments, tourPillsPersonalizationVariant=$tourPillsPersonalizationVariant)"

  /**
   * Root of the reply: the single required `site` object.
   */
  data class Data(
    val site: Site
  ) : Operation.Data {
    /**
     * Writes `site` back under position 0 of `RESPONSE_FIELDS`, the same slot `invoke` reads from.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller {
        writer ->
        writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
      }


    companion object {
      /**
       * The `site` field takes its `slug` argument from the variable of the same name. The `false`
       * marks it non-nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("site", "site", mapOf(
          "slug" to mapOf(
            "kind" to "Variable",
            "variableName" to "slug"
          )
        ), false, null)
      )

      /**
       * Reads the `site` object through `Site.invoke`. If the reply has `site` as null, the `!!`
       * throws `NullPointerException` and the whole parse fails.
       */
      operator fun invoke(reader: ResponseReader): Data {
                  return Data(
          site = reader.readObject<Site>(RESPONSE_FIELDS[0]) {
          reader ->
          Site.invoke(reader)
        }!!
        )
      }
      /**
       * Returns a fresh mapper each call; it only delegates to `invoke`.
       */
      fun Mapper(): ResponseFieldMapper<Data>  =
          ResponseFieldMapper.invoke<Data> { reader -> invoke(reader) }
    }
  }

  /**
   * The site node holding the paged groups of upcoming matches. `__typename` defaults to the
   * schema type name but is overwritten by whatever the reply sends.
   */
  data class Site(
    val __typename: String = "Site",
    val slug: String,
    val name: String,
    val homeMatches: List<HomeMatch>
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], slug)
        writer.writeString(RESPONSE_FIELDS[2], name)
        // Writes each match group through its own marshaller; the `items?.` only guards the
        // writer's callback, since `homeMatches` itself is non-null.
        writer.writeList(RESPONSE_FIELDS[3], homeMatches) {
          items, listItemWriter ->
          items?.forEach { homeMatch -> listItemWriter.writeObject(homeMatch.marshaller()) }
        }
      }


    companion object {
      /**
       * Positions 0 to 3 must stay in step with `marshaller` and `invoke`. The `page` argument is
       * fed from the query variable `pageCount`, so the argument name and the variable name
       * differ. `shouldShowMarqueePlayers` is not an argument here; it only drives the condition
       * on `Edge.marqueePlayers`.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("homeMatches", "homeMatches", mapOf(
          "page" to mapOf(
            "kind" to "Variable",
            "variableName" to "pageCount"
          ),
          "personalizedVariant" to mapOf(
            "kind" to "Variable",
            "variableName" to "personalizedVariant"
          ),
          "pageSize" to mapOf(
            "kind" to "Variable",
            "variableName" to "pageSize"
          ),
          "wlsId" to mapOf(
            "kind" to "Variable",
            "variableName" to "wlsId"
          ),
          "experiments" to mapOf(
            "kind" to "Variable",
            "variableName" to "experiments"
          ),
          "tourPillsPersonalizationVariant" to mapOf(
            "kind" to "Variable",
            "variableName" to "tourPillsPersonalizationVariant"
          )
        ), false, null)
      )

      /**
       * The first three strings are required. For `homeMatches`, the `!!` rejects a null list and
       * `map { it!! }` rejects any null element. For example, a reply list `[group, null]` throws
       * rather than yielding one group.
       */
      operator fun invoke(reader: ResponseReader): Site {
                  return Site(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          slug = reader.readString(RESPONSE_FIELDS[1])!!,
          name = reader.readString(RESPONSE_FIELDS[2])!!,
          homeMatches = reader.readList<HomeMatch>(RESPONSE_FIELDS[3]) {
          reader ->
          reader.readObject<HomeMatch> {
          reader ->
          HomeMatch.invoke(reader)
        }
        }!!.map { it!! }
        )
      }
      fun Mapper(): ResponseFieldMapper<Site>  = ResponseFieldMapper.invoke<Site> { reader ->
          invoke(reader) }
    }
  }

  /**
   * One category of matches with its edges. Unlike `Site.homeMatches`, `edges` keeps null
   * elements.
   */
  data class HomeMatch(
    val __typename: String = "PaginateHomedMatches",
    val category: HomeUpcomingMatchesCategory,
    val edges: List<Edge?>
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Sends the enum's raw string, the same form `invoke` reads back.
        writer.writeString(RESPONSE_FIELDS[1], category.rawValue)
        writer.writeList(RESPONSE_FIELDS[2], edges) {
          items, listItemWriter ->
          items?.forEach { edge -> listItemWriter.writeObject(edge?.marshaller()) }
        }
      }


    companion object {
      /**
       * The three fields are all non-nullable in the schema; positions 0 to 2 are shared by
       * `marshaller` and `invoke`.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("category", "category", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null)
      )

      /**
       * The category string is required and mapped through the enum's `safeValueOf`. For edges,
       * only the list itself is forced non-null: a reply `[edge, null]` gives a two-element list
       * whose second entry is null.
       */
      operator fun invoke(reader: ResponseReader): HomeMatch {
                  return HomeMatch(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          category = reader.readString(RESPONSE_FIELDS[1])!!.let{
              HomeUpcomingMatchesCategory.safeValueOf(it) },
          edges = reader.readList<Edge>(RESPONSE_FIELDS[2]) {
          reader ->
          reader.readObject<Edge> {
          reader ->
          Edge.invoke(reader)
        }
        }!!
        )
      }
      fun Mapper(): ResponseFieldMapper<HomeMatch>  = ResponseFieldMapper.invoke<HomeMatch> { reader ->
          invoke(reader) }
    }
  }

  /**
   * One upcoming match. `id`, `startTime`, `status`, `squads` and `tour` are required; every other
   * field may be null.
   */
  data class Edge(
    val __typename: String = "Match",
    val marqueePlayers: MarqueePlayers?,
    val id: Int,
    val startTime: Date,
    val contestSummary: ContestSummary?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val matchHighlight: MatchHighlight?,
    val squads: List<Squad>,
    val tour: Tour,
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription>?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes null when `marqueePlayers` is absent, which covers replies where the `@include`
        // condition left it out.
        writer.writeObject(RESPONSE_FIELDS[1], marqueePlayers?.marshaller())
        writer.writeInt(RESPONSE_FIELDS[2], id)
        // The cast is needed because the array is typed as plain `ResponseField`, while
        // `writeCustom` takes the custom-type subclass built at position 3.
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
        writer.writeObject(RESPONSE_FIELDS[4], contestSummary?.marshaller())
        writer.writeString(RESPONSE_FIELDS[5], status.rawValue)
        // Writes null when `lineupStatus` is absent; otherwise the enum's raw string.
        writer.writeString(RESPONSE_FIELDS[6], lineupStatus?.rawValue)
        writer.writeObject(RESPONSE_FIELDS[7], matchHighlight?.marshaller())
        writer.writeList(RESPONSE_FIELDS[8], squads) {
          items, listItemWriter ->
          items?.forEach { squad -> listItemWriter.writeObject(squad.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[9], tour.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[10], isNotificationSubscribed)
        writer.writeList(RESPONSE_FIELDS[11], notificationSubscriptions) {
          items, listItemWriter ->
          items?.forEach { notificationSubscription ->
            listItemWriter.writeObject(notificationSubscription.marshaller())
          }
        }
      }


    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("marqueePlayers", "marqueePlayers", null, true,
            listOf(ResponseField.Condition.booleanCondition("shouldShowMarqueePlayers", false))),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null,
            true, null),
        ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null,
            true, null)
      )

      /**
       * Builds an `Edge` by index, forcing each required field with `!!`. Nullable objects, enums
       * and booleans pass null through; `lineupStatus` uses `?.let`, so a null string skips
       * `safeValueOf`.
       */
      operator fun invoke(reader: ResponseReader): Edge  {

                  return Edge(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          marqueePlayers = reader.readObject<MarqueePlayers>(RESPONSE_FIELDS[1]) {
          reader ->
          MarqueePlayers.invoke(reader)
        },
          id = reader.readInt(RESPONSE_FIELDS[2])!!,
          startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as
              ResponseField.CustomTypeField)!!,
          contestSummary = reader.readObject<ContestSummary>(RESPONSE_FIELDS[4]) {
          reader ->
          ContestSummary.invoke(reader)
        },
          status = reader.readString(RESPONSE_FIELDS[5])!!.let{ MatchStatus.safeValueOf(it) },
          lineupStatus = reader.readString(RESPONSE_FIELDS[6])?.let{ RoundLineupStatus.safeValueOf(it)
                      },
          matchHighlight = reader.readObject<MatchHighlight>(RESPONSE_FIELDS[7]) {
          reader ->
          MatchHighlight.invoke(reader)
        },
          squads = reader.readList<Squad>(RESPONSE_FIELDS[8]) {
          reader ->
          reader.readObject<Squad> {
          reader ->
          Squad.invoke(reader)
        }
        }!!.map { it!! },
          tour = reader.readObject<Tour>(RESPONSE_FIELDS[9]) {
          reader ->
          Tour.invoke(reader)
        }!!,
          isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[10]),
          notificationSubscriptions = reader.readList<NotificationSubscription>(RESPONSE_FIELDS[11]) {
          reader ->
          reader.readObject<NotificationSubscription> {
          reader ->
          NotificationSubscription.invoke(reader)
        }
        }?.map { it!! }
        )
          }
      fun Mapper(): ResponseFieldMapper<Edge>  = ResponseFieldMapper.invoke<Edge> { reader ->
          invoke(reader) }
    }
  }

  /**
   * One featured player; `image` is the only optional field.
   */
  data class Player(
    val __typename: String = "PlayerMarquee",
    val name: String,
    val nameInitial: String,
    val image: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeString(RESPONSE_FIELDS[2], nameInitial)
        writer.writeString(RESPONSE_FIELDS[3], image)
      }


    companion object {
      /**
       * `image` at position 3 is the only nullable field, so `invoke` forces only positions 0 to
       * 2.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("nameInitial", "nameInitial", null, false, null),
        ResponseField.forString("image", "image", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Player {
                  return Player(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          nameInitial = reader.readString(RESPONSE_FIELDS[2])!!,
          image = reader.readString(RESPONSE_FIELDS[3])
        )
      }
      fun Mapper(): ResponseFieldMapper<Player>  = ResponseFieldMapper.invoke<Player> { reader ->
          invoke(reader) }
    }
  }

  /**
   * The featured-player block of a match. Both the `players` list and each entry in it may be
   * null.
   */
  data class MarqueePlayers(
    val __typename: String = "MarqueePlayersData",
    val players: List<Player?>?,
    val tooltipText: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Passes a null player through as a null object entry, so the written list keeps the same
        // length and positions.
        writer.writeList(RESPONSE_FIELDS[1], players) {
          items, listItemWriter ->
          items?.forEach { player -> listItemWriter.writeObject(player?.marshaller()) }
        }
        writer.writeString(RESPONSE_FIELDS[2], tooltipText)
      }


    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("players", "players", null, true, null),
        ResponseField.forString("tooltipText", "tooltipText", null, true, null)
      )

      /**
       * Applies no `!!` to `players`, so a null list stays null and a reply `[p1, null]` keeps its
       * null entry.
       */
      operator fun invoke(reader: ResponseReader): MarqueePlayers {
                  return MarqueePlayers(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          players = reader.readList<Player>(RESPONSE_FIELDS[1]) {
          reader ->
          reader.readObject<Player> {
          reader ->
          Player.invoke(reader)
        }
        },
          tooltipText = reader.readString(RESPONSE_FIELDS[2])
        )
      }
      fun Mapper(): ResponseFieldMapper<MarqueePlayers>  = ResponseFieldMapper.invoke<MarqueePlayers> { reader ->
          invoke(reader) }
    }
  }

  /**
   * Summary shown for a match's contests; `tag` and `amountInWords` are required and
   * `isGuaranteedPlus` may be null.
   */
  data class ContestSummary(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String,
    val isGuaranteedPlus: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], tag)
        writer.writeString(RESPONSE_FIELDS[2], amountInWords)
        writer.writeBoolean(RESPONSE_FIELDS[3], isGuaranteedPlus)
      }


    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("tag", "tag", null, false, null),
        ResponseField.forString("amountInWords", "amountInWords", null, false, null),
        ResponseField.forBoolean("isGuaranteedPlus", "isGuaranteedPlus", null, true, null)
      )

      /**
       * `readBoolean` is not forced, so a missing flag stays null rather than becoming false.
       */
      operator fun invoke(reader: ResponseReader): ContestSummary {
                  return ContestSummary(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          tag = reader.readString(RESPONSE_FIELDS[1])!!,
          amountInWords = reader.readString(RESPONSE_FIELDS[2])!!,
          isGuaranteedPlus = reader.readBoolean(RESPONSE_FIELDS[3])
        )
      }
      fun Mapper(): ResponseFieldMapper<ContestSummary>  =
          ResponseFieldMapper.invoke<ContestSummary> { reader -> invoke(reader) }
    }
  }

  /**
   * A highlight with text and a color value; both are required strings, taken as the server sends
   * them.
   */
  data class MatchHighlight(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], text)
        writer.writeString(RESPONSE_FIELDS[2], color)
      }


    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )

      /**
       * Both strings are forced with `!!`, so a null `text` or `color` fails the parse of the
       * enclosing `Edge`.
       */
      operator fun invoke(reader: ResponseReader): MatchHighlight {
                  return MatchHighlight(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          text = reader.readString(RESPONSE_FIELDS[1])!!,
          color = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }
      fun Mapper(): ResponseFieldMapper<MatchHighlight>  =
          ResponseFieldMapper.invoke<MatchHighlight> { reader -> invoke(reader) }
    }
  }

  /**
   * One team in a match. The `flag` list and its entries are required; `fullName` may be null.
   */
  data class Squad(
    val __typename: String = "Squad",
    val id: Int,
    val shortName: String,
    val flag: List<Flag>,
    val fullName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], shortName)
        writer.writeList(RESPONSE_FIELDS[3], flag) {
          items, listItemWriter ->
          items?.forEach { flag -> listItemWriter.writeObject(flag.marshaller()) }
        }
        writer.writeString(RESPONSE_FIELDS[4], fullName)
      }


    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null),
        ResponseField.forList("flag", "flag", null, false, null),
        ResponseField.forString("fullName", "fullName", null, true, null)
      )

      /**
       * `flag` goes through `!!` and then `map { it!! }`, so a null list or a null artwork entry
       * throws.
       */
      operator fun invoke(reader: ResponseReader): Squad {
                  return Squad(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          shortName = reader.readString(RESPONSE_FIELDS[2])!!,
          flag = reader.readList<Flag>(RESPONSE_FIELDS[3]) {
          reader ->
          reader.readObject<Flag> {
          reader ->
          Flag.invoke(reader)
        }
        }!!.map { it!! },
          fullName = reader.readString(RESPONSE_FIELDS[4])
        )
      }
      fun Mapper(): ResponseFieldMapper<Squad>  = ResponseFieldMapper.invoke<Squad> { reader ->
          invoke(reader) }
    }
  }

  /**
   * Artwork with a single required `src` string.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }


    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Flag {
                  return Flag(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }
      fun Mapper(): ResponseFieldMapper<Flag>  = ResponseFieldMapper.invoke<Flag> { reader ->
          invoke(reader) }
    }
  }

  /**
   * A named group of notification choices for a match; its option list and every option in it are
   * required.
   */
  data class NotificationSubscription(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions) {
          items, listItemWriter ->
          items?.forEach { notificationSubscriptionOption ->
            listItemWriter.writeObject(notificationSubscriptionOption.marshaller())
          }
        }
      }


    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions",
            null, false, null)
      )

      /**
       * The option list is forced non-null and each element is unwrapped with `it!!`, so one null
       * option fails the whole edge.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscription {
                  return NotificationSubscription(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          notificationSubscriptionOptions = reader.readList<NotificationSubscriptionOption>(RESPONSE_FIELDS[2]) {
          reader ->
          reader.readObject<NotificationSubscriptionOption> {
          reader ->
          NotificationSubscriptionOption.invoke(reader)
        }
        }!!.map { it!! }
        )
      }
      fun Mapper(): ResponseFieldMapper<NotificationSubscription>  =
          ResponseFieldMapper.invoke<NotificationSubscription> { reader -> invoke(reader) }
    }
  }

  /**
   * One selectable notification option. Every field, including the `isSelected` flag, is required.
   */
  data class NotificationSubscriptionOption(
    val __typename: String = "NotificationSubscriptionOptions",
    val id: Int,
    val type: String,
    val name: String,
    val isSelected: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], type)
        writer.writeString(RESPONSE_FIELDS[3], name)
        writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
      }


    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      /**
       * `isSelected` is forced with `!!`, so unlike `ContestSummary.isGuaranteedPlus` a missing
       * value throws rather than reading as null.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption {
                  return NotificationSubscriptionOption(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          type = reader.readString(RESPONSE_FIELDS[2])!!,
          name = reader.readString(RESPONSE_FIELDS[3])!!,
          isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
        )
      }
      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption>  =
          ResponseFieldMapper.invoke<NotificationSubscriptionOption> { reader -> invoke(reader) }
    }
  }

  /**
   * The tour a match belongs to; only `format` is optional.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String,
    val format: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], slug)
        writer.writeString(RESPONSE_FIELDS[4], format)
      }


    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null),
        ResponseField.forString("format", "format", null, true, null)
      )

      /**
       * Forces `id`, `name` and `slug`; `format` is read as-is and may be null.
       */
      operator fun invoke(reader: ResponseReader): Tour {
                  return Tour(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          name = reader.readString(RESPONSE_FIELDS[2])!!,
          slug = reader.readString(RESPONSE_FIELDS[3])!!,
          format = reader.readString(RESPONSE_FIELDS[4])
        )
      }
      fun Mapper(): ResponseFieldMapper<Tour>  = ResponseFieldMapper.invoke<Tour> { reader ->
          invoke(reader) }
    }
  }

  /**
   * Shared constants; `QUERY_DOCUMENT` is built once when the class first loads.
   */
  companion object {
    /**
     * Fixed identifier returned by `operationId()`; it is kept as the literal shown and not
     * derived here.
     */
    const val OPERATION_ID = "c92a8c2114b44c350f7b7cbdbbfe5e5d4abe6f6b0a06413c1fef0fe40fb8df4c"

    /**
     * The selection set must list, for each nested class, the same fields as that class's
     * `RESPONSE_FIELDS`, or reads by index will not line up with the reply. The variable header
     * declares the eight variables that `valueMap` and `marshalVariables` send, with defaults for
     * the three optional ones.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query HomeUpcomingMatches(\$slug: String!, \$wlsId: Int!, \$pageCount: Int!, \$personalizedVariant: String = null, \$shouldShowMarqueePlayers: Boolean = false, \$pageSize: Int!, \$experiments: HomeUpcomingMatchesQueryExperiments!, \$tourPillsPersonalizationVariant: String = null) {\n  site(slug: \$slug) {\n    __typename\n    slug\n    name\n    homeMatches(page: \$pageCount, personalizedVariant: \$personalizedVariant, pageSize: \$pageSize, wlsId: \$wlsId, experiments: \$experiments, tourPillsPersonalizationVariant: \$tourPillsPersonalizationVariant) {\n      __typename\n      category\n      edges {\n        __typename\n        marqueePlayers @include(if: \$shouldShowMarqueePlayers) {\n          __typename\n          players {\n            __typename\n            name\n            nameInitial\n            image\n          }\n          tooltipText\n        }\n        id\n        startTime\n        contestSummary {\n          __typename\n          tag\n          amountInWords\n          isGuaranteedPlus\n        }\n        status\n        lineupStatus\n        matchHighlight {\n          __typename\n          text\n          color\n        }\n        squads {\n          __typename\n          id\n          shortName\n          flag {\n            __typename\n            src\n          }\n          fullName\n        }\n        tour {\n          __typename\n          id\n          name\n          slug\n          format\n        }\n        isNotificationSubscribed\n        notificationSubscriptions {\n          __typename\n          name\n          notificationSubscriptionOptions {\n            __typename\n            id\n            type\n            name\n            isSelected\n          }\n        }\n      }\n    }\n  }\n}")

    /**
     * The name returned by `name()`; it matches the `HomeUpcomingMatches` operation named in
     * `QUERY_DOCUMENT`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "HomeUpcomingMatches"
    }
  }
}
