/*
 * Builds a GraphQL query that fetches the savedCardsV2 list using eight required variables, and
 * maps the JSON response into nested immutable Kotlin data classes. A caller creates
 * FetchSavedCardsV2Query with the variable values. Apollo then writes them through
 * variables().marshaller(), and describes the operation with queryDocument(), operationId() and
 * name(). On the way back, parse or responseFieldMapper passes a ResponseReader to Data.invoke,
 * which descends through SavedCardsV2 into Expiry, Type, Health and the other nested classes, each
 * reading its fields by position in its own RESPONSE_FIELDS array. Each class's marshaller walks
 * that same array in the same order to write the object out, so the query text, the arrays and the
 * readers must stay in step.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.CardCategory
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.PaymentFlow
import com.alralin.graphql.type.ValidationVersion
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped data type. The constructor values are the query
 * variables, so data class equality, hashCode and copy are based on these eight values only.
 */
data class FetchSavedCardsV2Query(val customerId: String, val paymentFlow: PaymentFlow, val amount: Double, val checksum: String, val accountKey: String, val merchantKey: String, val base64Request: String, val version: ValidationVersion) : Query<FetchSavedCardsV2Query.Data, FetchSavedCardsV2Query.Data, Operation.Variables> {
    /**
     * Returns the companion constant, which is the same for every instance whatever its variable
     * values.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Every instance shares the same document text; only the variables differ from one request to
     * the next.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the one object built when this query was constructed; its valueMap and marshaller
     * read the constructor properties each time they are called.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Apollo calls this mapper with a reader positioned at the root of the response data;
     * Data.invoke then reads savedCardsV2 from it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data.invoke(it)
    }

    /**
     * The raw and wrapped data types are the same here, so the value passes through unchanged,
     * including null when the response carries no data.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Every other parse overload ends here. SimpleOperationResponseParser reads the JSON body,
     * builds the data part with this operation's responseFieldMapper, and returns it in a Response
     * together with any GraphQL errors.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload can read them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default adapters. Every field selected in this query is a built-in scalar, an enum
     * or an object, so no custom scalar adapter is required.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The two flags decide whether the body asks for a persisted query and whether it carries the
     * document text. The other two overloads fix them to false and true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Sends the full document and no persisted query request, using the given adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same as the overload above, with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call. The enum entries hold the Kotlin enum objects themselves,
        // whereas the marshaller below writes their rawValue strings.
        override fun valueMap(): Map<String, Any?> = mapOf(
                "customerId" to customerId,
                "paymentFlow" to paymentFlow,
                "amount" to amount,
                "checksum" to checksum,
                "accountKey" to accountKey,
                "merchantKey" to merchantKey,
                "base64Request" to base64Request,
                "version" to version
        )

        // Each key written here must match a variable name declared in QUERY_DOCUMENT, and each
        // value must fit the type declared there.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("customerId", this@FetchSavedCardsV2Query.customerId)
            // Enums are sent as their rawValue string, which is the form GraphQL uses for enum
            // values in JSON.
            writer.writeString("paymentFlow", this@FetchSavedCardsV2Query.paymentFlow.rawValue)
            // amount is a Double, matching the Float! declaration in the document, since GraphQL
            // Float is double precision.
            writer.writeDouble("amount", this@FetchSavedCardsV2Query.amount)
            writer.writeString("checksum", this@FetchSavedCardsV2Query.checksum)
            writer.writeString("accountKey", this@FetchSavedCardsV2Query.accountKey)
            writer.writeString("merchantKey", this@FetchSavedCardsV2Query.merchantKey)
            writer.writeString("base64Request", this@FetchSavedCardsV2Query.base64Request)
            // version is converted to its rawValue in the same way as paymentFlow.
            writer.writeString("version", this@FetchSavedCardsV2Query.version.rawValue)
        }
    }

    /**
     * Status shown for a saved card. message and textColor are required, while disablePayment and
     * icon may be null.
     */
    data class Health(
            val __typename: String,
            val message: String,
            val disablePayment: Boolean?,
            val textColor: String,
            val icon: Icon?
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order. When icon is null, null is passed in place
         * of a nested marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], message)
            it.writeBoolean(RESPONSE_FIELDS[2], disablePayment)
            it.writeString(RESPONSE_FIELDS[3], textColor)
            it.writeObject(RESPONSE_FIELDS[4], icon?.marshaller())
        }

        companion object {
            /**
             * The index order of this array is the contract shared by marshaller and invoke. The
             * fourth argument of each entry is the optional flag, which is true here only for
             * disablePayment and icon.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("message", "message", null, false, null),
                    ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
                    ResponseField.forString("textColor", "textColor", null, false, null),
                    ResponseField.forObject("icon", "icon", null, true, null)
            )
            /**
             * Required strings are forced with !!, so a null or missing __typename, message or
             * textColor throws a NullPointerException. disablePayment and icon stay null when
             * absent, and icon is built by Icon.invoke on a nested reader.
             */
            operator fun invoke(reader: ResponseReader): Health = Health(__typename = reader.readString(RESPONSE_FIELDS[0])!!, message = reader.readString(
                    RESPONSE_FIELDS[1])!!, disablePayment = reader.readBoolean(RESPONSE_FIELDS[2]), textColor = reader.readString(
                    RESPONSE_FIELDS[3])!!, icon = reader.readObject(RESPONSE_FIELDS[4]) { reader ->
                Icon.invoke(reader)
            })
        }
    }

    /**
     * Texts attached to a saved card. All four message fields are optional; only __typename is
     * required.
     */
    data class TokenisationMessages(
            val __typename: String,
            val consentMessage: String?,
            val consentInfoText: String?,
            val disableMessage: String?,
            val pennyDropInfoText: String?
    ) {
        /**
         * Writes each field in array order, with null values passed on as they are.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], consentMessage)
            it.writeString(RESPONSE_FIELDS[2], consentInfoText)
            it.writeString(RESPONSE_FIELDS[3], disableMessage)
            it.writeString(RESPONSE_FIELDS[4], pennyDropInfoText)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("consentMessage", "consentMessage", null, true, null),
                    ResponseField.forString("consentInfoText", "consentInfoText", null, true, null),
                    ResponseField.forString("disableMessage", "disableMessage", null, true, null),
                    ResponseField.forString("pennyDropInfoText", "pennyDropInfoText", null, true, null)
            )
            /**
             * Only __typename is forced non-null. For example, a response object that holds
             * nothing but __typename yields an instance whose four texts are all null.
             */
            operator fun invoke(reader: ResponseReader): TokenisationMessages = TokenisationMessages(__typename = reader.readString(
                    RESPONSE_FIELDS[0])!!, consentMessage = reader.readString(RESPONSE_FIELDS[1]), consentInfoText = reader.readString(
                    RESPONSE_FIELDS[2]), disableMessage = reader.readString(RESPONSE_FIELDS[3]), pennyDropInfoText = reader.readString(
                    RESPONSE_FIELDS[4]))
        }
    }

    /**
     * One entry of a card type's artwork list; both fields are required.
     */
    data class Artwork(
            val __typename: String,
            val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("src", "src", null, false, null)
            )
            /**
             * If either field is null or missing, the !! throws.
             */
            operator fun invoke(reader: ResponseReader): Artwork = Artwork(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!)
        }
    }

    /**
     * year and month are kept as strings, exactly as the server sends them. Nothing here parses or
     * range-checks them, and isExpired comes from the server rather than being computed from the
     * two.
     */
    data class Expiry(
            val __typename: String,
            val year: String,
            val month: String,
            val isExpired: Boolean
    ) {
        /**
         * Writes the four fields in the same order that invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], year)
            it.writeString(RESPONSE_FIELDS[2], month)
            it.writeBoolean(RESPONSE_FIELDS[3], isExpired)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("year", "year", null, false, null),
                    ResponseField.forString("month", "month", null, false, null),
                    ResponseField.forBoolean("isExpired", "isExpired", null, false, null)
            )
            /**
             * All four fields are forced with !!, including the Boolean, so a null isExpired
             * throws instead of defaulting to false.
             */
            operator fun invoke(reader: ResponseReader): Expiry = Expiry(__typename = reader.readString(
                    RESPONSE_FIELDS[0])!!, year = reader.readString(RESPONSE_FIELDS[1])!!, month = reader.readString(
                    RESPONSE_FIELDS[2])!!, isExpired = reader.readBoolean(RESPONSE_FIELDS[3])!!)
        }
    }

    /**
     * A card type with its name and a required artwork list; the list itself may be empty.
     */
    data class Type(
            val __typename: String,
            val name: String,
            val artwork: List<Artwork>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], name)
            // Each Artwork is written as a nested object through its own marshaller, in list
            // order.
            it.writeList(RESPONSE_FIELDS[2], artwork) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forList("artwork", "artwork", null, false, null)
            )
            /**
             * readList gives each element a nested reader, and readObject then builds an Artwork
             * from it. The outer !! rejects a null list and map { it!! } rejects a null element.
             * For example, [{...}, null] throws, while [] gives an empty list.
             */
            operator fun invoke(reader: ResponseReader): Type = Type(__typename = reader.readString(
                    RESPONSE_FIELDS[0])!!, name = reader.readString(RESPONSE_FIELDS[1])!!, artwork = reader.readList(
                    RESPONSE_FIELDS[2]) { reader ->
                reader.readObject { reader ->
                    Artwork.invoke(reader)
                }
            }!!.map { it!! })
        }
    }

    /**
     * Same shape as Artwork but a separate class, read only as the single artwork of
     * TokenisationKnowMoreDetails. Values of one type cannot be passed where the other is
     * expected.
     */
    data class Artwork1(
            val __typename: String,
            val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("src", "src", null, false, null)
            )
            operator fun invoke(reader: ResponseReader): Artwork1 = Artwork1(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!)
        }
    }

    /**
     * Detail texts for a card. headerText is required; both string lists and artwork may be null.
     */
    data class TokenisationKnowMoreDetails(
            val __typename: String,
            val headerText: String,
            val longMessages: List<String>?,
            val bulletPointers: List<String>?,
            val artwork: Artwork1?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], headerText)
            // Writes the strings one per item in list order; a null list is passed on as null.
            it.writeList(RESPONSE_FIELDS[2], longMessages) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeString(value)
                }
            }
            // Same handling as longMessages, applied to bulletPointers.
            it.writeList(RESPONSE_FIELDS[3], bulletPointers) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeString(value)
                }
            }
            // A null artwork passes null in place of a nested marshaller.
            it.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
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
             * A missing list stays null through ?.map, but a null string inside a present list
             * throws, both from readString()!! and from map { it!! }. For example, longMessages
             * ["a", null] throws, while a missing bulletPointers gives null.
             */
            operator fun invoke(reader: ResponseReader): TokenisationKnowMoreDetails = TokenisationKnowMoreDetails(__typename = reader.readString(
                    RESPONSE_FIELDS[0])!!, headerText = reader.readString(RESPONSE_FIELDS[1])!!, longMessages = reader.readList(
                    RESPONSE_FIELDS[2]) { reader ->
                reader.readString()!!
            }?.map { it!! }, bulletPointers = reader.readList(RESPONSE_FIELDS[3]) { reader ->
                reader.readString()!!
            }?.map { it!! }, artwork = reader.readObject(RESPONSE_FIELDS[4]) { reader ->
                Artwork1.invoke(reader)
            })
        }
    }

    /**
     * One saved card from savedCardsV2. cardNumber, category, token, expiry and type are required;
     * all other fields may be null.
     */
    data class SavedCardsV2(
            val __typename: String,
            val cardNumber: String,
            val category: CardCategory,
            val token: String,
            val expiry: Expiry,
            val issuer: String?,
            val type: Type,
            val isCvvLess: Boolean?,
            val nameOnCard: String?,
            val isAvailable: Boolean?,
            val errorMessage: String?,
            val promotionText: String?,
            val health: Health?,
            val tokenisationMessages: TokenisationMessages?,
            val consentType: ConsentType?,
            val tokenisationKnowMoreDetails: TokenisationKnowMoreDetails?
    ) {
        /**
         * Writes all sixteen fields in array order. Nested objects use their own marshallers and
         * enums are written back as rawValue strings, so the output has the same shape that invoke
         * reads.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], cardNumber)
            it.writeString(RESPONSE_FIELDS[2], category.rawValue)
            it.writeString(RESPONSE_FIELDS[3], token)
            it.writeObject(RESPONSE_FIELDS[4], expiry.marshaller())
            it.writeString(RESPONSE_FIELDS[5], issuer)
            it.writeObject(RESPONSE_FIELDS[6], type.marshaller())
            it.writeBoolean(RESPONSE_FIELDS[7], isCvvLess)
            it.writeString(RESPONSE_FIELDS[8], nameOnCard)
            it.writeBoolean(RESPONSE_FIELDS[9], isAvailable)
            it.writeString(RESPONSE_FIELDS[10], errorMessage)
            it.writeString(RESPONSE_FIELDS[11], promotionText)
            it.writeObject(RESPONSE_FIELDS[12], health?.marshaller())
            it.writeObject(RESPONSE_FIELDS[13], tokenisationMessages?.marshaller())
            // A null consentType is written as null, since rawValue is only taken when a value is
            // present.
            it.writeString(RESPONSE_FIELDS[14], consentType?.rawValue)
            it.writeObject(RESPONSE_FIELDS[15], tokenisationKnowMoreDetails?.marshaller())
        }

        companion object {
            /**
             * The two enum fields are declared with forEnum, yet they are read and written as
             * plain strings. The conversion to CardCategory and ConsentType happens in invoke.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("cardNumber", "cardNumber", null, false, null),
                    ResponseField.forEnum("category", "category", null, false, null),
                    ResponseField.forString("token", "token", null, false, null),
                    ResponseField.forObject("expiry", "expiry", null, false, null),
                    ResponseField.forString("issuer", "issuer", null, true, null),
                    ResponseField.forObject("type", "type", null, false, null),
                    ResponseField.forBoolean("isCvvLess", "isCvvLess", null, true, null),
                    ResponseField.forString("nameOnCard", "nameOnCard", null, true, null),
                    ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
                    ResponseField.forString("errorMessage", "errorMessage", null, true, null),
                    ResponseField.forString("promotionText", "promotionText", null, true, null),
                    ResponseField.forObject("health", "health", null, true, null),
                    ResponseField.forObject("tokenisationMessages", "tokenisationMessages", null, true, null),
                    ResponseField.forEnum("consentType", "consentType", null, true, null),
                    ResponseField.forObject("tokenisationKnowMoreDetails", "tokenisationKnowMoreDetails", null, true, null)
            )
            /**
             * Reads the fields in index order. category is read as a string, forced non-null, then
             * given to CardCategory.safeValueOf. consentType reaches ConsentType.safeValueOf only
             * when it is present. expiry and type are read through Expiry.invoke and Type.invoke
             * on nested readers and forced with !!, so a missing one throws.
             */
            operator fun invoke(reader: ResponseReader): SavedCardsV2 = SavedCardsV2(__typename = reader.readString(
                    RESPONSE_FIELDS[0])!!, cardNumber = reader.readString(RESPONSE_FIELDS[1])!!, category = reader.readString(
                    RESPONSE_FIELDS[2])!!.let { CardCategory.safeValueOf(it) }, token = reader.readString(
                    RESPONSE_FIELDS[3])!!, expiry = reader.readObject(RESPONSE_FIELDS[4]) { reader ->
                Expiry.invoke(reader)
            }!!, issuer = reader.readString(RESPONSE_FIELDS[5]), type = reader.readObject(RESPONSE_FIELDS[6]) { reader ->
                Type.invoke(reader)
            }!!, isCvvLess = reader.readBoolean(RESPONSE_FIELDS[7]), nameOnCard = reader.readString(RESPONSE_FIELDS[8]), isAvailable = reader.readBoolean(
                    RESPONSE_FIELDS[9]), errorMessage = reader.readString(RESPONSE_FIELDS[10]), promotionText = reader.readString(
                    RESPONSE_FIELDS[11]), health = reader.readObject(RESPONSE_FIELDS[12]) { reader ->
                Health.invoke(reader)
            }, tokenisationMessages = reader.readObject(RESPONSE_FIELDS[13]) { reader ->
                TokenisationMessages.invoke(reader)
            }, consentType = reader.readString(RESPONSE_FIELDS[14])?.let { ConsentType.safeValueOf(it) }, tokenisationKnowMoreDetails = reader.readObject(RESPONSE_FIELDS[15]) { reader ->
                TokenisationKnowMoreDetails.invoke(reader)
            })
        }
    }

    /**
     * Read only as Health.icon; both fields are required.
     */
    data class Icon(
            val __typename: String,
            val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("src", "src", null, false, null)
            )
            /**
             * If either field is null or missing, the !! throws.
             */
            operator fun invoke(reader: ResponseReader): Icon = Icon(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!)
        }
    }

    /**
     * Root of the response. The list is required but may be empty, which means no saved cards were
     * returned.
     */
    data class Data(
            val savedCardsV2: List<SavedCardsV2>
    ) : Operation.Data {
        /**
         * Writes each card as a nested object, in list order.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeList(RESPONSE_FIELDS[0], savedCardsV2) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
        }

        companion object {
            /**
             * This argument map ties each savedCardsV2 argument to the operation variable of the
             * same name through kind Variable. Apollo can then resolve the argument values from
             * variables(), for example to build the field's cache key. If a variable is renamed in
             * the document, it must be renamed here too.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forList("savedCardsV2", "savedCardsV2", mapOf<String, Any?>(
                            "amount" to mapOf<String, Any?>(
                                    "kind" to "Variable",
                                    "variableName" to "amount"
                            ),
                            "checksum" to mapOf<String, Any?>(
                                    "kind" to "Variable",
                                    "variableName" to "checksum"
                            ),
                            "accountKey" to mapOf<String, Any?>(
                                    "kind" to "Variable",
                                    "variableName" to "accountKey"
                            ),
                            "merchantKey" to mapOf<String, Any?>(
                                    "kind" to "Variable",
                                    "variableName" to "merchantKey"
                            ),
                            "base64Request" to mapOf<String, Any?>(
                                    "kind" to "Variable",
                                    "variableName" to "base64Request"
                            ),
                            "customerId" to mapOf<String, Any?>(
                                    "kind" to "Variable",
                                    "variableName" to "customerId"
                            ),
                            "paymentFlow" to mapOf<String, Any?>(
                                    "kind" to "Variable",
                                    "variableName" to "paymentFlow"
                            ),
                            "version" to mapOf<String, Any?>(
                                    "kind" to "Variable",
                                    "variableName" to "version"
                            )
                    ), false, null)
            )
            /**
             * A null or missing savedCardsV2 throws through !!, and so does any null card inside
             * the list.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(savedCardsV2 = reader.readList(RESPONSE_FIELDS[0]) { reader ->
                reader.readObject { reader ->
                    SavedCardsV2.invoke(reader)
                }
            }!!.map { it!! })
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId() and read by the request body composer; it
         * does not depend on the variables.
         */
        const val OPERATION_ID: String = "315ba79e8d753f7c459ed49f86f5e2b7956ec1b3d2385d6557a5552bec36ca4e"

        /**
         * The text uses ${'$'} to emit a literal dollar sign, because a bare $ would start a
         * Kotlin string template. trimMargin strips everything up to each |, and minify then
         * collapses the whitespace. Every field selected here needs a matching entry in the
         * RESPONSE_FIELDS of the class that reads it, and every entry needs a matching field here.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
        |query fetchSavedCardsV2(${'$'}customerId: String!, ${'$'}paymentFlow: PaymentFlow!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}base64Request: String!, ${'$'}version: ValidationVersion!) {
        |  savedCardsV2(amount: ${'$'}amount, checksum: ${'$'}checksum, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, base64Request: ${'$'}base64Request, customerId: ${'$'}customerId, paymentFlow: ${'$'}paymentFlow, version: ${'$'}version) {
        |    __typename
        |    cardNumber
        |    category
        |    token
        |    expiry {
        |      __typename
        |      year
        |      month
        |      isExpired
        |    }
        |    issuer
        |    type {
        |      __typename
        |      name
        |      artwork {
        |        __typename
        |        src
        |      }
        |    }
        |    isCvvLess
        |    nameOnCard
        |    isAvailable
        |    errorMessage
        |    promotionText
        |    health {
        |      __typename
        |      message
        |      disablePayment
        |      textColor
        |      icon {
        |        __typename
        |        src
        |      }
        |    }
        |    tokenisationMessages {
        |      __typename
        |      consentMessage
        |      consentInfoText
        |      disableMessage
        |      pennyDropInfoText
        |    }
        |    consentType
        |    tokenisationKnowMoreDetails {
        |      __typename
        |      headerText
        |      longMessages
        |      bulletPointers
        |      artwork {
        |        __typename
        |        src
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
        )

        /**
         * Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "fetchSavedCardsV2"
        }
    }
}
