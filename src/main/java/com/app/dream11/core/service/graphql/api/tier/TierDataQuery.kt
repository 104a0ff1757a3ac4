/*
 * Describes a GraphQL query that fetches tiers and their benefits, optionally narrowed by a tier
 * id, and turns the JSON response into nested Kotlin objects. A request is built from variables()
 * and composeRequestBody(), which hand the query to OperationRequestBodyComposer. Responses go
 * through parse() to SimpleOperationResponseParser, which calls responseFieldMapper(); that builds
 * Data, then each Tier, then each TierBenefit. Each nested type reads and writes its fields by
 * index into its own RESPONSE_FIELDS array, so the array order, the invoke readers and the
 * marshaller writers must stay aligned. The isCbFlowEnabled variable decides, through @include,
 * whether two benefit fields are requested at all.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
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
 * tierId defaults to Input.absent(), which leaves it out of the request. isCbFlowEnabled has no
 * default because the document declares it as Boolean!.
 */
data class TierDataQuery(
    val tierId: Input<Int> = Input.absent(),
    val isCbFlowEnabled: Boolean
) : Query<TierDataQuery.Data, TierDataQuery.Data, Operation.Variables> {
    /**
     * These three simply return the companion constants, so the id, the document text and the name
     * always come from one place.
     */
    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME
    /**
     * The query's raw data and its wrapped data are the same type, so no conversion happens here.
     */
    override fun wrapData(data: Data?): Data? = data
    /**
     * Passes the same flags as the single-argument overload below: no automatic persisted query,
     * and data deferral on.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

    override fun variables(): Operation.Variables = variables

    /**
     * The transient mark keeps Java serialization from writing this anonymous object. Because it
     * is declared in the body rather than the constructor, it is also outside the data class's
     * equals and hashCode.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // With an absent tierId, the key is left out of the map entirely, rather than being
            // sent as null.
            if (tierId.defined) {
                result["tierId"] = tierId.value
            }
            result["isCbFlowEnabled"] = isCbFlowEnabled
            return result
        }
        // Writes the same variables as valueMap and under the same condition, so any new variable
        // must be added to both.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (tierId.defined) {
                writer.writeInt("tierId", tierId.value)
            }
            writer.writeBoolean("isCbFlowEnabled", isCbFlowEnabled)
        }
    }

    /**
     * The entry point the response parser uses; it delegates to Data.invoke, which descends into
     * Tier and TierBenefit.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in an okio Buffer so all four parse overloads end in the BufferedSource
        // version.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withDataDeferred: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withDataDeferred, scalarTypeAdapters)
    }

    data class Data(
        // List items may be null; they are read and written without a null check
        val tiers: List<Tier?>
    ) : Operation.Data {
        /**
         * The lambda's value is the whole tiers list; a null item is handed to writeObject as
         * null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], this@Data.tiers, { value, listItemWriter ->
                    if (value != null) {
                        for (value_ in value) {
                            listItemWriter.writeObject(value_?.marshaller())
                        }
                    }
                })
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("tiers", "tiers", mapOf("tierId" to mapOf("kind" to "Variable",
                    "variableName" to "tierId")), false, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The !! throws if tiers is missing or null, while single null items are kept as
                // Tier?.
                return Data(tiers = reader.readList<Tier>(RESPONSE_FIELDS[0]) {
                    it.readObject<Tier> { tierReader -> Tier(tierReader) }
                }!!,
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * __typename defaults to "Tier", but invoke always overwrites it with the value the server
     * returns.
     */
    data class Tier(
        val __typename: String = "Tier",
        val name: String,
        val id: Int,
        val rank: Int,
        val tierBenefits: List<TierBenefit>
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS order, indexes 0 to 4, matching the order invoke reads
         * them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Tier.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@Tier.name)
                writer.writeInt(RESPONSE_FIELDS[2], this@Tier.id)
                writer.writeInt(RESPONSE_FIELDS[3], this@Tier.rank)
                writer.writeList(RESPONSE_FIELDS[4], this@Tier.tierBenefits, { value, listItemWriter ->
                    if (value != null) {
                        for (value_ in value) {
                            listItemWriter.writeObject(value_.marshaller())
                        }
                    }
                })
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forInt("rank", "rank", null, false, null),
                ResponseField.forList("tierBenefits", "tierBenefits", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Tier {
                // All five fields are asserted non-null, so a response lacking name, id or rank
                // throws a NullPointerException instead of producing a partial Tier.
                return Tier(__typename = reader.readString(RESPONSE_FIELDS[0])!!, name = reader.readString(RESPONSE_FIELDS[1])!!,
                    id = reader.readInt(RESPONSE_FIELDS[2])!!, rank = reader.readInt(RESPONSE_FIELDS[3])!!, tierBenefits = reader.readList<TierBenefit>(RESPONSE_FIELDS[4]) {
                        it.readObject<TierBenefit> { benefitReader -> TierBenefit(benefitReader) }
                    }!!.map { it!! })
            }

            fun Mapper(): ResponseFieldMapper<Tier> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * The nullable fields are subTitle, which the schema allows to be null, and the two
     * conditional fields, which are null whenever they were not requested.
     */
    data class TierBenefit(
        val __typename: String = "TierBenefits",
        val title: String,
        val subTitle: String?,
        val isHighlighted: Boolean,
        val iconUrl: String,
        val bucketBenefitId: Int?,
        val isClaimed: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@TierBenefit.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@TierBenefit.title)
                writer.writeString(RESPONSE_FIELDS[2], this@TierBenefit.subTitle)
                writer.writeBoolean(RESPONSE_FIELDS[3], this@TierBenefit.isHighlighted)
                writer.writeString(RESPONSE_FIELDS[4], this@TierBenefit.iconUrl)
                // bucketBenefitId and isClaimed may be null here, because the flag can leave them
                // out of the response.
                writer.writeInt(RESPONSE_FIELDS[5], this@TierBenefit.bucketBenefitId)
                writer.writeBoolean(RESPONSE_FIELDS[6], this@TierBenefit.isClaimed)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("subTitle", "subTitle", null, true, null),
                ResponseField.forBoolean("isHighlighted", "isHighlighted", null, false, null),
                ResponseField.forString("iconUrl", "iconUrl", null, false, null),
                ResponseField.forInt("bucketBenefitId", "bucketBenefitId", null, true, listOf(ResponseField.Condition.booleanCondition("isCbFlowEnabled", false))),
                ResponseField.forBoolean("isClaimed", "isClaimed", null, true, listOf(ResponseField.Condition.booleanCondition("isCbFlowEnabled", false)))
            )

            operator fun invoke(reader: ResponseReader): TierBenefit {
                // Only title, isHighlighted and iconUrl are asserted non-null. A query sent with
                // isCbFlowEnabled = false therefore still parses, with null bucketBenefitId and
                // isClaimed.
                return TierBenefit(__typename = reader.readString(RESPONSE_FIELDS[0])!!, title = reader.readString(RESPONSE_FIELDS[1])!!,
                    subTitle = reader.readString(RESPONSE_FIELDS[2]), isHighlighted =
                    reader.readBoolean(RESPONSE_FIELDS[3])!!, iconUrl = reader.readString(RESPONSE_FIELDS[4])!!,
                    bucketBenefitId = reader.readInt(RESPONSE_FIELDS[5]), isClaimed = reader.readBoolean(RESPONSE_FIELDS[6]),
                )
            }

            fun Mapper(): ResponseFieldMapper<TierBenefit> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * Returned by operationId() to identify this operation.
         */
        const val OPERATION_ID: String = "5365c6f501641b0b9c86917b121c09b0acf983886ac063f03db5e8ada5392da3"
        /**
         * Each "$" is joined on with + so that Kotlin does not treat $tierId or $isCbFlowEnabled
         * as string templates. minify then strips the newlines and indentation before the text is
         * sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query TierData($" + "tierId: Int, $" +
                "isCbFlowEnabled: Boolean!) {\n  " + "tiers(tierId: $" + "tierId) {\n    " +
                "__typename\n    name\n    id\n    rank\n    tierBenefits {\n      " +
                "__typename\n      title\n      subTitle\n      isHighlighted\n      " +
                "iconUrl\n      bucketBenefitId @include(if: $" + "isCbFlowEnabled)\n      " +
                "isClaimed @include(if: $" + "isCbFlowEnabled)\n    }\n  }\n}")

        /**
         * "TierData" is the same name the query document declares after the query keyword.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "TierData"
        }
    }
}
