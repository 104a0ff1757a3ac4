/*
 * Defines the TourPills GraphQL query, which fetches the tour pill list and the match cards for
 * the site chosen by slug, and turns the JSON reply into nested Kotlin data classes. A caller
 * builds TourPillsQuery with the required slug and wlsId and any optional Input flags. The request
 * side runs through variables(), whose valueMap and marshaller emit only defined Inputs, and
 * through composeRequestBody, which sends the full query text. On the reply side, parse hands the
 * body to SimpleOperationResponseParser, which calls responseFieldMapper and then Data.invoke.
 * Each nested invoke reads its own RESPONSE_FIELDS array by position, and each nested marshaller
 * walks the same array to write a result back out.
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
import com.app.dream11.core.service.graphql.api.type.MatchStage
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.MediaType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import com.app.dream11.core.service.graphql.api.type.SlotTypeFantasy
import java.io.IOException
import java.util.Date
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Carries the seven query variables. slug and wlsId are always sent; each Input left at
 * Input.absent() is omitted, so the server applies the default declared in QUERY_DOCUMENT. For
 * example, leaving isDreamSaleEnabled absent lets the document default of true apply, so both
 * campaignSlot selections are included. Leaving shouldShowMarqueePlayers absent lets its default
 * of false apply, so marqueePlayers is skipped. Being a data class, its equality, hashCode and
 * copy cover only these constructor values.
 */
