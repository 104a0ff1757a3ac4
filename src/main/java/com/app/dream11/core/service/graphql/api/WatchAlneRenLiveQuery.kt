/*
 * Defines one GraphQL query for the Apollo runtime that fetches a fcVideoPlayerLink object and a
 * match status for one match id, and maps the JSON reply into immutable Kotlin data classes. The
 * outer class holds the three variables and serialises them through its Variables object. It gives
 * QUERY_DOCUMENT, OPERATION_ID and the request body composer to the runtime. Replies pass through
 * parse into Data's invoke, which reads each field by its ResponseField descriptor and calls the
 * nested classes' invoke in turn. Each nested class pairs an invoke reader with a marshaller
 * writer, and both index the same RESPONSE_FIELDS array, so their positions must stay aligned.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Condition
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Equality and hashing come only from site, matchId and isVideoEnabled, because variables is
 * declared in the body rather than the constructor. isVideoEnabled defaults to absent, which
 * leaves the query document's own default of false in force.
 */
public data class WatchAlneRenLiveQuery(
  public val site: String,
  public val matchId: Int,
  public val isVideoEnabled: Input<Boolean> = Input.absent()
) : Query<WatchAlneRenLiveQuery.Data, WatchAlneRenLiveQuery.Data, Operation.Variables> {
  /**
   * Built once per instance, capturing the constructor values. Because of Transient it is skipped
   * by Java serialisation of the query object.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only defined inputs are put in the map. For example, with isVideoEnabled left absent the map
    // holds just site and matchId, and the server falls back to false. A defined Input whose value
    // is null still adds the key, with null as its value.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          this["site"] = site
          this["matchId"] = matchId
          if (isVideoEnabled.defined) {
            this["isVideoEnabled"] = isVideoEnabled.value
          }
      }

      // Must write the same keys under the same rule as valueMap, since the request body is built
      // from this writer. A key added to one but not the other would make the sent variables
      // differ from the reported ones.
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("site", this@WatchAlneRenLiveQuery.site)
        writer.writeInt("matchId", this@WatchAlneRenLiveQuery.matchId)
        if (this@WatchAlneRenLiveQuery.isVideoEnabled.defined) {
          writer.writeBoolean("isVideoEnabled", this@WatchAlneRenLiveQuery.isVideoEnabled.value)
        }
      }}

  /**
   * Returns the single cached Variables object rather than building a new one per call.
   */
  public override fun variables(): Operation.Variables = variables

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * The runtime calls this for the root of the response, and Data's invoke then recurses into the
   * nested types.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  /**
   * Every other parse overload funnels into this one. It uses this operation's responseFieldMapper
   * to build Data and can throw IOException on malformed or truncated input.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, which is enough because no custom scalar appears in the
   * fields read here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, the parameter order shown
   * by the three-argument overload below. The body therefore carries the full query text, not only
   * the id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Returns the constant hash string from the companion, unchanged for every instance and every
   * set of variables.
   */
  public override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the raw and the wrapped type parameter, so the parsed value is passed
   * through as it is, null included.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * Data from the response after executing this GraphQL operation
   */
  public data class Data(
    public val alneRenVideoPlayerLive: AlneRenVideoPlayerLive?,
    public val match: Match?
  ) : Operation.Data {
    /**
     * Writes both children in RESPONSE_FIELDS order. A null child makes the safe call produce
     * null, which is written as a null object.
     */
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], alneRenVideoPlayerLive?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], match?.marshaller())
    }

    public companion object {
      /**
       * The response key is the alias alneRenVideoPlayerLive, while the server field is
       * fcVideoPlayerLink. The reader looks up the alias, so renaming it here without changing
       * QUERY_DOCUMENT would make the object read as null. Both fields take the same matchId
       * variable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("alneRenVideoPlayerLive", "fcVideoPlayerLink", mapOf<String,
            Any>("matchId" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "matchId")), true, null),
        ResponseField.forObject("match", "match", mapOf<String, Any>("site" to mapOf<String, Any>(
            "kind" to "Variable", "variableName" to "site"), "id" to mapOf<String, Any>("kind" to
            "Variable", "variableName" to "matchId")), true, null)
      )

      /**
       * Both root fields are declared optional, so either one can come back null without throwing.
       * Each nested object is read only when its JSON value is present.
       */
      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        val alneRenVideoPlayerLive = readObject<AlneRenVideoPlayerLive>(RESPONSE_FIELDS[0]) { reader ->
          AlneRenVideoPlayerLive(reader)
        }
        val match = readObject<Match>(RESPONSE_FIELDS[1]) { reader ->
          Match(reader)
        }

        Data(
          alneRenVideoPlayerLive = alneRenVideoPlayerLive,
          match = match
        )
      }

      /**
       * Returns a fresh mapper on each call that delegates to invoke.
       */
      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * The __typename default only applies when building an instance by hand. invoke always passes
   * the value read from the response.
   */
  public data class AlneRenVideoPlayerLive(
    public val __typename: String = "VideoPlayerLink",
    public val icon: String?,
    public val text: String?,
    public val url: String?,
    public val urlForFullScreen: String?,
    public val bannerUrl: String?,
    public val isUserEntitled: Boolean,
    public val fcPaymentUrl: String?,
    public val fcMatchId: Int?,
    public val unclaimedSubscription: UnclaimedSubscription?,
    public val watchNowPayLater: WatchNowPayLater?,
    public val entToken: String?
  ) {
    /**
     * Index i here must be the same field as index i in RESPONSE_FIELDS and in invoke. For
     * example, swapping entries 4 and 5 would write urlForFullScreen under the bannerUrl key.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], icon)
      writer.writeString(RESPONSE_FIELDS[2], text)
      writer.writeString(RESPONSE_FIELDS[3], url)
      writer.writeString(RESPONSE_FIELDS[4], urlForFullScreen)
      writer.writeString(RESPONSE_FIELDS[5], bannerUrl)
      writer.writeBoolean(RESPONSE_FIELDS[6], isUserEntitled)
      writer.writeString(RESPONSE_FIELDS[7], fcPaymentUrl)
      writer.writeInt(RESPONSE_FIELDS[8], fcMatchId)
      writer.writeObject(RESPONSE_FIELDS[9], unclaimedSubscription?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[10], watchNowPayLater?.marshaller())
      writer.writeString(RESPONSE_FIELDS[11], entToken)
    }

    public companion object {
      /**
       * Entries 4 and 5 carry a non-inverted boolean condition on isVideoEnabled, matching the
       * include directive in QUERY_DOCUMENT. The remaining entries are unconditional, and only
       * __typename and isUserEntitled are declared non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("icon", "icon", null, true, null),
        ResponseField.forString("text", "text", null, true, null),
        ResponseField.forString("url", "url", null, true, null),
        ResponseField.forString("urlForFullScreen", "urlForFullScreen", null, true, listOf(
            Condition.booleanCondition("isVideoEnabled", false))),
        ResponseField.forString("bannerUrl", "bannerUrl", null, true, listOf(Condition.booleanCondition(
            "isVideoEnabled", false))),
        ResponseField.forBoolean("isUserEntitled", "isUserEntitled", null, false, null),
        ResponseField.forString("fcPaymentUrl", "fcPaymentUrl", null, true, null),
        ResponseField.forInt("fcMatchId", "fcMatchId", null, true, null),
        ResponseField.forObject("unclaimedSubscription", "unclaimedSubscription", null, true,
            null),
        ResponseField.forObject("watchNowPayLater", "watchNowPayLater", null, true, null),
        ResponseField.forString("entToken", "entToken", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): AlneRenVideoPlayerLive {
        // The non-null assertion throws NullPointerException if the reply lacks __typename, which
        // the descriptor marks as required.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val icon = reader.readString(RESPONSE_FIELDS[1])
        val text = reader.readString(RESPONSE_FIELDS[2])
        val url = reader.readString(RESPONSE_FIELDS[3])
        // Reads as null whenever isVideoEnabled is false or absent, because the server leaves the
        // field out under the include directive. The same holds for bannerUrl on the next line.
        val urlForFullScreen = reader.readString(RESPONSE_FIELDS[4])
        val bannerUrl = reader.readString(RESPONSE_FIELDS[5])
        // isUserEntitled is the only non-null scalar besides __typename in this object. A null
        // value throws here, before any later field is read.
        val isUserEntitled = reader.readBoolean(RESPONSE_FIELDS[6])!!
        val fcPaymentUrl = reader.readString(RESPONSE_FIELDS[7])
        val fcMatchId = reader.readInt(RESPONSE_FIELDS[8])
        // A JSON null leaves unclaimedSubscription as null. Otherwise the nested reader builds it
        // field by field.
        val unclaimedSubscription = reader.readObject<UnclaimedSubscription>(RESPONSE_FIELDS[9]) {
            reader ->
          UnclaimedSubscription(reader)
        }
        val watchNowPayLater = reader.readObject<WatchNowPayLater>(RESPONSE_FIELDS[10]) { reader ->
          WatchNowPayLater(reader)
        }
        val entToken = reader.readString(RESPONSE_FIELDS[11])

        return AlneRenVideoPlayerLive(
          __typename = __typename,
          icon = icon,
          text = text,
          url = url,
          urlForFullScreen = urlForFullScreen,
          bannerUrl = bannerUrl,
          isUserEntitled = isUserEntitled,
          fcPaymentUrl = fcPaymentUrl,
          fcMatchId = fcMatchId,
          unclaimedSubscription = unclaimedSubscription,
          watchNowPayLater = watchNowPayLater,
          entToken = entToken
        )
      }

      public fun Mapper(): ResponseFieldMapper<AlneRenVideoPlayerLive> = ResponseFieldMapper {
        reader ->
        invoke(reader)
      }
    }
  }

  /**
   * status is non-null, so a reply whose match object lacks a status fails to parse, even though
   * match itself is optional.
   */
  public data class Match(
    public val __typename: String = "Match",
    public val status: MatchStatus
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes the enum's rawValue string, since the marshaller sends enums as strings.
      writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Match {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The raw string is asserted non-null first, so a missing status throws before
        // MatchStatus.safeValueOf is reached.
        val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)

        return Match(
          __typename = __typename,
          status = status
        )
      }

      public fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * imageUrl is a non-null list of non-null items, while the four text fields may each be null.
   */
  public data class UnclaimedSubscription(
    public val __typename: String = "Subscription",
    public val id: Int,
    public val imageUrl: List<ImageUrl>,
    public val reason: String?,
    public val titleText: String?,
    public val ctaText: String?,
    public val closeCtaText: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      // Each item is written through its own marshaller, so the list keeps the order in which it
      // was read.
      writer.writeList(RESPONSE_FIELDS[2], imageUrl) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
      writer.writeString(RESPONSE_FIELDS[3], reason)
      writer.writeString(RESPONSE_FIELDS[4], titleText)
      writer.writeString(RESPONSE_FIELDS[5], ctaText)
      writer.writeString(RESPONSE_FIELDS[6], closeCtaText)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forList("imageUrl", "imageUrl", null, false, null),
        ResponseField.forString("reason", "reason", null, true, null),
        ResponseField.forString("titleText", "titleText", null, true, null),
        ResponseField.forString("ctaText", "ctaText", null, true, null),
        ResponseField.forString("closeCtaText", "closeCtaText", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): UnclaimedSubscription {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // id is required, so a null id throws NullPointerException.
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        // Two assertions apply here: the list itself must be present, and map with it!! rejects
        // null entries. For example, [artwork, null] throws on the second element, and so does a
        // missing imageUrl.
        val imageUrl = reader.readList<ImageUrl>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<ImageUrl> { reader ->
            ImageUrl(reader)
          }
        }!!.map { it!! }
        val reason = reader.readString(RESPONSE_FIELDS[3])
        val titleText = reader.readString(RESPONSE_FIELDS[4])
        val ctaText = reader.readString(RESPONSE_FIELDS[5])
        val closeCtaText = reader.readString(RESPONSE_FIELDS[6])

        return UnclaimedSubscription(
          __typename = __typename,
          id = id,
          imageUrl = imageUrl,
          reason = reason,
          titleText = titleText,
          ctaText = ctaText,
          closeCtaText = closeCtaText
        )
      }

      public fun Mapper(): ResponseFieldMapper<UnclaimedSubscription> = ResponseFieldMapper {
          reader ->
        invoke(reader)
      }
    }
  }

  public data class ImageUrl(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): ImageUrl {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!

        return ImageUrl(
          __typename = __typename,
          src = src
        )
      }

      public fun Mapper(): ResponseFieldMapper<ImageUrl> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Every field except __typename is nullable, so a sparse object still parses.
   */
  public data class WatchNowPayLater(
    public val __typename: String = "WatchNowPayLater",
    public val showWatchNowPayLater: Boolean?,
    public val wnplThresholdAmount: Int?,
    public val wnplDisplayImg: List<WnplDisplayImg>?,
    public val wnplTitleText: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], showWatchNowPayLater)
      writer.writeInt(RESPONSE_FIELDS[2], wnplThresholdAmount)
      // A null list passes null to the lambda, where the safe-call forEach writes no items.
      writer.writeList(RESPONSE_FIELDS[3], wnplDisplayImg) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
      writer.writeString(RESPONSE_FIELDS[4], wnplTitleText)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("showWatchNowPayLater", "showWatchNowPayLater", null, true,
            null),
        ResponseField.forInt("wnplThresholdAmount", "wnplThresholdAmount", null, true, null),
        ResponseField.forList("wnplDisplayImg", "wnplDisplayImg", null, true, null),
        ResponseField.forString("wnplTitleText", "wnplTitleText", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): WatchNowPayLater {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val showWatchNowPayLater = reader.readBoolean(RESPONSE_FIELDS[1])
        val wnplThresholdAmount = reader.readInt(RESPONSE_FIELDS[2])
        // The safe call keeps a missing list as null, but a list that is present with a null entry
        // still throws inside map.
        val wnplDisplayImg = reader.readList<WnplDisplayImg>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<WnplDisplayImg> { reader ->
            WnplDisplayImg(reader)
          }
        }?.map { it!! }
        val wnplTitleText = reader.readString(RESPONSE_FIELDS[4])

        return WatchNowPayLater(
          __typename = __typename,
          showWatchNowPayLater = showWatchNowPayLater,
          wnplThresholdAmount = wnplThresholdAmount,
          wnplDisplayImg = wnplDisplayImg,
          wnplTitleText = wnplTitleText
        )
      }

      public fun Mapper(): ResponseFieldMapper<WatchNowPayLater> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Has the same shape and the same Artwork typename default as ImageUrl, yet stays a distinct
   * type, so values of the two cannot be swapped without conversion.
   */
  public data class WnplDisplayImg(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): WnplDisplayImg {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!

        return WnplDisplayImg(
          __typename = __typename,
          src = src
        )
      }

      public fun Mapper(): ResponseFieldMapper<WnplDisplayImg> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  public companion object {
    /**
     * A fixed string that composeRequestBody and operationId hand to the runtime alongside
     * QUERY_DOCUMENT.
     */
    public const val OPERATION_ID: String =
        "f16c469ba8bf1fb898c6f9a364055802bb711cfe72d1b990ad48df886d477fd0"

    /**
     * The dollar signs are escaped so Kotlin does not treat them as string templates. minify
     * collapses the whitespace once, when the companion is initialised. The isVideoEnabled default
     * of false here is what an absent Input falls back to.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query watchAlneRenLiveQuery(\$site: String!, \$matchId: Int!, \$isVideoEnabled : Boolean = false) {\n  alneRenVideoPlayerLive: fcVideoPlayerLink(matchId: \$matchId) {\n    __typename\n    icon\n    text\n    url\n    urlForFullScreen @include(if: \$isVideoEnabled)\n    bannerUrl @include(if: \$isVideoEnabled)\n    isUserEntitled\n    fcPaymentUrl\n    fcMatchId\n    unclaimedSubscription {\n      __typename\n      id\n      imageUrl {\n        __typename\n        src\n      }\n      reason\n      titleText\n      ctaText\n      closeCtaText\n    }\n    watchNowPayLater {\n      __typename\n      showWatchNowPayLater\n      wnplThresholdAmount\n      wnplDisplayImg {\n        __typename\n        src\n      }\n      wnplTitleText\n    }\n    entToken\n  }\n  match(site: \$site, id: \$matchId) {\n    __typename\n    status\n  }\n}"
    )

    /**
     * Returns the same operation name for every instance, independent of the variables.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "watchAlneRenLiveQuery"
    }
  }
}
