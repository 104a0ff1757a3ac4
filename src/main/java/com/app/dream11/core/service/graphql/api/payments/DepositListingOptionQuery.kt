/*
 * Defines an Apollo GraphQL query that fetches a deposit listing page for a section, API version
 * and amount, and maps the JSON response into nested immutable Kotlin data classes. The query
 * supplies its variables through a transient Variables object that leaves out absent optional
 * inputs. OperationRequestBodyComposer serializes those variables together with the minified query
 * document. When parsing, Data reads depositListingPage, which reads a list of Listing1 items;
 * each item may carry a DepositOption fragment or, when it is typed DepositSection, an
 * AsDepositSection holding nested Listing items with DepositOption or DepositSubSection fragments.
 * Every class pairs a RESPONSE_FIELDS array, read by its invoke factory, with a marshaller that
 * writes the same fields back in the same order.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.DepositOption
import com.app.dream11.core.service.graphql.api.fragment.DepositSubSection
import com.app.dream11.core.service.graphql.api.type.DepositListingType
import com.apollographql.apollo.api.Input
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * page and amount default to Input.absent(), so callers that omit them send no such variable at
 * all. version has no default and is always sent, matching the non-null String! declared in the
 * query document.
 */
data class DepositListingOptionQuery(
	val page: Input<DepositListingType> = Input.absent(),
	val version: String,
	val amount: Input<Double> = Input.absent()
) : Query<DepositListingOptionQuery.Data, DepositListingOptionQuery.Data, Operation.Variables> {
  /**
   * Returns the constant OPERATION_ID. The request body composer can send this id in place of the
   * document when persisted queries are enabled.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the parsed type and the exposed type, so the value passes through unchanged, null
   * included.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Builds Data directly from the reader; Data.Mapper() in the companion gives the same result.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Delegates to Apollo's simple parser, which reads the response envelope and calls
   * responseFieldMapper to build Data.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * Uses the default scalar adapters; any custom scalar mapping must be passed to the two-argument
   * overloads instead.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full query
   * text alongside the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose the persisted-query mode, for example sending only the operation hash
   * by passing true and false.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Marked transient so JVM serialization skips this anonymous object. It reads page, version and
   * amount from the enclosing instance on every call, so it always reflects the constructor
   * values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call. An absent input leaves its key out, while a defined input
    // holding null keeps the key with a null value. For example, with page defined as null and
    // amount absent, the result is {"page": null, "version": version}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (page.defined) {
        result["page"] = page.value
      }
      result["version"] = version
      if (amount.defined) {
        result["amount"] = amount.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      if (page.defined) {
        // The enum is sent as its rawValue string. A defined null page is written as an explicit
        // null rather than being skipped.
        it.writeString("page", if (page.value ==
            null) null else (page.value as DepositListingType).rawValue)
      }
      it.writeString("version", version)
      if (amount.defined) {
        // writeDouble receives amount.value as it stands, which is null when amount was defined as
        // null.
        it.writeDouble("amount", amount.value)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Root of the result. depositListingPage is nullable, matching the field's optional flag (true)
   * in RESPONSE_FIELDS.
   */
  data class Data(
    val depositListingPage: DepositListingPage?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], depositListingPage?.marshaller())
    }

    companion object {
      /**
       * The arguments map binds each server argument to a query variable by name: section takes
       * page and apiVersion takes version. Renaming a variable therefore means changing both this
       * map and QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("depositListingPage", "depositListingPage", mapOf<String, Any>(
          "section" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "page"
          ),
          "apiVersion" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "version"
          ),
          "amount" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "amount"
          )
        ), true, null))

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject builds the page through the nested reader only when the field is present in
        // the response.
        val depositListingPage = readObject<DepositListingPage>(RESPONSE_FIELDS[0]) { reader ->
          DepositListingPage(reader)
        }
        Data(
          depositListingPage = depositListingPage
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * __typename defaults to "DepositListings", but invoke always passes the value read from the
   * response.
   */
  data class DepositListingPage(
    val __typename: String = "DepositListings",
    val isSearchable: Boolean,
    val pageAlertText: String?,
    val listings: List<Listing1>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], isSearchable)
      it.writeString(RESPONSE_FIELDS[2], pageAlertText)
      // Writes each item through its own marshaller, preserving list order.
      it.writeList(RESPONSE_FIELDS[3], listings) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isSearchable", "isSearchable", null, false, null),
          ResponseField.forString("pageAlertText", "pageAlertText", null, true, null),
          ResponseField.forList("listings", "listings", null, false, null))

      operator fun invoke(reader: ResponseReader): DepositListingPage = reader.run {
        // The !! throws a NullPointerException if the server returns null for a field declared
        // non-null, so parsing fails instead of producing a partial page.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val isSearchable = readBoolean(RESPONSE_FIELDS[1])!!
        val pageAlertText = readString(RESPONSE_FIELDS[2])
        // Both the list and every element must be non-null; a null element fails on it!! rather
        // than being dropped.
        val listings = readList<Listing1>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Listing1> { reader ->
            Listing1(reader)
          }
        }!!.map { it!! }
        DepositListingPage(
          __typename = __typename,
          isSearchable = isSearchable,
          pageAlertText = pageAlertText,
          listings = listings
        )
      }

      fun Mapper(): ResponseFieldMapper<DepositListingPage> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * An item nested inside a DepositSection. The fragments it carries decide whether it describes
   * an option or a sub-section.
   */
  data class Listing(
    val __typename: String = "DepositSectionItems",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Listing = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, so its type conditions are checked against the
        // __typename of this item.
        val fragments = Fragments(reader)
        Listing(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Listing> = ResponseFieldMapper {
        invoke(it)
      }
    }

    /**
     * Each type condition names a single typename, so for one item at most one of these two fields
     * can match.
     */
    data class Fragments(
      val depositOption: DepositOption?,
      val depositSubSection: DepositSubSection?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(depositOption?.marshaller())
        it.writeFragment(depositSubSection?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename",
                listOf(ResponseField.Condition.typeCondition(arrayOf("DepositOption")))),
            ResponseField.forFragment("__typename", "__typename",
                listOf(ResponseField.Condition.typeCondition(arrayOf("DepositSubSection")))))

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // readFragment maps the fragment only when the item's __typename meets the type
          // condition. For example, an item typed DepositSubSection leaves depositOption null and
          // sets depositSubSection.
          val depositOption = reader.readFragment<DepositOption>(RESPONSE_FIELDS[0]) { reader ->
            DepositOption(reader)
          }
          val depositSubSection =
              reader.readFragment<DepositSubSection>(RESPONSE_FIELDS[1]) { reader ->
            DepositSubSection(reader)
          }
          Fragments(
            depositOption = depositOption,
            depositSubSection = depositSubSection
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          invoke(it)
        }
      }
    }
  }

  /**
   * Top-level page item. A DepositOption item fills fragments.depositOption, while a
   * DepositSection item fills asDepositSection, mirroring the fragment spread and the inline
   * fragment in QUERY_DOCUMENT.
   */
  data class Listing1(
    val __typename: String = "DepositPageItems",
    val fragments: Fragments,
    val asDepositSection: AsDepositSection?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
      // The section's own fields are written after the fragment fields, which is the same order
      // invoke reads them.
      it.writeFragment(asDepositSection?.marshaller())
    }

    companion object {
      /**
       * Index 2 holds the inline-fragment condition on DepositSection, and invoke reads it by that
       * index, so the entries must keep their positions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("DepositSection")))))

      operator fun invoke(reader: ResponseReader): Listing1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        // Reads the inline fragment from the same reader; the result is non-null only when this
        // item's typename is DepositSection.
        val asDepositSection =
            reader.readFragment<AsDepositSection>(RESPONSE_FIELDS[2]) { reader ->
          AsDepositSection(reader)
        }
        Listing1(
          __typename = __typename,
          fragments = fragments,
          asDepositSection = asDepositSection
        )
      }

      fun Mapper(): ResponseFieldMapper<Listing1> = ResponseFieldMapper {
        invoke(it)
      }
    }

    data class Fragments(
      val depositOption: DepositOption?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(depositOption?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename",
                listOf(ResponseField.Condition.typeCondition(arrayOf("DepositOption")))))

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val depositOption = reader.readFragment<DepositOption>(RESPONSE_FIELDS[0]) { reader ->
            DepositOption(reader)
          }
          Fragments(
            depositOption = depositOption
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          invoke(it)
        }
      }
    }
  }

  /**
   * Type for the inline-fragment variants of a page item; AsDepositSection implements it here.
   */
  interface ListingDepositPageItem {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Holds the fields selected by "... on DepositSection". Unlike the page's list, its listings may
   * be null as a whole.
   */
  data class AsDepositSection(
    val __typename: String = "DepositSection",
    val displayName: String,
    val iconURL: String?,
    val listings: List<Listing>?
  ) : ListingDepositPageItem {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], displayName)
      it.writeString(RESPONSE_FIELDS[2], iconURL)
      it.writeList(RESPONSE_FIELDS[3], listings) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forString("iconURL", "iconURL", null, true, null),
          ResponseField.forList("listings", "listings", null, true, null))

      operator fun invoke(reader: ResponseReader): AsDepositSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val displayName = readString(RESPONSE_FIELDS[1])!!
        val iconURL = readString(RESPONSE_FIELDS[2])
        // When the list is present, every element must be non-null or the it!! throws.
        val listings = readList<Listing>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Listing> { reader ->
            Listing(reader)
          }
        }?.map { it!! }
        AsDepositSection(
          __typename = __typename,
          displayName = displayName,
          iconURL = iconURL,
          listings = listings
        )
      }

      fun Mapper(): ResponseFieldMapper<AsDepositSection> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "9389816c1d118b87cf0d5c0dc186c7b0e70ba5b0df48e89ce6a2fb06d38dc037"

    /**
     * Minified once when the companion is initialized. The ${'$'} escapes produce literal dollar
     * signs for the GraphQL variables, and trimMargin strips the leading | margins before
     * minifying.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query DepositListingOptionQuery(${'$'}page : DepositListingType, ${'$'}version: String!, ${'$'}amount: Float) {
        |  depositListingPage(section: ${'$'}page, apiVersion: ${'$'}version, amount: ${'$'}amount) {
        |    __typename
        |    isSearchable
        |    pageAlertText
        |    listings {
        |      __typename
        |      ... on DepositSection {
        |        displayName
        |        iconURL
        |        listings {
        |          __typename
        |          ...DepositOption
        |          ...DepositSubSection
        |        }
        |      }
        |      ...DepositOption
        |    }
        |  }
        |}
        |fragment DepositOption on DepositOption {
        |  __typename
        |  itemType
        |  iconURL
        |  displayName
        |  id
        |  status
        |  statusText
        |  minAmountAlertText
        |  minDepositAmount
        |  successRate
        |  paymentOffer {
        |    __typename
        |    offerTag
        |    offerText
        |    offerId
        |  }
        |  aggregator {
        |    __typename
        |    id
        |    type
        |    meta {
        |      __typename
        |      base64Request
        |      checksum
        |    }
        |  }
        |  optionType
        |  channel
        |  isLinkable
        |  bankCode
        |  meta {
        |    __typename
        |    cardToken
        |  }
        |}
        |fragment DepositSubSection on DepositSubSection {
        |  __typename
        |  itemType
        |  displayName
        |  iconURL
        |  type
        |}
        """.trimMargin()
        )

    /**
     * Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DepositListingOptionQuery"
    }
  }
}