data class TourPillsQuery(
  val slug: String,
  val tourPillsPersonalizationVariant: Input<String> = Input.absent(),
  val isPreSelected: Input<Boolean> = Input.absent(),
  val wlsId: Int,
  val shouldShowMarqueePlayers: Input<Boolean> = Input.absent(),
  val isDreamSaleEnabled: Input<Boolean> = Input.absent(),
  val slotType: Input<List<SlotTypeFantasy>> = Input.absent()
) : Query<TourPillsQuery.Data, TourPillsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call. An Input is put only when defined, so Input.absent()
    // leaves the key out entirely, while a defined Input holding null puts the key with a null
    // value; the map thereby tells a missing variable from an explicit null.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // slug is non-null in the constructor and declared String! in the document, so it is put
      // unconditionally, as wlsId is further down.
      put("slug", slug)
      if (tourPillsPersonalizationVariant.defined) {
        put("tourPillsPersonalizationVariant", tourPillsPersonalizationVariant.value)
      }
      if (isPreSelected.defined) {
        put("isPreSelected", isPreSelected.value)
      }
      put("wlsId", wlsId)
      if (shouldShowMarqueePlayers.defined) {
        put("shouldShowMarqueePlayers", shouldShowMarqueePlayers.value)
      }
      if (isDreamSaleEnabled.defined) {
        put("isDreamSaleEnabled", isDreamSaleEnabled.value)
      }
      // slotType goes in as the List<SlotTypeFantasy> itself; only the marshaller below converts
      // the entries to raw strings.
      if (slotType.defined) {
        put("slotType", slotType.value)
      }
    }

    // Writes the same variables as valueMap, in the same order and under the same defined checks,
    // into the request body writer. The two must stay in step, or the body and the map would
    // disagree. The this@TourPillsQuery labels point at the outer query's properties rather than
    // at anything on the anonymous Variables object.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("slug", this@TourPillsQuery.slug)
      if (this@TourPillsQuery.tourPillsPersonalizationVariant.defined) {
        writer.writeString("tourPillsPersonalizationVariant",
            this@TourPillsQuery.tourPillsPersonalizationVariant.value)
      }
      if (this@TourPillsQuery.isPreSelected.defined) {
        writer.writeBoolean("isPreSelected", this@TourPillsQuery.isPreSelected.value)
      }
      // wlsId is declared Int! in the document, so it is written with writeInt and never skipped.
      writer.writeInt("wlsId", this@TourPillsQuery.wlsId)
      if (this@TourPillsQuery.shouldShowMarqueePlayers.defined) {
        writer.writeBoolean("shouldShowMarqueePlayers", this@TourPillsQuery.shouldShowMarqueePlayers.value)
      }
      if (this@TourPillsQuery.isDreamSaleEnabled.defined) {
        writer.writeBoolean("isDreamSaleEnabled", this@TourPillsQuery.isDreamSaleEnabled.value)
      }
      // A defined Input whose list is null hands writeList a null writer instead of a list writer.
      // A list of two SlotTypeFantasy entries writes their two rawValue strings, in list order.
      if (this@TourPillsQuery.slotType.defined) {
        writer.writeList("slotType", this@TourPillsQuery.slotType.value?.let { value ->
          object : InputFieldWriter.ListWriter {
            override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
              // Each enum is sent as its rawValue string, matching the [SlotTypeFantasy!] variable
              // type in the document; the Kotlin element type is non-null, so no item can be null
              // here.
              value.forEach { item ->
                listItemWriter.writeString(item.rawValue)
              }
            }
          }
        })
      }
    }
  }

  /**
   * Returns the literal identifier from the companion; it does not depend on the variables, so
   * every instance reports the same value.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The document text is the same for every instance; only the variables differ between requests.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data serves as both the operation data type and the wrapped type, so the value is handed back
   * unchanged, null included.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * Returns the single Variables object created with this instance; its methods read the query's
   * vals, which never change, so repeated calls see the same values.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Starting point for reading a reply: the parser passes in a reader positioned at the data
   * object, and Data.invoke builds the whole tree from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  /**
   * Parses a full response body through SimpleOperationResponseParser, which reads the data
   * through responseFieldMapper and uses the given adapters for custom scalars such as the
   * startTime date. It throws IOException when the source cannot be read.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer, which is itself a BufferedSource, and delegates to
   * the overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * This overload and the next one fall back to ScalarTypeAdapters.DEFAULT instead of adapters
   * supplied by the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional arguments match the named overload below: autoPersistQueries is false and
   * withQueryDocument is true, so the body carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same fixed choices as the overload above, but with ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose persisted-query behaviour and whether the document text is included;
   * the two shorter overloads are fixed cases of this one.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the reply. site is non-null, so a reply whose site is null fails in invoke with a
   * NullPointerException rather than producing a Data.
   */
  data class Data(
    val site: Site
  ) : Operation.Data {
    // Writes site back out under RESPONSE_FIELDS[0], mirroring invoke.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
    }

    companion object {
      /**
       * Descriptors are read by position: index 0 is site, whose slug argument is recorded as a
       * reference to the slug variable rather than as a literal value. The false flag marks the
       * field as not optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("site", "site", mutableMapOf<String, Any>().apply {
          put("slug", mutableMapOf<String, Any>().apply {
            put("kind", "Variable")
            put("variableName", "slug")
          })
        }, false, null)
      )

      /**
       * Builds the site through Site.invoke; the !! turns a missing or null site into a
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        site = reader.readObject<Site>(RESPONSE_FIELDS[0]) {
          Site.invoke(it)
        }!!
      )

      /**
       * Does the same work as invoke, wrapped as a ResponseFieldMapper for callers that need the
       * mapper form; the other Mapper functions below follow the same pattern.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
      }
    }
  }

  /**
   * The __typename default only matters when the class is built by hand; invoke always fills it
   * from the reply. tourPills may be null.
   */
  data class Site(
    val __typename: String = "Site",
    val tourPills: TourPills?
  ) {
    /**
     * The safe call writes a null object when tourPills is null instead of failing.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], tourPills?.marshaller())
    }

    companion object {
      /**
       * tourPills is optional (true) and has three arguments bound to variables. slug belongs to
       * site above, and the remaining three variables are used deeper in the selection, not here.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("tourPills", "tourPills", mutableMapOf<String, Any>().apply {
          put("tourPillsPersonalizationVariant", mutableMapOf<String, Any>().apply {
            put("kind", "Variable")
            put("variableName", "tourPillsPersonalizationVariant")
          })
          put("isPreSelected", mutableMapOf<String, Any>().apply {
            put("kind", "Variable")
            put("variableName", "isPreSelected")
          })
          put("wlsId", mutableMapOf<String, Any>().apply {
            put("kind", "Variable")
            put("variableName", "wlsId")
          })
        }, true, null)
      )

      /**
       * __typename is required (!!). tourPills is read without !!, so a null reply value stays
       * null.
       */
      operator fun invoke(reader: ResponseReader): Site = Site(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        tourPills = reader.readObject<TourPills>(RESPONSE_FIELDS[1]) {
          TourPills.invoke(it)
        }
      )

      fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper {
        Site.invoke(it)
      }
    }
  }

  /**
   * Both lists and their items may be null, matching the nullable element types. Unlike the
   * campaignSlot lists, no map { it!! } step is applied, so null entries survive into the result.
   */
  data class TourPills(
    val __typename: String = "TourPillRes",
    val tourList: List<TourList?>?,
    val tourPillMatches: List<TourPillMatch?>?
  ) {
    /**
     * Null items are written as null objects through item?.marshaller(), and the value?. guard
     * means a null list iterates nothing.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], tourList) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[2], tourPillMatches) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("tourList", "tourList", null, true, null),
        ResponseField.forList("tourPillMatches", "tourPillMatches", null, true, null)
      )

      /**
       * Each list element is read as an object through its own reader and built by TourList.invoke
       * or TourPillMatch.invoke, keeping the order of the reply.
       */
      operator fun invoke(reader: ResponseReader): TourPills = TourPills(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        tourList = reader.readList<TourList>(RESPONSE_FIELDS[1]) {
          it.readObject<TourList> {
            TourList.invoke(it)
          }
        },
        tourPillMatches = reader.readList<TourPillMatch>(RESPONSE_FIELDS[2]) {
          it.readObject<TourPillMatch> {
            TourPillMatch.invoke(it)
          }
        }
      )

      fun Mapper(): ResponseFieldMapper<TourPills> = ResponseFieldMapper {
        TourPills.invoke(it)
      }
    }
  }

  /**
   * Only id and __typename are required; everything else is nullable. campaignSlot can be non-null
   * only when isDreamSaleEnabled was true or left at its default, because otherwise the server
   * drops the field.
   */
  data class TourList(
    val __typename: String = "Tour",
    val id: Int,
    val pillName: String?,
    val lottieUrl: String?,
    val imageUrl: String?,
    val description: String?,
    val redirectionUrl: String?,
    val campaignSlot: List<CampaignSlot>?,
    val shouldShowEntryStripForTour: Boolean?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order. campaignSlot items are non-null, so
     * item.marshaller() needs no safe call.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], pillName)
      writer.writeString(RESPONSE_FIELDS[3], lottieUrl)
      writer.writeString(RESPONSE_FIELDS[4], imageUrl)
      writer.writeString(RESPONSE_FIELDS[5], description)
      writer.writeString(RESPONSE_FIELDS[6], redirectionUrl)
      writer.writeList(RESPONSE_FIELDS[7], campaignSlot) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeBoolean(RESPONSE_FIELDS[8], shouldShowEntryStripForTour)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("pillName", "pillName", null, true, null),
        ResponseField.forString("lottieUrl", "lottieUrl", null, true, null),
        ResponseField.forString("imageUrl", "imageUrl", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("redirectionUrl", "redirectionUrl", null, true, null),
        ResponseField.forList("campaignSlot", "campaignSlot", mutableMapOf<String, Any>().apply {
          put("slotType", mutableMapOf<String, Any>().apply {
            put("kind", "Variable")
            put("variableName", "slotType")
          })
        }, true, listOf(ResponseField.Condition.booleanCondition("isDreamSaleEnabled", false))),
        ResponseField.forBoolean("shouldShowEntryStripForTour", "shouldShowEntryStripForTour", null,
            true, null)
      )

      /**
       * Required scalars use !!, so a null id or __typename throws instead of yielding a partial
       * TourList.
       */
      operator fun invoke(reader: ResponseReader): TourList = TourList(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        pillName = reader.readString(RESPONSE_FIELDS[2]),
        lottieUrl = reader.readString(RESPONSE_FIELDS[3]),
        imageUrl = reader.readString(RESPONSE_FIELDS[4]),
        description = reader.readString(RESPONSE_FIELDS[5]),
        redirectionUrl = reader.readString(RESPONSE_FIELDS[6]),
        campaignSlot = reader.readList<CampaignSlot>(RESPONSE_FIELDS[7]) {
          // After reading, map { it!! } turns List<CampaignSlot?> into List<CampaignSlot>. A null
          // element in the reply throws NullPointerException, while a null or skipped list stays
          // null through the ?. call.
          it.readObject<CampaignSlot> {
            CampaignSlot.invoke(it)
          }
        }?.map { it!! },
        shouldShowEntryStripForTour = reader.readBoolean(RESPONSE_FIELDS[8])
      )

      fun Mapper(): ResponseFieldMapper<TourList> = ResponseFieldMapper {
        TourList.invoke(it)
      }
    }
  }

  /**
   * mediaType and mediaUrl are required; the redirection fields and fallbackImage may be null.
   * CampaignSlot1 below has the same fields but is a separate type, so values from tourList and
   * from tourPillMatches are not interchangeable without mapping.
   */
  data class CampaignSlot(
    val __typename: String = "CampaignSlotFantasy",
    val mediaType: MediaType,
    val mediaUrl: String,
    val redirectionType: RedirectionTypes?,
    val redirectionUrl: String?,
    val fallbackImage: String?
  ) {
    /**
     * Enums are written back as their rawValue strings, the reverse of the safeValueOf conversion
     * in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], mediaType.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], mediaUrl)
      writer.writeString(RESPONSE_FIELDS[3], redirectionType?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], redirectionUrl)
      writer.writeString(RESPONSE_FIELDS[5], fallbackImage)
    }

    companion object {
      /**
       * mediaType and redirectionType are declared with forEnum, but invoke reads them as strings
       * and converts them itself.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("mediaType", "mediaType", null, false, null),
        ResponseField.forString("mediaUrl", "mediaUrl", null, false, null),
        ResponseField.forEnum("redirectionType", "redirectionType", null, true, null),
        ResponseField.forString("redirectionUrl", "redirectionUrl", null, true, null),
        ResponseField.forString("fallbackImage", "fallbackImage", null, true, null)
      )

      /**
       * mediaType must be present (!!) before safeValueOf converts it. redirectionType is
       * converted only when the string is non-null, so a null stays null.
       */
      operator fun invoke(reader: ResponseReader): CampaignSlot = CampaignSlot(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        mediaType = reader.readString(RESPONSE_FIELDS[1])!!.let(MediaType::safeValueOf),
        mediaUrl = reader.readString(RESPONSE_FIELDS[2])!!,
        redirectionType = reader.readString(RESPONSE_FIELDS[3])?.let(RedirectionTypes.Companion::safeValueOf),
        redirectionUrl = reader.readString(RESPONSE_FIELDS[4]),
        fallbackImage = reader.readString(RESPONSE_FIELDS[5])
      )

      @Suppress("NAME_SHADOWING")
      fun Mapper(): ResponseFieldMapper<CampaignSlot> = ResponseFieldMapper {
        CampaignSlot.invoke(it)
      }
    }
  }

  /**
   * The required fields here are __typename, id, startTime, status, squads and tour; a null for
   * any of them fails the whole parse. marqueePlayers is null unless shouldShowMarqueePlayers was
   * sent as true, because its default in the document is false.
   */
  data class TourPillMatch(
    val __typename: String = "Match",
    val marqueePlayers: MarqueePlayers?,
    val campaignSlot: List<CampaignSlot1>?,
    val id: Int,
    val matchStage: MatchStage?,
    val startTime: Date,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val contestSummary: ContestSummary?,
    val squads: List<Squad>,
    val tour: Tour,
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription>?
  ) {
    /**
     * startTime goes through writeCustom, so the scalar adapter for its custom type turns the Date
     * back into its wire form.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], marqueePlayers?.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], campaignSlot) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[3], id)
      writer.writeString(RESPONSE_FIELDS[4], matchStage?.rawValue)
      // The cast is valid only because entry 5 was created with forCustomType; putting another
      // kind of field in that slot would make it throw ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, startTime)
      writer.writeString(RESPONSE_FIELDS[6], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[8], contestSummary?.marshaller())
      writer.writeList(RESPONSE_FIELDS[9], squads) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      // tour is non-null, so its marshaller is called directly, while contestSummary and
      // marqueePlayers use safe calls.
      writer.writeObject(RESPONSE_FIELDS[10], tour.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[11], isNotificationSubscribed)
      writer.writeList(RESPONSE_FIELDS[12], notificationSubscriptions) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("marqueePlayers", "marqueePlayers", null, true,
            listOf(ResponseField.Condition.booleanCondition("shouldShowMarqueePlayers", false))),
        ResponseField.forList("campaignSlot", "campaignSlot", mutableMapOf<String, Any>().apply {
          put("slotType", mutableMapOf<String, Any>().apply {
            put("kind", "Variable")
            put("variableName", "slotType")
          })
        }, true, listOf(ResponseField.Condition.booleanCondition("isDreamSaleEnabled", false))),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forEnum("matchStage", "matchStage", null, true, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true,
            null),
        ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true,
            null)
      )

      /**
       * Reads fields in RESPONSE_FIELDS order. squads goes through readList(...)!! and then map {
       * it!! }, so both a null list and a null squad throw. campaignSlot and
       * notificationSubscriptions apply the element check only when the list itself is non-null.
       */
      operator fun invoke(reader: ResponseReader): TourPillMatch = TourPillMatch(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        marqueePlayers = reader.readObject<MarqueePlayers>(RESPONSE_FIELDS[1]) {
          MarqueePlayers.invoke(it)
        },
        campaignSlot = reader.readList<CampaignSlot1>(RESPONSE_FIELDS[2]) {
          it.readObject<CampaignSlot1> {
            CampaignSlot1.invoke(it)
          }
        }?.map { it!! },
        id = reader.readInt(RESPONSE_FIELDS[3])!!,
        matchStage = reader.readString(RESPONSE_FIELDS[4])?.let(MatchStage::safeValueOf),
        startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!,
        status = reader.readString(RESPONSE_FIELDS[6])!!.let(MatchStatus.Companion::safeValueOf),
        lineupStatus = reader.readString(RESPONSE_FIELDS[7])?.let(RoundLineupStatus.Companion::safeValueOf),
        contestSummary = reader.readObject<ContestSummary>(RESPONSE_FIELDS[8]) {
          ContestSummary.invoke(it)
        },
        squads = reader.readList<Squad>(RESPONSE_FIELDS[9]) {
          it.readObject<Squad> {
            Squad.invoke(it)
          }
        }!!.map { it!! },
        tour = reader.readObject<Tour>(RESPONSE_FIELDS[10]) {
          Tour.invoke(it)
        }!!,
        isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[11]),
        notificationSubscriptions = reader.readList<NotificationSubscription>(RESPONSE_FIELDS[12]) {
          it.readObject<NotificationSubscription> {
            NotificationSubscription.invoke(it)
          }
        }?.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<TourPillMatch> = ResponseFieldMapper {
        TourPillMatch.invoke(it)
      }
    }
  }

  /**
   * The players list and its items are nullable, and tooltipText may be null; only __typename is
   * required.
   */
  data class MarqueePlayers(
    val __typename: String = "MarqueePlayersData",
    val players: List<Player?>?,
    val tooltipText: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], players) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[2], tooltipText)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("players", "players", null, true, null),
        ResponseField.forString("tooltipText", "tooltipText", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): MarqueePlayers = MarqueePlayers(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        players = reader.readList<Player>(RESPONSE_FIELDS[1]) {
          it.readObject<Player> {
            Player.invoke(it)
          }
        },
        tooltipText = reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<MarqueePlayers> = ResponseFieldMapper {
        MarqueePlayers.invoke(it)
      }
    }
  }

  /**
   * name and nameInitial are required strings and image is optional; a reply lacking either
   * required string fails in invoke.
   */
  data class Player(
    val __typename: String = "PlayerMarquee",
    val name: String,
    val nameInitial: String,
    val image: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], nameInitial)
      writer.writeString(RESPONSE_FIELDS[3], image)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("nameInitial", "nameInitial", null, false, null),
        ResponseField.forString("image", "image", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Player = Player(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1])!!,
        nameInitial = reader.readString(RESPONSE_FIELDS[2])!!,
        image = reader.readString(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<Player> = ResponseFieldMapper {
        Player.invoke(it)
      }
    }
  }

  /**
   * Field-for-field copy of CampaignSlot for the campaignSlot selection under tourPillMatches. Its
   * descriptors, reader and writer match those of CampaignSlot, so a change to either campaignSlot
   * selection in the document needs the matching type updated.
   */
  data class CampaignSlot1(
    val __typename: String = "CampaignSlotFantasy",
    val mediaType: MediaType,
    val mediaUrl: String,
    val redirectionType: RedirectionTypes?,
    val redirectionUrl: String?,
    val fallbackImage: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], mediaType.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], mediaUrl)
      writer.writeString(RESPONSE_FIELDS[3], redirectionType?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], redirectionUrl)
      writer.writeString(RESPONSE_FIELDS[5], fallbackImage)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("mediaType", "mediaType", null, false, null),
        ResponseField.forString("mediaUrl", "mediaUrl", null, false, null),
        ResponseField.forEnum("redirectionType", "redirectionType", null, true, null),
        ResponseField.forString("redirectionUrl", "redirectionUrl", null, true, null),
        ResponseField.forString("fallbackImage", "fallbackImage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CampaignSlot1 = CampaignSlot1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        mediaType = reader.readString(RESPONSE_FIELDS[1])!!.let(MediaType::safeValueOf),
        mediaUrl = reader.readString(RESPONSE_FIELDS[2])!!,
        redirectionType = reader.readString(RESPONSE_FIELDS[3])?.let(RedirectionTypes.Companion::safeValueOf),
        redirectionUrl = reader.readString(RESPONSE_FIELDS[4]),
        fallbackImage = reader.readString(RESPONSE_FIELDS[5])
      )

      @Suppress("NAME_SHADOWING")
      fun Mapper(): ResponseFieldMapper<CampaignSlot1> = ResponseFieldMapper {
        CampaignSlot1.invoke(it)
      }
    }
  }

  /**
   * tag and amountInWords are required; isGuaranteedPlus may be null. The whole object may be
   * missing on a match, in which case contestSummary is null.
   */
  data class ContestSummary(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String,
    val isGuaranteedPlus: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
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

      operator fun invoke(reader: ResponseReader): ContestSummary = ContestSummary(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        tag = reader.readString(RESPONSE_FIELDS[1])!!,
        amountInWords = reader.readString(RESPONSE_FIELDS[2])!!,
        isGuaranteedPlus = reader.readBoolean(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper {
        ContestSummary.invoke(it)
      }
    }
  }

  /**
   * flag is a required list of required items, so invoke throws if the list or any entry is null.
   * squadColorPalette and fullName may be null.
   */
  data class Squad(
    val __typename: String = "Squad",
    val squadColorPalette: String?,
    val id: Int,
    val shortName: String,
    val flag: List<Flag>,
    val fullName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
      writer.writeInt(RESPONSE_FIELDS[2], id)
      writer.writeString(RESPONSE_FIELDS[3], shortName)
      writer.writeList(RESPONSE_FIELDS[4], flag) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[5], fullName)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null),
        ResponseField.forList("flag", "flag", null, false, null),
        ResponseField.forString("fullName", "fullName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Squad = Squad(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        squadColorPalette = reader.readString(RESPONSE_FIELDS[1]),
        id = reader.readInt(RESPONSE_FIELDS[2])!!,
        shortName = reader.readString(RESPONSE_FIELDS[3])!!,
        flag = reader.readList<Flag>(RESPONSE_FIELDS[4]) {
          it.readObject<Flag> {
            Flag.invoke(it)
          }
        }!!.map { it!! },
        fullName = reader.readString(RESPONSE_FIELDS[5])
      )

      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper {
        Squad.invoke(it)
      }
    }
  }

  /**
   * Carries only src besides __typename, and both are required.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Flag = Flag(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      @Suppress("NAME_SHADOWING")
      fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper {
        Flag.invoke(it)
      }
    }
  }

  /**
   * TourList also defaults __typename to Tour but selects different fields, so the two are
   * separate Kotlin types. Here id, name and slug are required and isBilateral is optional.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String,
    val isBilateral: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], slug)
      writer.writeBoolean(RESPONSE_FIELDS[4], isBilateral)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null),
        ResponseField.forBoolean("isBilateral", "isBilateral", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Tour = Tour(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        name = reader.readString(RESPONSE_FIELDS[2])!!,
        slug = reader.readString(RESPONSE_FIELDS[3])!!,
        isBilateral = reader.readBoolean(RESPONSE_FIELDS[4])
      )

      @Suppress("NAME_SHADOWING")
      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper {
        Tour.invoke(it)
      }
    }
  }

  /**
   * notificationSubscriptionOptions is a required list with required items; the !! and map { it!!
   * } in invoke enforce both.
   */
  data class NotificationSubscription(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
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

      operator fun invoke(reader: ResponseReader): NotificationSubscription = NotificationSubscription(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1])!!,
        notificationSubscriptionOptions =
            reader.readList<NotificationSubscriptionOption>(RESPONSE_FIELDS[2]) {
          it.readObject<NotificationSubscriptionOption> {
            NotificationSubscriptionOption.invoke(it)
          }
        }!!.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<NotificationSubscription> = ResponseFieldMapper {
        NotificationSubscription.invoke(it)
      }
    }
  }

  /**
   * Every field is required, including the isSelected boolean, so readBoolean(...)!! throws on a
   * null value.
   */
  data class NotificationSubscriptionOption(
    val __typename: String = "NotificationSubscriptionOptions",
    val id: Int,
    val type: String,
    val name: String,
    val isSelected: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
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

      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption = NotificationSubscriptionOption(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        type = reader.readString(RESPONSE_FIELDS[2])!!,
        name = reader.readString(RESPONSE_FIELDS[3])!!,
        isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
      )

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> = ResponseFieldMapper {
        NotificationSubscriptionOption.invoke(it)
      }
    }
  }

  /**
   * Holds the constants shared by every instance of the query.
   */
  companion object {
    /**
     * Literal identifier returned by operationId(). It is independent of QUERY_DOCUMENT at run
     * time and stays the same whatever the variables.
     */
    const val OPERATION_ID: String =
        "a2e51156827716603bac5625fd9f0a1957c211f4776614635db69804948b9e04"

    /**
     * In the raw string, ${'$'} yields a literal dollar sign, since a bare $ would start a Kotlin
     * template. trimMargin strips each line up to its | marker, and the result is minified once,
     * when the companion is initialised. Defaults in the header, such as isDreamSaleEnabled =
     * true, take effect on the server only when the matching Input is absent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query TourPills(${'$'}slug: String!, ${'$'}tourPillsPersonalizationVariant: String = null, ${'$'}isPreSelected: Boolean, ${'$'}wlsId: Int!, ${'$'}shouldShowMarqueePlayers: Boolean = false, ${'$'}isDreamSaleEnabled: Boolean = true, ${'$'}slotType: [SlotTypeFantasy!]) {
          |  site(slug: ${'$'}slug) {
          |    __typename
          |    tourPills(tourPillsPersonalizationVariant: ${'$'}tourPillsPersonalizationVariant, isPreSelected: ${'$'}isPreSelected, wlsId: ${'$'}wlsId) {
          |      __typename
          |      tourList {
          |        __typename
          |        id
          |        pillName
          |        lottieUrl
          |        imageUrl
          |        description
          |        redirectionUrl
          |        campaignSlot(slotType: ${'$'}slotType) @include(if: ${'$'}isDreamSaleEnabled) {
          |          __typename
          |          mediaType
          |          mediaUrl
          |          redirectionType
          |          redirectionUrl
          |          fallbackImage
          |        }
          |        shouldShowEntryStripForTour
          |      }
          |      tourPillMatches {
          |        __typename
          |        marqueePlayers @include(if: ${'$'}shouldShowMarqueePlayers) {
          |          __typename
          |          players {
          |            __typename
          |            name
          |            nameInitial
          |            image
          |          }
          |          tooltipText
          |        }
          |        campaignSlot(slotType: ${'$'}slotType) @include(if: ${'$'}isDreamSaleEnabled) {
          |          __typename
          |          mediaType
          |          mediaUrl
          |          redirectionType
          |          redirectionUrl
          |          fallbackImage
          |        }
          |        id
          |        matchStage
          |        startTime
          |        status
          |        lineupStatus
          |        contestSummary {
          |          __typename
          |          tag
          |          amountInWords
          |          isGuaranteedPlus
          |        }
          |        squads {
          |          __typename
          |          squadColorPalette
          |          id
          |          shortName
          |          flag {
          |            __typename
          |            src
          |          }
          |          fullName
          |        }
          |        tour {
          |          __typename
          |          id
          |          name
          |          slug
          |          isBilateral
          |        }
          |        isNotificationSubscribed
          |        notificationSubscriptions {
          |          __typename
          |          name
          |          notificationSubscriptionOptions {
          |            __typename
          |            id
          |            type
          |            name
          |            isSelected
          |          }
          |        }
          |      }
          |    }
          |  }
          |}
          """.trimMargin()
      )

    /**
     * name() returns TourPills, the same name as the query header in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "TourPills"
    }
  }
}
