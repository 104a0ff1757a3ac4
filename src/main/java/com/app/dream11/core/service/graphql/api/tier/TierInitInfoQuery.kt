package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.TierStateChangeEnum
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Query for the signed-in user's current and next tier; isCbFlowEnabled decides whether
 * benefit-claim fields are requested.
 */
data class TierInitInfoQuery(
    val isCbFlowEnabled: Boolean
) : Query<TierInitInfoQuery.Data, TierInitInfoQuery.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            TierInitInfoQuery.Data(
                responseReader
            )
        }
    }

    /**
     * Data and the wrapped result are the same type, so no wrapping is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a fresh Buffer and reuses the stream-based parser.
     */
    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Sends the full query document and no persisted-query hash (autoPersist false,
        // withQueryDocument true).
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Overload used by the Apollo client, which picks whether to auto-persist and whether to
     * include the document.
     */
    override fun composeRequestBody(
        autoPersist: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersist,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    companion object {
        // Hash identifying the query for persisted-query requests; it must change together with
        // QUERY_DOCUMENT or the server will run a different query.
        const val OPERATION_ID =
            "c6b4b451ce68955103237ecf4e521b290efc9f41d95bccc50cf5286114b81d2e"

        // The text is minified once at class load; the dollar signs are written as a template
        // expression so Kotlin does not treat them as string templates.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          query TierInitInfoQuery(${"$"}isCbFlowEnabled: Boolean!) {
            me {
              __typename
              myTier(isProgressRequired: false, isStateChangeRequired: true) {
                __typename
                tierStateChange
                currentTier {
                  __typename
                  name
                  id
                  rank
                  paletteCode
                  assets {
                    __typename
                    upgradeImgUrl
                    downgradeImgUrl
                    unlockBenefitsImgUrl
                  }
                  isAllBenefitsClaimed @include(if: ${"$"}isCbFlowEnabled)
                  numOfBenefitsInCurrentLevel @include(if: ${"$"}isCbFlowEnabled)
                }
                nextTier {
                  __typename
                  name
                  id
                }
              }
            }
          }
          """.trimIndent()
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "TierInitInfoQuery"
        }
    }

    /**
     * Transient keeps the anonymous variables object out of Java serialization; it is derived from
     * isCbFlowEnabled anyway.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The only variable is isCbFlowEnabled; it controls both @include directives inside
        // currentTier.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("isCbFlowEnabled", isCbFlowEnabled)
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the variable with the same name that the query and the field conditions refer
            // to.
            return InputFieldMarshaller { writer ->
                writer.writeBoolean("isCbFlowEnabled", isCbFlowEnabled)
            }
        }
    }

    data class Data(
        val me: Me
    ) : Operation.Data {

        /**
         * Writes fields in the same order and with the same descriptors used for reading, so
         * marshalled data can be read back by invoke.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "me",
                    "me",
                    null,
                    false,
                    null
                )
            )

            /**
             * Builds Data from a reader positioned at the response root.
             */
            operator fun invoke(reader: ResponseReader): Data {

                return with(reader) {
                    // The query declares me as non-null, so a missing or null me throws here and
                    // fails the whole parse rather than yielding partial data.
                    val me = readObject<Me>(RESPONSE_FIELDS[0]) { reader1 ->
                        Me(reader1)
                    }
                    Data(
                        me = me!!
                    )
                }
            }

            /**
             * Factory for reading this type on its own, outside the root mapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader ->
                    invoke(
                        responseReader
                    )
                }
            }
        }
    }

    /**
     * __typename defaults to the schema type name but the reader always supplies it from the
     * response.
     */
    data class Me(
        val __typename: String = "User",
        val myTier: MyTier
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], myTier.marshaller())
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "myTier",
                    "myTier",
                    mapOf(Pair("isProgressRequired", "false"), Pair(
                        "isStateChangeRequired",
                        "true"
                    )),
                    false,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Me {

                return with(reader) {
                    val __typename = readString(RESPONSE_FIELDS[0])
                    // myTier is required; a null from the server throws a NullPointerException at
                    // the !! below.
                    val myTier = readObject<MyTier>(RESPONSE_FIELDS[1]) { reader1 ->
                        MyTier(reader1)
                    }
                    Me(
                        __typename = __typename!!,
                        myTier = myTier!!
                    )
                }
            }

            fun Mapper(): ResponseFieldMapper<Me> {
                return ResponseFieldMapper { responseReader ->
                    invoke(
                        responseReader
                    )
                }
            }
        }
    }

    /**
     * Every field except __typename is optional so a user without tier data still parses.
     */
    data class MyTier(
        val __typename: String = "MyTier",
        val tierStateChange: TierStateChangeEnum?,
        val currentTier: CurrentTier?,
        val nextTier: NextTier?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The enum is written by its raw value so it round-trips through the string read
                // in invoke.
                writer.writeString(RESPONSE_FIELDS[1], tierStateChange?.rawValue)
                writer.writeObject(RESPONSE_FIELDS[2], currentTier?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[3], nextTier?.marshaller())
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forEnum(
                    "tierStateChange",
                    "tierStateChange",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "currentTier",
                    "currentTier",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "nextTier",
                    "nextTier",
                    null,
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): MyTier {

                return with(reader) {
                    val __typename = readString(RESPONSE_FIELDS[0])
                    // The enum is read as a raw string and mapped through
                    // TierStateChangeEnum.safeValueOf, so a value this client does not know still
                    // parses instead of failing the whole response.
                    val tierStateChange = readString(RESPONSE_FIELDS[1])
                    // currentTier and nextTier are both nullable, for example when there is no
                    // next tier to show, so no !! is applied to them.
                    val currentTier = readObject<CurrentTier>(RESPONSE_FIELDS[2]) { reader1 ->
                        CurrentTier(reader1)
                    }
                    val nextTier = readObject<NextTier>(RESPONSE_FIELDS[3]) { reader1 ->
                        NextTier(reader1)
                    }
                    MyTier(
                        __typename = __typename!!,
                        tierStateChange = tierStateChange?.let {
                            TierStateChangeEnum.safeValueOf(it)
                        },
                        currentTier = currentTier,
                        nextTier = nextTier
                    )
                }
            }

            fun Mapper(): ResponseFieldMapper<MyTier> {
                return ResponseFieldMapper { responseReader ->
                    invoke(
                        responseReader
                    )
                }
            }
        }
    }

    data class CurrentTier(
        val __typename: String = "TierDetails",
        val name: String,
        val id: Int,
        val rank: Int,
        val paletteCode: String?,
        val assets: Assets,
        val isAllBenefitsClaimed: Boolean?,
        val numOfBenefitsInCurrentLevel: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeInt(RESPONSE_FIELDS[2], id)
                writer.writeInt(RESPONSE_FIELDS[3], rank)
                writer.writeString(RESPONSE_FIELDS[4], paletteCode)
                writer.writeObject(RESPONSE_FIELDS[5], assets.marshaller())
                // Writing null here is allowed because the field is optional and conditional.
                writer.writeBoolean(RESPONSE_FIELDS[6], isAllBenefitsClaimed)
                writer.writeInt(RESPONSE_FIELDS[7], numOfBenefitsInCurrentLevel)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "name",
                    "name",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "id",
                    "id",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "rank",
                    "rank",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "paletteCode",
                    "paletteCode",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "assets",
                    "assets",
                    null,
                    false,
                    null
                ),
                ResponseField.forBoolean(
                    "isAllBenefitsClaimed",
                    "isAllBenefitsClaimed",
                    null,
                    true,
                    listOf(
                        ResponseField.Condition.booleanCondition(
                            "isCbFlowEnabled",
                            false
                        )
                    )
                ),
                ResponseField.forInt(
                    "numOfBenefitsInCurrentLevel",
                    "numOfBenefitsInCurrentLevel",
                    null,
                    true,
                    listOf(
                        ResponseField.Condition.booleanCondition(
                            "isCbFlowEnabled",
                            false
                        )
                    )
                )
            )

            operator fun invoke(reader: ResponseReader): CurrentTier {

                return with(reader) {
                    val __typename = readString(RESPONSE_FIELDS[0])
                    val name = readString(RESPONSE_FIELDS[1])
                    val id = readInt(RESPONSE_FIELDS[2])
                    val rank = readInt(RESPONSE_FIELDS[3])
                    val paletteCode = readString(RESPONSE_FIELDS[4])
                    // assets is required even though every URL inside it is optional; a null
                    // assets object fails the parse.
                    val assets = readObject<Assets>(RESPONSE_FIELDS[5]) { reader1 ->
                        Assets(reader1)
                    }
                    // Null whenever isCbFlowEnabled is false, because the query skips this field
                    // through @include; callers must treat null as "not requested", not as false.
                    val isAllBenefitsClaimed = readBoolean(RESPONSE_FIELDS[6])
                    // Null whenever isCbFlowEnabled is false, because the @include directive drops
                    // it from the request; a zero here means the server sent zero.
                    val numOfBenefitsInCurrentLevel = readInt(RESPONSE_FIELDS[7])
                    // name, id, rank and assets are non-null in the schema, so each !! turns a
                    // missing value into a parse failure.
                    CurrentTier(
                        __typename = __typename!!,
                        name = name!!,
                        id = id!!,
                        rank = rank!!,
                        paletteCode = paletteCode,
                        assets = assets!!,
                        isAllBenefitsClaimed = isAllBenefitsClaimed,
                        numOfBenefitsInCurrentLevel = numOfBenefitsInCurrentLevel
                    )
                }
            }

            fun Mapper(): ResponseFieldMapper<CurrentTier> {
                return ResponseFieldMapper { responseReader ->
                    invoke(
                        responseReader
                    )
                }
            }
        }
    }

    /**
     * Holds only the name and id of the next tier; the query asks for nothing else.
     */
    data class NextTier(
        val __typename: String = "TierMiniDetail",
        val name: String,
        val id: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeInt(RESPONSE_FIELDS[2], id)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "name",
                    "name",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "id",
                    "id",
                    null,
                    false,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): NextTier {

                return with(reader) {
                    val __typename = readString(RESPONSE_FIELDS[0])
                    val name = readString(RESPONSE_FIELDS[1])
                    val id = readInt(RESPONSE_FIELDS[2])
                    NextTier(
                        __typename = __typename!!,
                        name = name!!,
                        id = id!!
                    )
                }
            }

            fun Mapper(): ResponseFieldMapper<NextTier> {
                return ResponseFieldMapper { responseReader ->
                    invoke(
                        responseReader
                    )
                }
            }
        }
    }

    /**
     * All image URLs are optional and are passed through as received.
     */
    data class Assets(
        val __typename: String = "TierAssets",
        val upgradeImgUrl: String?,
        val downgradeImgUrl: String?,
        val unlockBenefitsImgUrl: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], upgradeImgUrl)
                writer.writeString(RESPONSE_FIELDS[2], downgradeImgUrl)
                writer.writeString(RESPONSE_FIELDS[3], unlockBenefitsImgUrl)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "upgradeImgUrl",
                    "upgradeImgUrl",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "downgradeImgUrl",
                    "downgradeImgUrl",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "unlockBenefitsImgUrl",
                    "unlockBenefitsImgUrl",
                    null,
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Assets {

                return with(reader) {
                    val __typename = readString(RESPONSE_FIELDS[0])
                    val upgradeImgUrl = readString(RESPONSE_FIELDS[1])
                    val downgradeImgUrl = readString(RESPONSE_FIELDS[2])
                    val unlockBenefitsImgUrl = readString(RESPONSE_FIELDS[3])
                    Assets(
                        __typename = __typename!!,
                        upgradeImgUrl = upgradeImgUrl,
                        downgradeImgUrl = downgradeImgUrl,
                        unlockBenefitsImgUrl = unlockBenefitsImgUrl
                    )
                }
            }

            fun Mapper(): ResponseFieldMapper<Assets> {
                return ResponseFieldMapper { responseReader ->
                    invoke(
                        responseReader
                    )
                }
            }
        }
    }
}
