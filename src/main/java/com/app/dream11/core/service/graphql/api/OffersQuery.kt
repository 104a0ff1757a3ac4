/*
 * Defines a GraphQL query that fetches a site's feed banners by slug, with optional size, type and
 * UTM filters, and maps the JSON response into nested immutable data classes. The query object
 * supplies the query text, its variables and a root mapper. Apollo builds the request body through
 * OperationRequestBodyComposer and reads the response through SimpleOperationResponseParser, which
 * calls Data.invoke. Parsing then descends from Site to Banner to Data1, and from there to Artwork
 * and MetaData; MetaData picks one of two typed fragments by __typename. Each class has a private
 * RESPONSE_FIELDS array whose indexes its reader and marshaller share. Those arrays must stay in
 * step with QUERY_DOCUMENT and with the variable names used in valueMap.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import com.app.dream11.core.service.graphql.api.type.Size
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * The query's inputs: slug is required, while the other three default to Input.absent, so they are
 * left out of the request unless a caller sets them. Because this is a data class, two queries are
 * equal exactly when these four values are equal.
 */
data class OffersQuery(
    val slug: String,
    val bannerSize: Input<Size> = Input.absent(),
    val types: Input<List<FeedBannerType>> = Input.absent(),
    val utmParams: Input<BannerUtmParams> = Input.absent()
) : Query<OffersQuery.Data, OffersQuery.Data, Operation.Variables> {

  /**
   * An anonymous Variables object that reads the enclosing query's properties each time it is
   * called, so it never holds its own copy of the inputs. It is marked transient, so JVM
   * serialization skips this field.
   */
  @Transient
  private val variables = object : Operation.Variables() {

    // Builds the variable map from scratch on every call. slug is always present, and each
    // optional key is added only when its Input is defined. For example, a query built with only
    // slug = "home" yields a one-entry map {slug=home}. Values stay as enum and input objects
    // here; they become raw strings only in marshaller().
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      val slug = slug
      result["slug"] = slug
      val bannerSize = bannerSize
      // The check tests defined, not non-null. An Input that is defined with a null value still
      // adds the key with null, so the server sees an explicit null rather than a missing
      // variable.
      if (bannerSize.defined) {
        result["bannerSize"] = bannerSize.value
      }
      val types = types
      if (types.defined) {
        result["types"] = types.value
      }
      val utmParams = utmParams
      if (utmParams.defined) {
        result["utmParams"] = utmParams.value
      }
      return result
    }

    // Writes the JSON variables object for the request, in the same order as valueMap. Enums go
    // out as their rawValue strings, the types list as one rawValue string per item, and utmParams
    // through that input type's own marshaller.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("slug", this@OffersQuery.slug)
      if (this@OffersQuery.bannerSize.defined) {
        // The safe call means a defined-but-null bannerSize is written as an explicit null, not
        // skipped.
        writer.writeString("bannerSize", this@OffersQuery.bannerSize.value?.rawValue)
      }
      if (this@OffersQuery.types.defined) {
        // When types is defined but null, the let yields null and writeList receives no
        // ListWriter. An empty list produces a ListWriter that writes no items.
        writer.writeList("types", this@OffersQuery.types.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { item ->
              listItemWriter.writeString(item.rawValue)
            }
          }
        })
      }
      if (this@OffersQuery.utmParams.defined) {
        // Delegates the nested object to BannerUtmParams' own marshaller; a defined null value is
        // passed through as null.
        writer.writeObject("utmParams", this@OffersQuery.utmParams.value?.marshaller())
      }
    }

  }

  /**
   * Returns the minified query text, which is built once when the companion object is initialised.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The root mapper that the response parser uses on the response's data object; it simply hands
   * the reader to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data.invoke(it)
  }

  /**
   * Data serves as both the parsed data type and the exposed type, so no wrapping is needed and
   * the value is returned unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * All four parse overloads end here. The parser reads the JSON from the source and uses
   * responseFieldMapper() to build Data. An IOException from reading, and any NullPointerException
   * from the !! checks in the invoke methods, propagate to the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can consume them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Convenience overload that uses the default scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Convenience overload for raw bytes that uses the default scalar adapters; it goes through the
   * ByteString overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and turns automatic persisted queries off; only the scalar
   * adapters are the caller's choice.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Same as the overload above, but with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  /**
   * The one overload that lets the caller choose whether to use persisted queries and whether to
   * include the query text.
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
   * Returns the fixed OPERATION_ID constant from the companion object.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Root of the response, holding the single required site object.
   */
  data class Data(
      val site: Site
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
    }

    companion object {
      /**
       * The site field takes a slug argument bound to the variable named "slug". That name must
       * match the key written by valueMap and the $slug variable in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("site", "site", mapOf<String, Any>("slug" to mapOf("kind" to "Variable",
                  "variableName" to "slug")), false, null)
      )

      /**
       * The !! makes a missing or null site throw NullPointerException during parsing, instead of
       * producing a Data with no site.
       */
      operator fun invoke(reader: ResponseReader): Data {
        // Read root grouped fields
        val site = reader.readObject<Site>(RESPONSE_FIELDS[0]) { reader ->
          Site.invoke(reader)
        }!!

        return Data(site = site)
      }

      /**
       * A mapper that does the same thing as calling Data.invoke directly.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
      }
    }
  }

  /**
   * One site and its banners; each Banner holds a type and its own list of entries.
   */
  data class Site(
      val __typename: String = "Site",
      val slug: String,
      val banners: List<Banner>
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order, so index 2 is always banners. The safe call lets the
     * lambda tolerate a null list even though banners itself is non-null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], slug)
      writer.writeList(RESPONSE_FIELDS[2], banners) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    companion object {
      /**
       * The banners field binds its three arguments to the variables bannerSize, types and
       * utmParams, the same names that valueMap writes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null),
          ResponseField.forList("banners", "banners",
                  mapOf<String, Any>("bannerSize" to mapOf("kind" to "Variable",
                          "variableName" to "bannerSize"), "types" to mapOf("kind" to "Variable",
                          "variableName" to "types"), "utmParams" to mapOf("kind" to "Variable",
                          "variableName" to "utmParams")),
                  false, null)
      )

      operator fun invoke(reader: ResponseReader): Site {
        // Read root scalar fields
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val slug = reader.readString(RESPONSE_FIELDS[1])!!

        // Reads banners as a list of nullable objects. The first !! rejects a null list and the
        // map's !! rejects any null element, so one null entry fails the whole parse. An empty
        // JSON array yields an empty banners list.
        val banners = reader.readList<Banner>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Banner> { reader ->
            Banner.invoke(reader)
          }
        }!!.map { __elem ->
          __elem!!
        }

        return Site(__typename = __typename, slug = slug, banners = banners)
      }

      fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper { reader ->
        Site.invoke(reader)
      }
    }
  }

  /**
   * One banner group returned for the site: its type and the entries in data.
   */
  data class Banner(
      val __typename: String = "Banner",
      val type: FeedBannerType,
      val data: List<Data1>
  ) {
    /**
     * The type is written back as its rawValue string, so marshalling a parsed Banner reproduces
     * the string that was read.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
      writer.writeList(RESPONSE_FIELDS[2], data) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, false, null),
          ResponseField.forList("data", "data", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Banner {
        // Read root scalar fields
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The enum is read as a string and must be non-null before safeValueOf converts it.
        val type = FeedBannerType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)

        // The same pattern as Site.banners: both the list and each Data1 element must be non-null.
        val data = reader.readList<Data1>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Data1> { reader ->
            Data1.invoke(reader)
          }
        }!!.map { __elem ->
          __elem!!
        }

        return Banner(__typename = __typename, type = type, data = data)
      }

      fun Mapper(): ResponseFieldMapper<Banner> = ResponseFieldMapper { reader ->
        Banner.invoke(reader)
      }
    }
  }

  /**
   * A single banner entry. Its nullable properties (redirectUrl, title, metaData and companyName)
   * match the fields that RESPONSE_FIELDS marks as optional, and every other property must be
   * present in the response.
   */
  data class Data1(
      val __typename: String = "PromotionFeedBanner",
      val id: Int,
      val artwork: List<Artwork>,
      val redirectUrl: String?,
      val title: String?,
      val size: String,
      val type: FeedBannerType,
      val isExternal: Boolean,
      val redirectionType: RedirectionTypes,
      val metaData: MetaData?,
      val companyName: String?
  ) {
    /**
     * Writes all eleven fields in RESPONSE_FIELDS index order. Enums are written as rawValue
     * strings, and a null metaData writes a null object through the safe call.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeList(RESPONSE_FIELDS[2], artwork) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[3], redirectUrl)
      writer.writeString(RESPONSE_FIELDS[4], title)
      writer.writeString(RESPONSE_FIELDS[5], size)
      writer.writeString(RESPONSE_FIELDS[6], type.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[7], isExternal)
      writer.writeString(RESPONSE_FIELDS[8], redirectionType.rawValue)
      writer.writeObject(RESPONSE_FIELDS[9], metaData?.marshaller())
      writer.writeString(RESPONSE_FIELDS[10], companyName)
    }

    companion object {
      /**
       * Indexes 0 to 10 here are shared by invoke and marshaller. Inserting a field means shifting
       * every later index in both, and also adding the field to QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forList("artwork", "artwork", null, false, null),
          ResponseField.forString("redirectUrl", "redirectUrl", null, true, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("size", "size", null, false, null),
          ResponseField.forEnum("type", "type", null, false, null),
          ResponseField.forBoolean("isExternal", "isExternal", null, false, null),
          ResponseField.forEnum("redirectionType", "redirectionType", null, false, null),
          ResponseField.forObject("metaData", "metaData", null, true, null),
          ResponseField.forString("companyName", "companyName", null, true, null)
      )

      /**
       * Reads the fields in index order. Required fields use !!, so a missing id, size, type,
       * isExternal or redirectionType throws NullPointerException instead of producing a partial
       * Data1.
       */
      operator fun invoke(reader: ResponseReader): Data1 {
        // Read root scalar fields
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!

        // The artwork list and every element in it must be non-null, as with Site.banners.
        val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Artwork> { reader ->
            Artwork.invoke(reader)
          }
        }!!.map { __elem ->
          __elem!!
        }

        // Optional strings are read without !!, so an absent or null value simply becomes null.
        val redirectUrl = reader.readString(RESPONSE_FIELDS[3])
        val title = reader.readString(RESPONSE_FIELDS[4])
        val size = reader.readString(RESPONSE_FIELDS[5])!!
        // This type field uses the same FeedBannerType enum as Banner.type, but it is read
        // independently for each entry.
        val type = FeedBannerType.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!)

        val isExternal = reader.readBoolean(RESPONSE_FIELDS[7])!!
        // The string must be non-null before conversion through RedirectionTypes.safeValueOf.
        val redirectionType =
            RedirectionTypes.safeValueOf(reader.readString(RESPONSE_FIELDS[8])!!)

        // No !! here, so a null metaData leaves the property null and skips both fragment reads
        // inside MetaData.
        val metaData = reader.readObject<MetaData>(RESPONSE_FIELDS[9]) { reader ->
          MetaData.invoke(reader)
        }

        val companyName = reader.readString(RESPONSE_FIELDS[10])
        // Named arguments keep this construction correct even if the property order of Data1
        // changes.
        return Data1(__typename = __typename, id = id, artwork = artwork, redirectUrl = redirectUrl,
                title = title,
                size = size, type = type, isExternal = isExternal, redirectionType = redirectionType,
                metaData = metaData, companyName = companyName)
      }

      fun Mapper(): ResponseFieldMapper<Data1> = ResponseFieldMapper { reader ->
        Data1.invoke(reader)
      }
    }
  }

  /**
   * The image selected under data.artwork; only src is required, and height, width and type may
   * each be null.
   */
  data class Artwork(
      val __typename: String = "Artwork",
      val src: String,
      val height: Int?,
      val width: Int?,
      val type: String?
  ) {
    /**
     * Null height or width is written as an explicit null, because writeInt accepts the nullable
     * Int.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
      writer.writeInt(RESPONSE_FIELDS[2], height)
      writer.writeInt(RESPONSE_FIELDS[3], width)
      writer.writeString(RESPONSE_FIELDS[4], type)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * Only __typename and src use !!; a response without src fails here.
       */
      operator fun invoke(reader: ResponseReader): Artwork {
        // Read root scalar fields
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Artwork(__typename = __typename, src = src, height = height, width = width,
                type = type)
      }

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { reader ->
        Artwork.invoke(reader)
      }
    }
  }

  /**
   * Has the same shape and field table as Artwork, but is a separate class so that the
   * artworkLarge selection has its own type.
   */
  data class ArtworkLarge(
      val __typename: String = "Artwork",
      val src: String,
      val height: Int?,
      val width: Int?,
      val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
      writer.writeInt(RESPONSE_FIELDS[2], height)
      writer.writeInt(RESPONSE_FIELDS[3], width)
      writer.writeString(RESPONSE_FIELDS[4], type)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * Reads the same five fields as Artwork.invoke, with the same null rules.
       */
      operator fun invoke(reader: ResponseReader): ArtworkLarge {
        // Read root scalar fields
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return ArtworkLarge(__typename = __typename, src = src, height = height, width = width,
                type = type)
      }

      fun Mapper(): ResponseFieldMapper<ArtworkLarge> = ResponseFieldMapper { reader ->
        ArtworkLarge.invoke(reader)
      }
    }
  }

  /**
   * The same shape again, typed separately for the artworkSmall selection.
   */
  data class ArtworkSmall(
      val __typename: String = "Artwork",
      val src: String,
      val height: Int?,
      val width: Int?,
      val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
      writer.writeInt(RESPONSE_FIELDS[2], height)
      writer.writeInt(RESPONSE_FIELDS[3], width)
      writer.writeString(RESPONSE_FIELDS[4], type)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * Reads the same five fields as Artwork.invoke, with the same null rules.
       */
      operator fun invoke(reader: ResponseReader): ArtworkSmall {
        // Read root scalar fields
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return ArtworkSmall(__typename = __typename, src = src, height = height, width = width,
                type = type)
      }

      fun Mapper(): ResponseFieldMapper<ArtworkSmall> = ResponseFieldMapper { reader ->
        ArtworkSmall.invoke(reader)
      }
    }
  }

  /**
   * Banner metadata whose concrete shape depends on __typename. At most one of the two fragment
   * properties can be filled, because a single __typename cannot match both conditions. Both stay
   * null for any other type.
   */
  data class MetaData(
      val __typename: String = "BannerMetaDataDetails",
      val asBannerSideNav: AsBannerSideNav?,
      val asBannerDSAdsHome: AsBannerDSAdsHome?
  ) {
    /**
     * Writes __typename and then each fragment. A variant that is absent passes a null marshaller
     * through the safe call.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      val `$asBannerSideNav` = asBannerSideNav
      writer.writeFragment(`$asBannerSideNav`?.marshaller())
      val `$asBannerDSAdsHome` = asBannerDSAdsHome
      writer.writeFragment(`$asBannerDSAdsHome`?.marshaller())
    }

    companion object {
      /**
       * Both fragment entries are keyed on __typename, and each carries a type condition naming
       * the one GraphQL type it applies to.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("BannerSideNav")))),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("BannerDSAdsHome"))))
      )

      operator fun invoke(reader: ResponseReader): MetaData {
        // Read root scalar fields
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readFragment applies the BannerSideNav condition. When the object's __typename is
        // different, the block is not run and the result is null.
        val asBannerSideNav =
            reader.readFragment<AsBannerSideNav>(RESPONSE_FIELDS[1]) { reader ->
          AsBannerSideNav.invoke(reader)
        }

        // The same check for BannerDSAdsHome. For example, a __typename of "BannerDSAdsHome"
        // leaves asBannerSideNav null and fills this property.
        val asBannerDSAdsHome =
            reader.readFragment<AsBannerDSAdsHome>(RESPONSE_FIELDS[2]) { reader ->
          AsBannerDSAdsHome.invoke(reader)
        }

        return MetaData(__typename = __typename, asBannerSideNav = asBannerSideNav,
                asBannerDSAdsHome = asBannerDSAdsHome)
      }

      fun Mapper(): ResponseFieldMapper<MetaData> = ResponseFieldMapper { reader ->
        MetaData.invoke(reader)
      }
    }
  }

  /**
   * The BannerSideNav variant of metadata, where both header and subHeader may be null.
   */
  data class AsBannerSideNav(
      val __typename: String = "BannerSideNav",
      val header: String?,
      val subHeader: String?
  ) : MetaDatumBannerMetaDataDetail {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], header)
      writer.writeString(RESPONSE_FIELDS[2], subHeader)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("header", "header", null, true, null),
          ResponseField.forString("subHeader", "subHeader", null, true, null)
      )

      /**
       * Only __typename is required; the two text fields are read as nullable.
       */
      operator fun invoke(reader: ResponseReader): AsBannerSideNav {
        // Read root scalar fields
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val header = reader.readString(RESPONSE_FIELDS[1])
        val subHeader = reader.readString(RESPONSE_FIELDS[2])
        return AsBannerSideNav(__typename = __typename, header = header, subHeader = subHeader)
      }

      fun Mapper(): ResponseFieldMapper<AsBannerSideNav> = ResponseFieldMapper { reader ->
        AsBannerSideNav.invoke(reader)
      }
    }
  }

  /**
   * The BannerDSAdsHome variant, carrying two required artwork lists, each of which may be empty.
   */
  data class AsBannerDSAdsHome(
      val __typename: String = "BannerDSAdsHome",
      val artworkLarge: List<ArtworkLarge>,
      val artworkSmall: List<ArtworkSmall>
  ) : MetaDatumBannerMetaDataDetail {
    /**
     * Writes both lists in RESPONSE_FIELDS order, with each element delegating to its own
     * marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artworkLarge) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[2], artworkSmall) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("artworkLarge", "artworkLarge", null, false, null),
          ResponseField.forList("artworkSmall", "artworkSmall", null, false, null)
      )

      /**
       * Each list and every element in it must be non-null, or parsing throws at the corresponding
       * !!.
       */
      operator fun invoke(reader: ResponseReader): AsBannerDSAdsHome {
        // Read root scalar fields
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val artworkLarge = reader.readList<ArtworkLarge>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<ArtworkLarge> { reader ->
            ArtworkLarge.invoke(reader)
          }
        }!!.map { __elem ->
          __elem!!
        }

        val artworkSmall = reader.readList<ArtworkSmall>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<ArtworkSmall> { reader ->
            ArtworkSmall.invoke(reader)
          }
        }!!.map { __elem ->
          __elem!!
        }

        return AsBannerDSAdsHome(__typename = __typename, artworkLarge = artworkLarge,
                artworkSmall = artworkSmall)
      }

      fun Mapper(): ResponseFieldMapper<AsBannerDSAdsHome> = ResponseFieldMapper { reader ->
        AsBannerDSAdsHome.invoke(reader)
      }
    }
  }

  /**
   * The common type of the two metadata variants, which lets either one be marshalled without
   * knowing which variant it is.
   */
  interface MetaDatumBannerMetaDataDetail {
    fun marshaller(): ResponseFieldMarshaller
  }

  companion object {
    /**
     * A fixed identifier string, returned as is by operationId().
     */
    const val OPERATION_ID: String =
        "b3fd58eccbe8db605a593815bd487ccf677994c2bd630b1e15c376420102bd13"

    /**
     * The query text is minified once, at companion initialisation. Its variable declarations
     * match the constructor: $slug is String! because slug is required, and the other three are
     * nullable like their Input wrappers. Every field selected here has a matching RESPONSE_FIELDS
     * entry in the class that reads it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query Offers(\$slug: String!, \$bannerSize: Size, " +
        "\$types: [FeedBannerType!], \$utmParams: BannerUtmParams) {\n" +
        "  site(slug: \$slug) {\n" +
        "    __typename\n" +
        "    slug\n" +
        "    banners(bannerSize: \$bannerSize, types: \$types, utmParams: \$utmParams) {\n" +
        "      __typename\n" +
        "      type\n" +
        "      data {\n" +
        "        __typename\n" +
        "        id\n" +
        "        artwork {\n" +
        "          __typename\n" +
        "          src\n" +
        "          height\n" +
        "          width\n" +
        "          type\n" +
        "        }\n" +
        "        redirectUrl\n" +
        "        title\n" +
        "        size\n" +
        "        type\n" +
        "        isExternal\n" +
        "        redirectionType\n" +
        "        metaData {\n" +
        "          __typename\n" +
        "          ... on BannerSideNav {\n" +
        "            header\n" +
        "            subHeader\n" +
        "          }\n" +
        "          ... on BannerDSAdsHome {\n" +
        "            artworkLarge {\n" +
        "              __typename\n" +
        "              src\n" +
        "              height\n" +
        "              width\n" +
        "              type\n" +
        "            }\n" +
        "            artworkSmall {\n" +
        "              __typename\n" +
        "              src\n" +
        "              height\n" +
        "              width\n" +
        "              type\n" +
        "            }\n" +
        "          }\n" +
        "        }\n" +
        "        companyName\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    /**
     * Names the operation "Offers", the same name declared at the start of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Offers"
    }
  }
}
