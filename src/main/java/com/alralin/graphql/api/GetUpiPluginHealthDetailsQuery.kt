/*
 * Defines a GraphQL query that sends a merchant key, an account key and lists of bank and PSP
 * strings, and reads back a list of UPI plugin instrument entries, each with an optional nested
 * health record. The query object supplies the minified document, the operation name and id, and a
 * variables object that both exposes the four arguments as a map and writes them through an input
 * marshaller. Response reading starts in Data.invoke, which builds each UpiPluginInstrumentDetail,
 * which in turn builds its Health. The marshaller methods write the same fields back in the same
 * order.
 */
package com.alralin.graphql.api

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
import com.alralin.graphql.type.HealthStatus
import com.alralin.graphql.type.Provider
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class GetUpiPluginHealthDetailsQuery(
    val merchantKey: String,
    val accountKey: String,
    val bankList: List<String>,
    val pspList: List<String>
) : Query<GetUpiPluginHealthDetailsQuery.Data, GetUpiPluginHealthDetailsQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object: Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = mapOf(
                "merchantKey" to merchantKey,
                "accountKey" to accountKey,
                "bankList" to bankList,
                "pspList" to pspList
            )
        // Each argument is written under the same name used in valueMap and in the query
        // document's variable declarations, and list items are written one by one as strings in
        // their original order.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller() { writer ->
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("accountKey", accountKey)
                writer.writeList("bankList") { listItemWriter ->
                            for (`item` in bankList) {
                                    listItemWriter.writeString(`item`)
                                }
                    }
                writer.writeList("pspList") { listItemWriter ->
                            for (`item` in pspList) {
                                    listItemWriter.writeString(`item`)
                                }
                    }
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The mapper only delegates to Data.invoke, the single entry into the nested reading chain
     * from Data to UpiPluginInstrumentDetail to Health.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object:
            ResponseFieldMapper<Data> {
				override fun map(responseReader: ResponseReader): Data {
        			return Data.invoke(responseReader)
        		}
    }

    /**
     * All four parse overloads end up here: ByteString input is wrapped in an okio Buffer first,
     * and calls without adapters use ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The two short overloads pass autoPersist = false and withQueryDocument = true, so the body
     * carries the full query text; only the three-argument form lets a caller change either flag.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersist: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is returned unchanged, because this query uses the same Data class for both its data
     * and its wrapped data.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val upiPluginInstrumentDetails: List<UpiPluginInstrumentDetail>?
    ) : Operation.Data {
        /**
         * Writes the list under RESPONSE_FIELDS[0]; when the list is null, items is null and the
         * forEach writes no entries, and each entry's own marshaller writes its nested object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeList(RESPONSE_FIELDS[0], upiPluginInstrumentDetails) { items, listItemWriter ->
                items?.forEach { item ->
                listItemWriter.writeObject(item.marshaller())
                }
            }
        }

        companion object {
            /**
             * The single response field carries the four query arguments as variable references
             * keyed by argument name, and its optional flag is true, matching the nullable
             * upiPluginInstrumentDetails property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("upiPluginInstrumentDetails", "upiPluginInstrumentDetails", mapOf<String, Any>(
                    "merchantKey" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "merchantKey"
                        ),
                    "accountKey" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "accountKey"
                        ),
                    "bankList" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "bankList"
                        ),
                    "pspList" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "pspList"
                        )), true, null)
            )

            /**
             * A missing list yields null, but within a present list the it!! turns any null entry
             * into a NullPointerException, so every entry of a non-null list must be present.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    upiPluginInstrumentDetails =
                        reader.readList<UpiPluginInstrumentDetail>(RESPONSE_FIELDS[0]) { reader ->
                            reader.readObject<UpiPluginInstrumentDetail> { reader ->
                                UpiPluginInstrumentDetail.invoke(reader)
                            }
                        }?.map { it!! }
                    ,
                )}
        }
    }

    data class Health(
        val __typename: String,
        val message: String?,
        val status: HealthStatus?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], message)
            writer.writeString(RESPONSE_FIELDS[2], status?.rawValue)
        }

        companion object {
            /**
             * Only __typename is marked non-optional; status is declared as an enum field but is
             * read and written as its raw string.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("message", "message", null, true, null),
                ResponseField.forEnum("status", "status", null, true, null)
            )

            /**
             * __typename uses !! and throws if the response lacks it; status goes through
             * HealthStatus.safeValueOf only when a string is present, so a null string leaves
             * status null.
             */
            operator fun invoke(reader: ResponseReader): Health {
                return Health(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    message = reader.readString(RESPONSE_FIELDS[1]),
                    status = reader.readString(RESPONSE_FIELDS[2])?.let{ HealthStatus.safeValueOf(it) }
                    )}
        }
    }

    data class UpiPluginInstrumentDetail(
        val __typename: String,
        val instrument: String?,
        val logo: String?,
        val providerName: Provider?,
        val health: Health?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], instrument)
            writer.writeString(RESPONSE_FIELDS[2], logo)
            writer.writeString(RESPONSE_FIELDS[3], providerName?.rawValue)
            writer.writeObject(RESPONSE_FIELDS[4], health?.marshaller())
        }

        companion object {
            /**
             * Indexes into this array must line up with both invoke and marshaller below;
             * reordering the entries changes which field each read or write targets.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("instrument", "instrument", null, true, null),
                ResponseField.forString("logo", "logo", null, true, null),
                ResponseField.forEnum("providerName", "providerName", null, true, null),
                ResponseField.forObject("health", "health", null, true, null)
            )

            /**
             * Uses the same conventions as Health: __typename must be present, providerName goes
             * through Provider.safeValueOf, and a null health object leaves health null instead of
             * building a Health.
             */
            operator fun invoke(reader: ResponseReader): UpiPluginInstrumentDetail {
                return UpiPluginInstrumentDetail(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    instrument = reader.readString(RESPONSE_FIELDS[1]),
                    logo = reader.readString(RESPONSE_FIELDS[2]),
                    providerName = reader.readString(RESPONSE_FIELDS[3])?.let{ Provider.safeValueOf(it) },
                    health = reader.readObject<Health>(RESPONSE_FIELDS[4]) { reader ->
                        Health.invoke(reader)
                            }
                    )}
        }
    }

    companion object {
        /**
         * Returned as-is by operationId().
         */
        const val OPERATION_ID: String =
                "9500f88f20b121877461713571dc0b15f5eef24fb287fd03b15d1edee24f847d"
		/**
		 * Each ${'$'} puts a literal dollar sign for a GraphQL variable into the Kotlin raw
		 * string; trimIndent and then minify run once, when the companion is initialized.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
        query GetUpiPluginHealthDetails(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}bankList: [String]!, ${'$'}pspList: [String]!) {
          upiPluginInstrumentDetails(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, bankList: ${'$'}bankList, pspList: ${'$'}pspList) {
            __typename
            instrument
            logo
            providerName
            health {
              __typename
              message
              status
            }
          }
        }
        """.trimIndent()
        )
        /**
         * The name matches the operation name declared in QUERY_DOCUMENT and is the value name()
         * returns.
         */
        val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String = "GetUpiPluginHealthDetails"
        }
    }
}
