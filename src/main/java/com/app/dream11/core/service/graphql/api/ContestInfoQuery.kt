/*
 * Defines a GraphQL query that fetches one contest's details by site, match id and contest id, and
 * turns the JSON reply into typed Kotlin objects. The three constructor values become the
 * operation variables, which both valueMap() and the input marshaller read. To parse, a response
 * is passed through SimpleOperationResponseParser, which calls responseFieldMapper(); that calls
 * Data.invoke, which reads contestInfo and hands sub-readers to the nested types (EntryFee, Tour,
 * PrizeAmount, Match). Each nested type keeps a private RESPONSE_FIELDS array whose positions are
 * shared by its invoke (reading) and marshaller (writing), so both must use the same index for the
 * same field.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Being a data class, two queries built with the same site, matchId and id are equal and share a
 * hashCode. The three values are also what the variables object below exposes.
 */
data class ContestInfoQuery(
            val site: String,
            val matchId: Int,
            val id: String
    ) : Query<ContestInfoQuery.Data, ContestInfoQuery.Data, Operation.Variables> {

    /**
     * These values are the same for every instance, whatever variables it carries.
     */
    companion object {
        /**
         * This fixed string is what operationId() returns for every instance.
         */
        const val OPERATION_ID: String =
                "6387ed57a4d52ce3e96bdd606b44dde31a555a31877ca1b3d0e54645ddfa5f4a"

        /**
         * The selection set mirrors the RESPONSE_FIELDS arrays below, field by field and level by
         * level, so a field added here also needs a ResponseField and a constructor parameter to
         * be read. The backslash before each dollar sign stops Kotlin string templates from
         * treating the variable names as interpolations. The document is minified once, when the
         * companion is initialised.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query ContestInfo(\$site: String!, \$matchId: Int!, \$id: ID!) {\n" +
                        "  contestInfo(site: \$site, matchId: \$matchId, id: \$id) {\n" +
                        "    __typename\n" +
                        "    entryFee {\n" +
                        "      __typename\n" +
                        "      amount\n" +
                        "    }\n" +
                        "    contestCategory\n" +
                        "    id\n" +
                        "    contestSize\n" +
                        "    contestType\n" +
                        "    parentLeagueId\n" +
                        "    tour {\n" +
                        "      __typename\n" +
                        "      id\n" +
                        "    }\n" +
                        "    isMultipleEntry\n" +
                        "    prizeDistributionTemplateId\n" +
                        "    numberOfWinners\n" +
                        "    prizeAmount {\n" +
                        "      __typename\n" +
                        "      amount\n" +
                        "    }\n" +
                        "    match {\n" +
                        "      __typename\n" +
                        "      id\n" +
                        "    }\n" +
                        "    isGuaranteed\n" +
                        "  }\n" +
                        "}")

        /**
         * The returned name must match the word after "query" in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ContestInfo"
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys match the $site, $matchId and $id names declared in the document and referenced
        // by the arguments map in Data.RESPONSE_FIELDS.
        override fun valueMap(): Map<String, Any?> {
            return mapOf(
                    "site" to site,
                    "matchId" to matchId,
                    "id" to id
            )
        }

        // site and matchId use the built-in string and int writers. id is declared ID! in the
        // document, so it is written through CustomType.ID and goes through the scalar adapter
        // registered for that type.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                writer ->
                writer.writeString("site", site)
                writer.writeInt("matchId", matchId)
                writer.writeCustom("id", CustomType.ID, id)
            }
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * The query's data type and its wrapped type are both Data, so the parsed value is passed
     * through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * This is where parsing of a response starts. The parser gives this mapper a reader positioned
     * at the "data" object, and Data.invoke builds the whole tree from it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {
            responseReader ->
            Data.invoke(responseReader)
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The three other parse overloads all end up here. Any IOException from reading the source
     * passes to the caller rather than being wrapped.
     */
    @Throws(IOException::class)
    override fun parse(
            source: BufferedSource,
            scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // Reads the JSON payload into a typed response for this operation
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * The bytes are copied into an okio Buffer, which is a BufferedSource, so the same parsing
     * path as the stream overload can be used.
     */
    @Throws(IOException::class)
    override fun parse(
            byteString: ByteString,
            scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        val source = Buffer().write(byteString)
        return parse(source, scalarTypeAdapters)
    }

    /**
     * This uses ScalarTypeAdapters.DEFAULT, so the ID custom type is handled by the default
     * adapter and not by any adapters set up on a client.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Serializes the operation into a request body (no persisted query, with document)
        return OperationRequestBodyComposer.compose(
                this,
                false,
                true,
                scalarTypeAdapters
        )
    }

    /**
     * This has the same flags as the overload above but uses the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
                this,
                false,
                true,
                ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * The other two overloads fix autoPersistQueries to false and withQueryDocument to true. This
     * one lets the caller choose both.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
                this,
                autoPersistQueries,
                withQueryDocument,
                scalarTypeAdapters
        )
    }


    /**
     * Only id, parentLeagueId and prizeDistributionTemplateId are nullable; they match the three
     * RESPONSE_FIELDS entries whose optional flag is true. The __typename default applies only
     * when an instance is built by hand, because invoke always passes the value it read.
     */
    data class ContestInfo(
            val __typename: String = "ContestInfo",
            val entryFee: EntryFee,
            val contestCategory: ContestCategory,
            val id: String?,
            val contestSize: Int,
            val contestType: String,
            val parentLeagueId: String?,
            val tour: Tour,
            val isMultipleEntry: Boolean,
            val prizeDistributionTemplateId: Int?,
            val numberOfWinners: Int,
            val prizeAmount: PrizeAmount,
            val match: Match,
            val isGuaranteed: Boolean
    ) {
        /**
         * Fields are written in RESPONSE_FIELDS order, 0 to 13. contestCategory is written back as
         * its rawValue string, the reverse of safeValueOf in invoke. Nested objects are written
         * through their own marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], entryFee.marshaller())
                writer.writeString(RESPONSE_FIELDS[2], contestCategory.rawValue)
                // The cast is needed because writeCustom takes a CustomTypeField while the array
                // is typed as plain ResponseField. It succeeds only while index 3 (and index 6
                // below) stays a forCustomType entry; otherwise it throws ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
                writer.writeInt(RESPONSE_FIELDS[4], contestSize)
                writer.writeString(RESPONSE_FIELDS[5], contestType)
                writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField,
                        parentLeagueId)
                writer.writeObject(RESPONSE_FIELDS[7], tour.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[8], isMultipleEntry)
                writer.writeInt(RESPONSE_FIELDS[9], prizeDistributionTemplateId)
                writer.writeInt(RESPONSE_FIELDS[10], numberOfWinners)
                writer.writeObject(RESPONSE_FIELDS[11], prizeAmount.marshaller())
                writer.writeObject(RESPONSE_FIELDS[12], match.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[13], isGuaranteed)
            }
        }

        companion object {
            /**
             * In each entry the arguments are response name, field name, arguments, optional flag
             * and conditions. The optional flag is true only at indexes 3, 6 and 9, which are
             * exactly the nullable constructor parameters. Reordering this array changes which
             * field every index in invoke and marshaller refers to.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("entryFee", "entryFee", null, false, null),
                    ResponseField.forEnum(
                            "contestCategory",
                            "contestCategory",
                            null,
                            false,
                            null),
                    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                    ResponseField.forInt("contestSize", "contestSize", null, false, null),
                    ResponseField.forString("contestType", "contestType", null, false, null),
                    ResponseField.forCustomType("parentLeagueId", "parentLeagueId", null, true,
                            CustomType.ID, null),
                    ResponseField.forObject("tour", "tour", null, false, null),
                    ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false,
                            null),
                    ResponseField.forInt("prizeDistributionTemplateId",
                            "prizeDistributionTemplateId", null, true, null),
                    ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false,
                            null),
                    ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
                    ResponseField.forObject("match", "match", null, false, null),
                    ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null)
            )

            /**
             * Each non-optional read ends in !!, so a null or missing value for one of those
             * fields throws NullPointerException instead of producing an object. For example, an
             * entryFee of null makes readObject return null and the !! throw. readObject passes a
             * reader scoped to the nested JSON object to the nested type's invoke.
             */
            operator fun invoke(reader: ResponseReader): ContestInfo {
                return ContestInfo(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        entryFee = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                            EntryFee(reader)
                        }!!,
                        contestCategory = ContestCategory.safeValueOf(
                                reader.readString(RESPONSE_FIELDS[2])!!),
                        id = reader.readCustomType(RESPONSE_FIELDS[3] as
                                ResponseField.CustomTypeField),
                        contestSize = reader.readInt(RESPONSE_FIELDS[4])!!,
                        contestType = reader.readString(RESPONSE_FIELDS[5])!!,
                        parentLeagueId = reader.readCustomType(RESPONSE_FIELDS[6] as
                                ResponseField.CustomTypeField),
                        tour = reader.readObject(RESPONSE_FIELDS[7]) { reader ->
                            Tour(reader)
                        }!!,
                        isMultipleEntry = reader.readBoolean(RESPONSE_FIELDS[8])!!,
                        prizeDistributionTemplateId = reader.readInt(RESPONSE_FIELDS[9]),
                        numberOfWinners = reader.readInt(RESPONSE_FIELDS[10])!!,
                        prizeAmount = reader.readObject(RESPONSE_FIELDS[11]) { reader ->
                            PrizeAmount(reader)
                        }!!,
                        match = reader.readObject(RESPONSE_FIELDS[12]) { reader ->
                            Match(reader)
                        }!!,
                        isGuaranteed = reader.readBoolean(RESPONSE_FIELDS[13])!!
                )
            }

            /**
             * This wraps invoke for APIs that expect a ResponseFieldMapper rather than a function
             * taking a reader.
             */
            fun Mapper(): ResponseFieldMapper<ContestInfo> = ResponseFieldMapper {
                responseReader ->
                ContestInfo.invoke(responseReader)
            }
        }
    }

    /**
     * This holds the entryFee selection: a Currency object whose amount is a non-null Double.
     */
    data class EntryFee(
            val __typename: String = "Currency",
            val amount: Double
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forDouble("amount", "amount", null, false, null)
            )

            /**
             * Both reads are forced non-null, so a null __typename or amount throws
             * NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): EntryFee {
                return EntryFee(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        amount = reader.readDouble(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper {
                responseReader ->
                EntryFee.invoke(responseReader)
            }
        }
    }

    /**
     * Here id is read as a plain Int with readInt, unlike the contest's own id, which goes through
     * the ID custom type.
     */
    data class Tour(
            val __typename: String = "Tour",
            val id: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, false, null)
            )

            /**
             * A missing or null id throws at the !!.
             */
            operator fun invoke(reader: ResponseReader): Tour {
                return Tour(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        id = reader.readInt(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper {
                responseReader ->
                Tour.invoke(responseReader)
            }
        }
    }

    /**
     * This has the same shape as EntryFee but is kept separate because it backs the distinct
     * prizeAmount selection.
     */
    data class PrizeAmount(
            val __typename: String = "Currency",
            val amount: Double
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forDouble("amount", "amount", null, false, null)
            )

            /**
             * A null amount throws NullPointerException at the !!, as in EntryFee.
             */
            operator fun invoke(reader: ResponseReader): PrizeAmount {
                return PrizeAmount(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        amount = reader.readDouble(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper {
                responseReader ->
                PrizeAmount.invoke(responseReader)
            }
        }
    }

    /**
     * Like Tour, this holds only a typename and an Int id read with readInt.
     */
    data class Match(
            val __typename: String = "Match",
            val id: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, false, null)
            )

            /**
             * A null __typename or id throws at the !!.
             */
            operator fun invoke(reader: ResponseReader): Match {
                return Match(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        id = reader.readInt(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper {
                responseReader ->
                Match.invoke(responseReader)
            }
        }
    }

    /**
     * This is the root of the parsed response and holds the single contestInfo field selected at
     * the top level.
     */
    data class Data(
            val contestInfo: ContestInfo
    ) : Operation.Data {

        /**
         * Serializing the whole response starts here and goes down through ContestInfo.marshaller
         * into the nested marshallers.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeObject(RESPONSE_FIELDS[0], contestInfo.marshaller())
            }
        }

        companion object {
            /**
             * Each argument is given as a Variable reference, not a literal value. Its
             * variableName must match a key returned by variables().valueMap() so the field's
             * arguments can be resolved against this query's values.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject(
                            "contestInfo", "contestInfo",
                            mapOf(
                                    "site" to mapOf("kind" to "Variable", "variableName" to "site"),
                                    "matchId" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "matchId"),
                                    "id" to mapOf("kind" to "Variable", "variableName" to "id")), 
                            false, null)
            )

            /**
             * If the server returns null for contestInfo, readObject yields null and the !!
             * throws, because the field is declared non-optional.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        contestInfo = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                            ContestInfo(reader)
                        }!!
                )
            }

            /**
             * This wraps Data.invoke as a ResponseFieldMapper, the same thing
             * responseFieldMapper() builds inline.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
                Data.invoke(responseReader)
            }
        }
    }
}
