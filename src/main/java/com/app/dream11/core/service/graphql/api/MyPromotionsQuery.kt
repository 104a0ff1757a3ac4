/*
 * Defines a GraphQL query, run through the Apollo client library, that fetches a site's promotion
 * feed banners by slug, with optional filters on size, type, date range, tour and UTM parameters.
 * The query instance holds the inputs, and its Variables object turns them into both a key/value
 * map and request-body writes. To parse a response, Data is built from responseFieldMapper; Data
 * reads Site, Site reads each PromotionFeedBanner, and each banner reads its Artwork list, each
 * type using its own RESPONSE_FIELDS array. Each type's marshaller writes the same fields back in
 * the same order, so the readers, marshallers and QUERY_DOCUMENT must change together.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import com.app.dream11.core.service.graphql.api.type.Size
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * slug is required and always sent; the other six inputs default to Input.absent() and are then
 * left out of the request. An input that is defined but holds null is still written, as an
 * explicit null value.
 */
public data class MyPromotionsQuery(
    public val slug: String,
    public val bannerSize: Input<Size> = Input.absent(),
    public val type: Input<List<FeedBannerType>> = Input.absent(),
    public val startDate: Input<Date> = Input.absent(),
    public val endDate: Input<Date> = Input.absent(),
    public val tourId: Input<Int> = Input.absent(),
    public val utmParams: Input<BannerUtmParams> = Input.absent()
) : Query<MyPromotionsQuery.Data, MyPromotionsQuery.Data, Operation.Variables> {
    /**
     * Only primary-constructor properties take part in the data class's equals, hashCode and copy,
     * so this field is not one of them. Each instance builds its own anonymous Variables, which
     * reads the current property values whenever it is called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        public override fun valueMap(): Map<String, Any?> {
            // Only inputs that were explicitly set are sent.
            val map: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>()
            // slug has no defined check because it is a plain non-null String, not an Input
            // wrapper.
            map.put("slug", slug)
            if (bannerSize.defined) map.put("bannerSize", bannerSize.value)
            if (type.defined) map.put("type", type.value)
            if (startDate.defined) map.put("startDate", startDate.value)
            if (endDate.defined) map.put("endDate", endDate.value)
            if (tourId.defined) map.put("tourId", tourId.value)
            if (utmParams.defined) map.put("utmParams", utmParams.value)
            return map
        }

        // Writes the same keys as valueMap but converts values to wire form: enums become their
        // rawValue strings, dates go through a custom-scalar adapter, and utmParams uses its own
        // marshaller.
        public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer: InputFieldWriter ->
          writer.writeString("slug", slug)
          if (bannerSize.defined) {
            val value: Size? = bannerSize.value
            // A defined bannerSize whose value is null writes a null string instead of skipping
            // the key.
            writer.writeString("bannerSize", value?.rawValue)
          }
          if (type.defined) {
            val value: List<FeedBannerType>? = type.value
            // A ListWriter is created only for a non-null list, so a null list is written as null.
            // A two-element list becomes two rawValue strings, kept in the same order.
            writer.writeList("type", value?.let { InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { value -> listItemWriter.writeString(value.rawValue) }
            } })
          }
          // Dates are serialized by whatever adapter the ScalarTypeAdapters in use registers for
          // CustomType.DATE, so the wire format depends on that adapter set.
          if (startDate.defined) writer.writeCustom("startDate", CustomType.DATE, startDate.value)
          if (endDate.defined) writer.writeCustom("endDate", CustomType.DATE, endDate.value)
          if (tourId.defined) writer.writeInt("tourId", tourId.value)
          // A null utmParams value passes a null marshaller, which writes the object as null.
          if (utmParams.defined) writer.writeObject("utmParams", utmParams.value?.marshaller())
        }
    }

    public override fun queryDocument(): String = QUERY_DOCUMENT

    public override fun variables(): Operation.Variables = variables

    public override fun name(): OperationName = OPERATION_NAME

    /**
     * Used by the response parser to build the root Data from the response's data object.
     */
    public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
    }

    /**
     * All four parse overloads end here: ByteString input is wrapped in an okio Buffer, and the
     * overloads without adapters use ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The flags mean no persisted-query mode and the full query text included, so the server
     * receives QUERY_DOCUMENT itself.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller pick persisted-query mode and whether to include the query text, for example
     * sending only the operation id.
     */
    public override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)

    public override fun operationId(): String = OPERATION_ID

    /**
     * Returns the data unchanged, because this query uses Data for both the raw and wrapped type
     * parameters.
     */
    public override fun wrapData(`data`: Data?): Data? = data

    /**
     * Holds the site object returned for the slug. It carries the banner list, which is never
     * null, though it may be empty.
     */
    public data class Site(
        public val __typename: String = "Site",
        public val promotionFeedBanners: List<PromotionFeedBanner>
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // The lambda guards against a null list even though the property is non-null, since the
          // writer callback type allows null.
          writer.writeList(RESPONSE_FIELDS[1], promotionFeedBanners) { list, listItemWriter ->
            list?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
          }
        }

        public companion object {
            /**
             * The argument map binds each field argument to a query variable. Several names
             * differ: argument types uses variable type, startTime uses startDate and endTime uses
             * endDate. These must match the promotionFeedBanners line in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                        "__typename", null, false, null), ResponseField.forList("promotionFeedBanners",
                        "promotionFeedBanners", mapOf<String, Any>("bannerSize" to
                        mapOf<String, Any>("kind" to "Variable", "variableName" to "bannerSize"),
                        "types" to mapOf<String, Any>("kind" to "Variable", "variableName" to "type"),
                        "startTime" to mapOf<String, Any>("kind" to "Variable", "variableName" to "startDate"),
                        "endTime" to mapOf<String, Any>("kind" to "Variable", "variableName" to "endDate"),
                        "tourId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "tourId"),
                        "utmParams" to mapOf<String, Any>("kind" to "Variable", "variableName" to "utmParams")),
                        false, null))

            public operator fun invoke(reader: ResponseReader): Site {
              // The false flag in RESPONSE_FIELDS marks this field non-null, and the !! throws
              // NullPointerException if the response still omits it or sends null.
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              // Each list element is read as an object through PromotionFeedBanner's reader. A
              // null list or any null element throws, because of the !! on the list and on every
              // item.
              val promotionFeedBanners = reader.readList<PromotionFeedBanner>(RESPONSE_FIELDS[1])
                  {
                  it.readObject<PromotionFeedBanner> { reader ->
                     PromotionFeedBanner(reader)
                  }
                  }!!.map { it!! }
              return Site(__typename, promotionFeedBanners)
            }

            public fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper { responseReader ->
                Site(responseReader)
            }
        }
    }

    /**
     * One banner. title and redirectUrl are declared nullable, both here and in RESPONSE_FIELDS,
     * while every other field is required.
     */
    public data class PromotionFeedBanner(
        public val __typename: String = "PromotionFeedBanner",
        public val id: Int,
        public val title: String?,
        public val isExternal: Boolean,
        public val redirectionType: RedirectionTypes,
        public val redirectUrl: String?,
        public val artwork: List<Artwork>
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          writer.writeString(RESPONSE_FIELDS[2], title)
          writer.writeBoolean(RESPONSE_FIELDS[3], isExternal)
          // The enum is written as its rawValue string, mirroring how it is read back.
          writer.writeString(RESPONSE_FIELDS[4], redirectionType.rawValue)
          writer.writeString(RESPONSE_FIELDS[5], redirectUrl)
          writer.writeList(RESPONSE_FIELDS[6], artwork) { list, listItemWriter ->
            list?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
          }
        }

        public companion object {
            /**
             * Indices 0 through 6 are used by position in both invoke and marshaller, so
             * reordering or inserting an entry must be done in all three places.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                        "__typename", null, false, null), ResponseField.forInt("id", "id", null, false,
                        null), ResponseField.forString("title", "title", null, true, null),
                        ResponseField.forBoolean("isExternal", "isExternal", null, false, null),
                        ResponseField.forEnum("redirectionType", "redirectionType", null, false, null),
                        ResponseField.forString("redirectUrl", "redirectUrl", null, true, null),
                        ResponseField.forList("artwork", "artwork", null, false, null))

            public operator fun invoke(reader: ResponseReader):
                PromotionFeedBanner {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val id = reader.readInt(RESPONSE_FIELDS[1])!!
              val title = reader.readString(RESPONSE_FIELDS[2])
              val isExternal = reader.readBoolean(RESPONSE_FIELDS[3])!!
              // redirectionType arrives as a string and is converted through
              // RedirectionTypes.safeValueOf. A null value throws before that conversion runs.
              val redirectionType = reader.readString(RESPONSE_FIELDS[4])!!.let { RedirectionTypes.safeValueOf(it) }
              val redirectUrl = reader.readString(RESPONSE_FIELDS[5])
              val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[6]) { it.readObject<Artwork> { reader ->
                     Artwork(reader)
                  } }!!.map { it!! }
              return PromotionFeedBanner(__typename, id, title, isExternal, redirectionType,
                  redirectUrl, artwork)
            }

            public fun Mapper(): ResponseFieldMapper<PromotionFeedBanner> =
                ResponseFieldMapper { responseReader ->
                PromotionFeedBanner(responseReader)
            }
        }
    }

    /**
     * Root of the response. site is non-null, so parsing fails when the server returns no site for
     * the slug.
     */
    public data class Data(
        public val site: Site
    ) : Operation.Data {
        public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
          writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
        }

        public companion object {
            /**
             * The site field's slug argument is bound to the query's slug variable, matching
             * site(slug: $slug) in the query text.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("site",
                        "site", mapOf<String, Any>("slug" to
                        mapOf<String, Any>("kind" to "Variable", "variableName" to "slug")), false, null))

            /**
             * Site is read through its own invoke. A null or missing site throws at the !!.
             */
            public operator fun invoke(reader: ResponseReader): Data =
                Data(reader.readObject<Site>(RESPONSE_FIELDS[0]) { reader ->
                Site(reader)
            }!!)

            public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
                Data(responseReader)
            }
        }
    }

    /**
     * One artwork image per entry. src is required, and no other artwork fields are requested.
     */
    public data class Artwork(
        public val __typename: String = "Artwork",
        public val src: String
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], src)
        }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                        "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

            public operator fun invoke(reader: ResponseReader): Artwork {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              // A null src throws, matching the non-null flag on this field in RESPONSE_FIELDS.
              val src = reader.readString(RESPONSE_FIELDS[1])!!
              return Artwork(__typename, src)
            }

            public fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { responseReader ->
                Artwork(responseReader)
            }
        }
    }

    public companion object {
        /**
         * Returned by operationId() as the identifier for this exact query text. It has to change
         * whenever QUERY_DOCUMENT changes.
         */
        public const val OPERATION_ID: String =
                "20e9d930478d07596c03ef9a900d5b6f823b037c2016f91f63b8f4c573112243"

        /**
         * ${'$'} is the Kotlin escape for a literal dollar sign inside a raw string. The text is
         * trimmed of indentation and then minified before it is sent. Its fields and arguments
         * must stay aligned with every RESPONSE_FIELDS array above.
         */
        public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        query MyPromotionsQuery(${'$'}slug: String!, ${'$'}bannerSize: Size, ${'$'}type: [FeedBannerType!], ${'$'}startDate: Date, ${'$'}endDate: Date, ${'$'}tourId: Int, ${'$'}utmParams: BannerUtmParams) {
          site(slug: ${'$'}slug) {
            __typename
            promotionFeedBanners(bannerSize: ${'$'}bannerSize, types: ${'$'}type, startTime: ${'$'}startDate, endTime: ${'$'}endDate, tourId: ${'$'}tourId, utmParams: ${'$'}utmParams) {
              __typename
              id
              title
              isExternal
              redirectionType
              redirectUrl
              artwork {
                __typename
                src
              }
            }
          }
        }
        """.trimIndent())

        /**
         * Provides the operation name returned by name(), which matches the name declared in
         * QUERY_DOCUMENT.
         */
        public val OPERATION_NAME: OperationName = object : OperationName {
            public override fun name(): String = "MyPromotionsQuery"
        }
    }
}
