/*
 * Describes one GraphQL query for the Apollo client that asks for a single saved card's details,
 * keyed by six string variables, and turns the JSON reply into a tree of immutable Kotlin data
 * classes. A caller builds GetSavedCardDetailQuery with the six values; the variables object
 * exposes them both as a map and through a marshaller, and composeRequestBody sends them together
 * with the minified query text. On the way back the parse overloads hand the bytes to Apollo's
 * SimpleOperationResponseParser, which calls responseFieldMapper and so Data.invoke, and each
 * nested companion invoke reads its own fields and calls the invoke of its children. Each class's
 * marshaller walks the same tree the other way, and every class pairs its marshaller and invoke
 * through one private RESPONSE_FIELDS array, so those three must change together with
 * QUERY_DOCUMENT.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CardCategory
import com.alralin.graphql.type.ConsentType
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.LinkedHashMap

/**
 * The six constructor values are the only inputs of the query; each is sent as a non-null GraphQL
 * String, matching the String! declarations in QUERY_DOCUMENT, so none of them can be omitted. As
 * a data class, two queries with equal values compare equal, and copy() yields a new query whose
 * variables object reads the copy's values.
 */
data class GetSavedCardDetailQuery(
  val merchantKey: kotlin.String,
  val accountKey: kotlin.String,
  val customerId: kotlin.String,
  val token: kotlin.String,
  val base64Request: kotlin.String,
  val checksum: kotlin.String
) : Query<GetSavedCardDetailQuery.Data, GetSavedCardDetailQuery.Data, Operation.Variables>
    {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call; LinkedHashMap keeps insertion order, so the keys come
        // out in the same order as the query's variable declarations. Keys must match the $-names
        // in QUERY_DOCUMENT and the variableName entries in Data's RESPONSE_FIELDS exactly, since
        // a mismatch leaves a declared variable without a value.
        override fun valueMap(): Map<kotlin.String, Any> = LinkedHashMap<kotlin.String, Any>().apply {
                put("merchantKey", merchantKey)
                put("accountKey", accountKey)
                put("customerId", customerId)
                put("token", token)
                put("base64Request", base64Request)
                put("checksum", checksum)
        }

        // Writes the same six names as valueMap, in the same order, into the request's variables
        // object; the two lists are kept by hand and have to be changed together. writeString is
        // used for every value because every variable is declared String!.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
                writer.writeString("merchantKey", this@GetSavedCardDetailQuery.merchantKey)
                writer.writeString("accountKey", this@GetSavedCardDetailQuery.accountKey)
                writer.writeString("customerId", this@GetSavedCardDetailQuery.customerId)
                writer.writeString("token", this@GetSavedCardDetailQuery.token)
                writer.writeString("base64Request", this@GetSavedCardDetailQuery.base64Request)
                writer.writeString("checksum", this@GetSavedCardDetailQuery.checksum)
        }
    }

    override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the same literal as the OPERATION_ID constant; the two are separate copies and must
     * be kept identical whenever either one is edited.
     */
    override fun operationId(): kotlin.String =
            "9c486654e6170f5c1a1d8e0424235c4476064af64af0f967978cc93fdde0649e"

    /**
     * The parser calls this mapper with a reader on the response's data object; Data.invoke then
     * pulls savedCard, which in turn reads every nested object, so one call builds the whole
     * result tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
            Data(it)
    }

    /**
     * The overload that does the work: the other three parse calls reach it, either by wrapping a
     * ByteString in an okio Buffer or by supplying ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the ByteString into a fresh okio Buffer so it can be read as a BufferedSource, then
     * continues through the overload above with the given adapters.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * DEFAULT adapters are enough for this query, since its fields are only String, Int, Boolean,
     * enums read as strings and objects built from those; no custom scalar needs an adapter.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, going by the parameter
     * names of the three-argument overload below, so this body carries the full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * The only overload that forwards caller-chosen flags; the two shorter ones above fix them at
     * false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Data is both the raw and the wrapped type in this Query's generic parameters, so no
     * conversion is needed and the value, null included, passes straight through.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the parsed result. savedCard is declared non-null, so a reply whose savedCard is
     * null cannot produce a Data: invoke fails with a NullPointerException instead.
     */
    data class Data(
      val savedCard: SavedCard
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], savedCard.marshaller())
        }

        companion object {
            /**
             * The single field entry carries the query's arguments: each "kind"/"Variable" map
             * names an operation variable to be substituted, while version is a fixed literal V2
             * that callers cannot vary. The false argument marks savedCard as not optional,
             * matching the !! in invoke.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("savedCard", "savedCard", mapOf<kotlin.String, Any>(
                            "merchantKey" to mapOf("kind" to "Variable", "variableName" to
                                "merchantKey"),
                            "accountKey" to mapOf("kind" to "Variable", "variableName" to
                                "accountKey"),
                            "customerId" to mapOf("kind" to "Variable", "variableName" to
                                "customerId"),
                            "token" to mapOf("kind" to "Variable", "variableName" to "token"),
                            "base64Request" to mapOf("kind" to "Variable", "variableName" to
                                "base64Request"),
                            "checksum" to mapOf("kind" to "Variable", "variableName" to
                                "checksum"),
                            "version" to "V2"), false, null)
            )

            /**
             * Reads the savedCard object, delegating the nested fields to SavedCard.invoke; the !!
             * turns a null object into a NullPointerException rather than letting a half-built
             * result escape.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                    Data(savedCard = reader.readObject<SavedCard>(RESPONSE_FIELDS[0]) {
                            reader -> SavedCard.invoke(reader)
                    }!!)
                }
        }
    }

    /**
     * One saved card. The Kotlin nullability of each property mirrors the optional flag in
     * RESPONSE_FIELDS below: the five non-null ones (__typename, cardNumber, expiry, type,
     * category) are read with !!, while the rest may come back null and stay null.
     */
    data class SavedCard(
      val __typename: kotlin.String,
      val cardNumber: kotlin.String,
      val expiry: Expiry,
      val type: Type,
      val issuer: kotlin.String?,
      val category: CardCategory,
      val nickname: kotlin.String?,
      val nameOnCard: kotlin.String?,
      val consentType: ConsentType?,
      val tokenisationMessages: TokenisationMessages?,
      val tokenisationKnowMoreDetails: TokenisationKnowMoreDetails?,
      val tokenisationEnforcedConsentDetails: TokenisationEnforcedConsentDetails?,
      val preSelectConsent: kotlin.Boolean?
    ) {
        /**
         * Writes the fields back in RESPONSE_FIELDS order; enums go out as their rawValue strings,
         * and nullable objects pass a null marshaller when absent.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], cardNumber)
                writer.writeObject(RESPONSE_FIELDS[2], expiry.marshaller())
                writer.writeObject(RESPONSE_FIELDS[3], type.marshaller())
                writer.writeString(RESPONSE_FIELDS[4], issuer)
                writer.writeString(RESPONSE_FIELDS[5], category.rawValue)
                writer.writeString(RESPONSE_FIELDS[6], nickname)
                writer.writeString(RESPONSE_FIELDS[7], nameOnCard)
                writer.writeString(RESPONSE_FIELDS[8], consentType?.rawValue)
                writer.writeObject(RESPONSE_FIELDS[9], tokenisationMessages?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[10], tokenisationKnowMoreDetails?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[11],
                        tokenisationEnforcedConsentDetails?.marshaller())
                // preSelectConsent is nullable, so an unset value is written as null rather than
                // false.
                writer.writeBoolean(RESPONSE_FIELDS[12], preSelectConsent)
        }

        companion object {
            /**
             * The index of each entry is shared by marshaller and invoke, so inserting a field in
             * the middle shifts every later index and both functions must be updated in step. The
             * fourth argument is the optional flag: false for exactly the five fields the Kotlin
             * class declares non-null.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("cardNumber", "cardNumber", null, false, null),
                    ResponseField.forObject("expiry", "expiry", null, false, null),
                    ResponseField.forObject("type", "type", null, false, null),
                    ResponseField.forString("issuer", "issuer", null, true, null),
                    ResponseField.forEnum("category", "category", null, false, null),
                    ResponseField.forString("nickname", "nickname", null, true, null),
                    ResponseField.forString("nameOnCard", "nameOnCard", null, true, null),
                    ResponseField.forEnum("consentType", "consentType", null, true, null),
                    ResponseField.forObject("tokenisationMessages", "tokenisationMessages", null,
                            true, null),
                    ResponseField.forObject("tokenisationKnowMoreDetails",
                            "tokenisationKnowMoreDetails", null, true, null),
                    ResponseField.forObject("tokenisationEnforcedConsentDetails",
                            "tokenisationEnforcedConsentDetails", null, true, null),
                    ResponseField.forBoolean("preSelectConsent", "preSelectConsent", null, true,
                            null)
            )

            /**
             * Builds the card from the reader field by field. For example, a reply with
             * consentType and tokenisationMessages both null yields a SavedCard whose consentType
             * and tokenisationMessages are null, while a reply with cardNumber null throws a
             * NullPointerException at its !!.
             */
            operator fun invoke(reader: ResponseReader): SavedCard = reader.run {
                    SavedCard(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                            cardNumber = reader.readString(RESPONSE_FIELDS[1])!!, expiry =
                            reader.readObject<Expiry>(RESPONSE_FIELDS[2]) { reader ->
                                        Expiry.invoke(reader)
                            }!!, type = reader.readObject<Type>(RESPONSE_FIELDS[3]) { reader ->
                                        Type.invoke(reader)
                            }!!, issuer = reader.readString(RESPONSE_FIELDS[4]), category =
                            reader.readString(RESPONSE_FIELDS[5])!!.let {
                        // category is mandatory, so the raw string is checked with !! before
                        // CardCategory.safeValueOf maps it to the enum.
                        CardCategory.safeValueOf(it) }, nickname =
                            reader.readString(RESPONSE_FIELDS[6]), nameOnCard =
                            reader.readString(RESPONSE_FIELDS[7]), consentType =
                            reader.readString(RESPONSE_FIELDS[8])?.let {
                        // consentType is optional: ?.let skips safeValueOf when the raw string is
                        // null, so the property ends up null rather than raising an error.
                        ConsentType.safeValueOf(it) }, tokenisationMessages =
                            reader.readObject<TokenisationMessages>(RESPONSE_FIELDS[9]) { reader ->
                                        TokenisationMessages.invoke(reader)
                            }, tokenisationKnowMoreDetails =
                            reader.readObject<TokenisationKnowMoreDetails>(RESPONSE_FIELDS[10]) {
                                    reader -> TokenisationKnowMoreDetails.invoke(reader)
                            }, tokenisationEnforcedConsentDetails =
                            reader.readObject<TokenisationEnforcedConsentDetails>(
                            RESPONSE_FIELDS[11]) { reader ->
                                        TokenisationEnforcedConsentDetails.invoke(reader)
                            }, preSelectConsent =
                            reader.readBoolean(RESPONSE_FIELDS[12]))
                }
        }
    }

    /**
     * Card expiry as the server reports it: year and month stay strings and isExpired is taken
     * from the reply, not computed from them. Every field is required.
     */
    data class Expiry(
      val __typename: kotlin.String,
      val year: kotlin.String,
      val month: kotlin.String,
      val isExpired: kotlin.Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], year)
                writer.writeString(RESPONSE_FIELDS[2], month)
                writer.writeBoolean(RESPONSE_FIELDS[3], isExpired)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("year", "year", null, false, null),
                    ResponseField.forString("month", "month", null, false, null),
                    ResponseField.forBoolean("isExpired", "isExpired", null, false, null)
            )

            /**
             * All four reads use !!, so any null inside expiry, including a null isExpired, fails
             * the whole parse with a NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Expiry = reader.run {
                    Expiry(__typename = reader.readString(RESPONSE_FIELDS[0])!!, year =
                            reader.readString(RESPONSE_FIELDS[1])!!, month =
                            reader.readString(RESPONSE_FIELDS[2])!!, isExpired =
                            reader.readBoolean(RESPONSE_FIELDS[3])!!)
                }
        }
    }

    /**
     * Card type with a required artwork list: the list itself and each element must be non-null,
     * though an empty list is accepted and becomes an empty List.
     */
    data class Type(
      val __typename: kotlin.String,
      val name: kotlin.String,
      val artwork: List<Artwork>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                // artwork is a non-null list here, so value?.forEach always runs; each element is
                // written as a nested object through its own marshaller.
                writer.writeList(RESPONSE_FIELDS[2], artwork) { value, listItemWriter ->
                        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forList("artwork", "artwork", null, false, null)
            )

            /**
             * Null handling happens at three levels: the inner readObject!! rejects a null
             * element, the outer readList!! rejects a null list, and map { it!! } turns the
             * reader's List<Artwork?> into the declared List<Artwork>.
             */
            operator fun invoke(reader: ResponseReader): Type = reader.run {
                    Type(__typename = reader.readString(RESPONSE_FIELDS[0])!!, name =
                            reader.readString(RESPONSE_FIELDS[1])!!, artwork =
                            reader.readList<Artwork>(RESPONSE_FIELDS[2]) { reader ->
                                        reader.readObject<Artwork>() { reader ->
                                                    Artwork.invoke(reader)
                                        }!!
                            }!!.map { it!! })
                }
        }
    }

    /**
     * Image entry under type; only __typename and src are required, while height, width and type
     * may be null. Artwork1 and Artwork2 have the same fields but are separate classes, so values
     * cannot be passed between the three without building a new object.
     */
    data class Artwork(
      val __typename: kotlin.String,
      val src: kotlin.String,
      val height: kotlin.Int?,
      val width: kotlin.Int?,
      val type: kotlin.String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
                writer.writeInt(RESPONSE_FIELDS[2], height)
                writer.writeInt(RESPONSE_FIELDS[3], width)
                writer.writeString(RESPONSE_FIELDS[4], type)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("src", "src", null, false, null),
                    ResponseField.forInt("height", "height", null, true, null),
                    ResponseField.forInt("width", "width", null, true, null),
                    ResponseField.forString("type", "type", null, true, null)
            )

            /**
             * Reads height and width as nullable Int, so a reply without dimensions gives nulls
             * rather than zeros.
             */
            operator fun invoke(reader: ResponseReader): Artwork = reader.run {
                    Artwork(__typename = reader.readString(RESPONSE_FIELDS[0])!!, src =
                            reader.readString(RESPONSE_FIELDS[1])!!, height =
                            reader.readInt(RESPONSE_FIELDS[2]), width =
                            reader.readInt(RESPONSE_FIELDS[3]), type =
                            reader.readString(RESPONSE_FIELDS[4]))
                }
        }
    }

    /**
     * Display texts and colours for tokenisation; only __typename is required, so an object with
     * every other field null is still valid.
     */
    data class TokenisationMessages(
      val __typename: kotlin.String,
      val consentMessage: kotlin.String?,
      val consentInfoText: kotlin.String?,
      val disableMessage: kotlin.String?,
      val pennyDropInfoText: kotlin.String?,
      val backgroundColor: kotlin.String?,
      val textColor: kotlin.String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], consentMessage)
                writer.writeString(RESPONSE_FIELDS[2], consentInfoText)
                writer.writeString(RESPONSE_FIELDS[3], disableMessage)
                writer.writeString(RESPONSE_FIELDS[4], pennyDropInfoText)
                writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
                writer.writeString(RESPONSE_FIELDS[6], textColor)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("consentMessage", "consentMessage", null, true, null),
                    ResponseField.forString("consentInfoText", "consentInfoText", null, true, null),
                    ResponseField.forString("disableMessage", "disableMessage", null, true, null),
                    ResponseField.forString("pennyDropInfoText", "pennyDropInfoText", null, true,
                            null),
                    ResponseField.forString("backgroundColor", "backgroundColor", null, true, null),
                    ResponseField.forString("textColor", "textColor", null, true, null)
            )

            /**
             * Only the __typename read carries !!; the six other reads pass nulls straight
             * through.
             */
            operator fun invoke(reader: ResponseReader): TokenisationMessages = reader.run {
                    TokenisationMessages(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                            consentMessage = reader.readString(RESPONSE_FIELDS[1]),
                            consentInfoText = reader.readString(RESPONSE_FIELDS[2]),
                            disableMessage = reader.readString(RESPONSE_FIELDS[3]),
                            pennyDropInfoText = reader.readString(RESPONSE_FIELDS[4]), backgroundColor
                            = reader.readString(RESPONSE_FIELDS[5]), textColor =
                            reader.readString(RESPONSE_FIELDS[6]))
                }
        }
    }

    /**
     * Content block with a required header; both message lists are optional as a whole but, when
     * present, may not contain null entries.
     */
    data class TokenisationKnowMoreDetails(
      val __typename: kotlin.String,
      val headerText: kotlin.String,
      val longMessages: List<kotlin.String>?,
      val bulletPointers: List<kotlin.String>?,
      val artwork: Artwork1?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], headerText)
                // A null list passes through value?.forEach without writing any item; a non-null
                // list has each string written in order.
                writer.writeList(RESPONSE_FIELDS[2], longMessages) { value, listItemWriter ->
                        value?.forEach { listItemWriter.writeString(it) }
                }
                writer.writeList(RESPONSE_FIELDS[3], bulletPointers) { value, listItemWriter ->
                        value?.forEach { listItemWriter.writeString(it) }
                }
                writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("headerText", "headerText", null, false, null),
                    ResponseField.forList("longMessages", "longMessages", null, true, null),
                    ResponseField.forList("bulletPointers", "bulletPointers", null, true, null),
                    ResponseField.forObject("artwork", "artwork", null, true, null)
            )

            /**
             * For each list, readString()!! rejects a null entry and ?.map { it!! } narrows
             * List<String?> to List<String> while keeping a null list null. For example,
             * longMessages ["a","b"] becomes listOf("a","b"), null stays null, and ["a", null]
             * throws a NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): TokenisationKnowMoreDetails =
                    reader.run {
                    TokenisationKnowMoreDetails(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                            headerText = reader.readString(RESPONSE_FIELDS[1])!!, longMessages =
                            reader.readList<kotlin.String>(RESPONSE_FIELDS[2]) { reader ->
                                        reader.readString()!!
                            }?.map { it!! }, bulletPointers =
                            reader.readList<kotlin.String>(RESPONSE_FIELDS[3]) { reader ->
                                        reader.readString()!!
                            }?.map { it!! }, artwork =
                            reader.readObject<Artwork1>(RESPONSE_FIELDS[4]) {
                                    reader -> Artwork1.invoke(reader)
                            })
                }
        }
    }

    /**
     * Same shape as Artwork, read under tokenisationKnowMoreDetails; it is optional there, so the
     * parent's invoke leaves artwork null when the reply's artwork is null.
     */
    data class Artwork1(
      val __typename: kotlin.String,
      val src: kotlin.String,
      val height: kotlin.Int?,
      val width: kotlin.Int?,
      val type: kotlin.String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
                writer.writeInt(RESPONSE_FIELDS[2], height)
                writer.writeInt(RESPONSE_FIELDS[3], width)
                writer.writeString(RESPONSE_FIELDS[4], type)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("src", "src", null, false, null),
                    ResponseField.forInt("height", "height", null, true, null),
                    ResponseField.forInt("width", "width", null, true, null),
                    ResponseField.forString("type", "type", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Artwork1 =
                    reader.run {
                    Artwork1(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                            src = reader.readString(RESPONSE_FIELDS[1])!!, height =
                            reader.readInt(RESPONSE_FIELDS[2]), width =
                            reader.readInt(RESPONSE_FIELDS[3]), type =
                            reader.readString(RESPONSE_FIELDS[4]))
                }
        }
    }

    /**
     * Same fields as TokenisationKnowMoreDetails plus an optional finalAppealDetails object; the
     * two classes share no code, so a change to their common fields has to be made in both.
     */
    data class TokenisationEnforcedConsentDetails(
      val __typename: kotlin.String,
      val headerText: kotlin.String,
      val longMessages: List<kotlin.String>?,
      val bulletPointers: List<kotlin.String>?,
      val artwork: Artwork2?,
      val finalAppealDetails: FinalAppealDetails?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], headerText)
                writer.writeList(RESPONSE_FIELDS[2], longMessages) { value, listItemWriter ->
                        value?.forEach { listItemWriter.writeString(it) }
                }
                writer.writeList(RESPONSE_FIELDS[3], bulletPointers) { value, listItemWriter ->
                        value?.forEach { listItemWriter.writeString(it) }
                }
                writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[5], finalAppealDetails?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("headerText", "headerText", null, false, null),
                    ResponseField.forList("longMessages", "longMessages", null, true, null),
                    ResponseField.forList("bulletPointers", "bulletPointers", null, true, null),
                    ResponseField.forObject("artwork", "artwork", null, true, null),
                    ResponseField.forObject("finalAppealDetails", "finalAppealDetails", null, true,
                            null)
            )

            /**
             * Reads the same way as TokenisationKnowMoreDetails.invoke, with one extra optional
             * read of finalAppealDetails at index 5, which stays null when the reply's value is
             * null.
             */
            operator fun invoke(reader: ResponseReader): TokenisationEnforcedConsentDetails =
                    reader.run {
                    TokenisationEnforcedConsentDetails(__typename =
                            reader.readString(RESPONSE_FIELDS[0])!!, headerText =
                            reader.readString(RESPONSE_FIELDS[1])!!, longMessages =
                            reader.readList<kotlin.String>(RESPONSE_FIELDS[2]) { reader ->
                                        reader.readString()!!
                            }?.map { it!! }, bulletPointers =
                            reader.readList<kotlin.String>(RESPONSE_FIELDS[3]) { reader ->
                                        reader.readString()!!
                            }?.map { it!! }, artwork =
                            reader.readObject<Artwork2>(RESPONSE_FIELDS[4]) {
                                    reader -> Artwork2.invoke(reader)
                            }, finalAppealDetails =
                            reader.readObject<FinalAppealDetails>(RESPONSE_FIELDS[5]) { reader ->
                                        FinalAppealDetails.invoke(reader)
                            })
                }
        }
    }

    /**
     * Artwork copy used under tokenisationEnforcedConsentDetails; its fields and nullability match
     * Artwork and Artwork1.
     */
    data class Artwork2(
      val __typename: kotlin.String,
      val src: kotlin.String,
      val height: kotlin.Int?,
      val width: kotlin.Int?,
      val type: kotlin.String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
                writer.writeInt(RESPONSE_FIELDS[2], height)
                writer.writeInt(RESPONSE_FIELDS[3], width)
                writer.writeString(RESPONSE_FIELDS[4], type)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("src", "src", null, false, null),
                    ResponseField.forInt("height", "height", null, true, null),
                    ResponseField.forInt("width", "width", null, true, null),
                    ResponseField.forString("type", "type", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Artwork2 =
                    reader.run {
                    Artwork2(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                            src = reader.readString(RESPONSE_FIELDS[1])!!, height =
                            reader.readInt(RESPONSE_FIELDS[2]), width =
                            reader.readInt(RESPONSE_FIELDS[3]), type =
                            reader.readString(RESPONSE_FIELDS[4]))
                }
        }
    }

    /**
     * title and message are both required, so once finalAppealDetails is present, a null in either
     * makes the whole parse fail.
     */
    data class FinalAppealDetails(
      val __typename: kotlin.String,
      val title: kotlin.String,
      val message: kotlin.String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], title)
                writer.writeString(RESPONSE_FIELDS[2], message)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("title", "title", null, false, null),
                    ResponseField.forString("message", "message", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): FinalAppealDetails = reader.run {
                    FinalAppealDetails(__typename = reader.readString(RESPONSE_FIELDS[0])!!, title =
                            reader.readString(RESPONSE_FIELDS[1])!!, message =
                            reader.readString(RESPONSE_FIELDS[2])!!)
                }
        }
    }

    companion object {
        /**
         * Must equal the string returned by operationId(); neither is derived from QUERY_DOCUMENT
         * in this class, so editing the query text leaves both unchanged.
         */
        const val OPERATION_ID: kotlin.String =
                "9c486654e6170f5c1a1d8e0424235c4476064af64af0f967978cc93fdde0649e"

        /**
         * In the raw string ${'$'} inserts a literal dollar sign, because a bare $ would start a
         * Kotlin string template; trimMargin removes each line's indentation up to the |, and
         * QueryDocumentMinifier.minify then compacts whitespace before the text is sent. The
         * selection set must match the data classes field for field: a field added here but not to
         * RESPONSE_FIELDS is requested yet never read.
         */
        private val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify(
                """
        |query GetSavedCardDetailQuery(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}token: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  savedCard(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, token: ${'$'}token, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, version: V2) {
        |    __typename
        |    cardNumber
        |    expiry {
        |      __typename
        |      year
        |      month
        |      isExpired
        |    }
        |    type {
        |      __typename
        |      name
        |      artwork {
        |        __typename
        |        src
        |        height
        |        width
        |        type
        |      }
        |    }
        |    issuer
        |    category
        |    nickname
        |    nameOnCard
        |    consentType
        |    tokenisationMessages {
        |      __typename
        |      consentMessage
        |      consentInfoText
        |      disableMessage
        |      pennyDropInfoText
        |      backgroundColor
        |      textColor
        |    }
        |    tokenisationKnowMoreDetails {
        |      __typename
        |      headerText
        |      longMessages
        |      bulletPointers
        |      artwork {
        |        __typename
        |        src
        |        height
        |        width
        |        type
        |      }
        |    }
        |    tokenisationEnforcedConsentDetails {
        |      __typename
        |      headerText
        |      longMessages
        |      bulletPointers
        |      artwork {
        |        __typename
        |        src
        |        height
        |        width
        |        type
        |      }
        |      finalAppealDetails {
        |        __typename
        |        title
        |        message
        |      }
        |    }
        |    preSelectConsent
        |  }
        |}
        """.trimMargin()
        )

        /**
         * Name reported to Apollo for this operation; it matches the name after the query keyword
         * in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): kotlin.String = "GetSavedCardDetailQuery"
        }
    }
}
