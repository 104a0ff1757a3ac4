package com.app.dream11.core.service.graphql.api.Social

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
import com.app.dream11.core.service.graphql.api.type.EntityType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetReportAbuseReasonsQuery(val entityType: EntityType) : Query<GetReportAbuseReasonsQuery.Data,
        GetReportAbuseReasonsQuery.Data, Operation.Variables> {

    /**
     * Transient keeps this anonymous object out of Java serialization; the value is rebuilt from
     * entityType whenever the query is constructed.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps variables in insertion order, which matters if the map is hashed
            // or compared.
            val request = LinkedHashMap<String, Any?>()
            request["entityType"] = entityType

            return request
        }

        override fun marshaller(): InputFieldMarshaller {
            // The variable is written as the enum's rawValue string, matching the EntityType!
            // declaration in QUERY_DOCUMENT; valueMap() instead exposes the enum object itself.
            val marshaller = InputFieldMarshaller { writer ->
                writer.writeString("entityType", entityType.rawValue)
            }
            return marshaller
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
     * Data is both the raw and wrapped type, so wrapping is the identity.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(reader: ResponseReader): Data {
                return Data.invoke(reader)
            }
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in a fresh Buffer so the ByteString overloads share the BufferedSource
        // parsing path; IO errors propagate as IOException.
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
        // Defaults to sending the full query document without the persisted-query flag, so the
        // server does not need to know OPERATION_ID in advance.
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class Data(
        val reportAbuseReasons: List<ReportAbuseReason>?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            // A null list is written as null; items are written in their existing order.
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], reportAbuseReasons) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * The entityType argument is bound to the query variable of the same name, so the
             * field is cached per entityType value rather than shared across entity types.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("reportAbuseReasons", "reportAbuseReasons", mapOf(
                    "entityType" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "entityType"
                    )
                ), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The list itself may be null, but each item is forced non-null: a null element in
                // the response array throws here rather than being kept.
                return Data(reportAbuseReasons = reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
                    listItemReader.readObject { ReportAbuseReason.invoke(it) }
                }?.map { it!! })
            }

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(reader: ResponseReader): Data {
                    return Data.invoke(reader)
                }
            }
        }
    }

    data class ReportAbuseReason(
        val __typename: String = "ReportReason",
        val reason: String?,
        val id: Int?,
        val entityType: EntityType?,
        val shortDescription: String?,
        val descriptionHeader: String?,
        val descriptionContent: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], reason)
                writer.writeInt(RESPONSE_FIELDS[2], id)
                writer.writeString(RESPONSE_FIELDS[3], entityType?.rawValue)
                writer.writeString(RESPONSE_FIELDS[4], shortDescription)
                writer.writeString(RESPONSE_FIELDS[5], descriptionHeader)
                writer.writeString(RESPONSE_FIELDS[6], descriptionContent)
            }
        }

        companion object {
            /**
             * Order matters: marshaller() and invoke() both address fields by index, so inserting
             * or reordering an entry here shifts every read and write after it.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("reason", "reason", null, true, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forEnum("entityType", "entityType", null, true, null),
                ResponseField.forString("shortDescription", "shortDescription", null, true, null),
                ResponseField.forString("descriptionHeader", "descriptionHeader", null, true, null),
                ResponseField.forString("descriptionContent", "descriptionContent", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): ReportAbuseReason {
                return ReportAbuseReason(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    reason = reader.readString(RESPONSE_FIELDS[1]),
                    id = reader.readInt(RESPONSE_FIELDS[2]),
                    entityType = reader.readString(RESPONSE_FIELDS[3])?.let { EntityType.safeValueOf(it) },
                    shortDescription = reader.readString(
                        RESPONSE_FIELDS[4]),
                    descriptionHeader = reader.readString(
                        RESPONSE_FIELDS[5]),
                    descriptionContent = reader.readString(
                        RESPONSE_FIELDS[6]
                    )
                )
            }

            fun Mapper(): ResponseFieldMapper<ReportAbuseReason> = object : ResponseFieldMapper<ReportAbuseReason> {
                override fun map(reader: ResponseReader): ReportAbuseReason {
                    return ReportAbuseReason.invoke(reader)
                }
            }
        }
    }

    companion object {
        /**
         * Must match the hash the server associates with QUERY_DOCUMENT; editing the query text
         * without updating this id breaks persisted-query lookups.
         */
        const val OPERATION_ID: String = "5d5b4bd24357f93cd30763e877167ee0a52a53f29fac4912fd43e083d6f6df93"

        /**
         * Minified once at class load; the same string backs both the request body and
         * OPERATION_ID matching.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetReportAbuseReasons(\$entityType: EntityType!) {\n" +
                "  reportAbuseReasons(entityType: \$entityType) {\n" +
                "    __typename\n" +
                "    reason\n" +
                "    id\n" +
                "    entityType\n" +
                "    shortDescription\n" +
                "    descriptionHeader\n" +
                "    descriptionContent\n" +
                "  }\n" +
                "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {

            override fun name(): String {
                return "GetReportAbuseReasons"
            }
        }
    }
}
