/*
 * Defines one GraphQL query operation for the Apollo client, built from five string arguments. The
 * Operation.Variables object writes those arguments into the request body, and parse runs the
 * response through responseFieldMapper into the nested Data, WalletList, Artwork, Health and Icon
 * classes. Each nested class keeps a private RESPONSE_FIELDS array whose positions are shared by
 * its invoke reader and its marshaller writer. A caller builds an instance, sends
 * composeRequestBody output, then passes the raw response bytes to one of the parse overloads.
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Equality and hashCode come from the five argument strings. The result type is Data in both
 * generic slots, because wrapData hands the parsed data back unchanged.
 */
data class FetchWalletListQuery(
    val merchantKey: String,
    val accountKey: String,
    val customerId: String,
    val base64Request: String,
    val checksum: String,
) : Query<FetchWalletListQuery.Data, FetchWalletListQuery.Data, Operation.Variables> {
    /**
     * Returns the fixed hash constant from the companion; it is sent as the operation identifier
     * when a request body is composed with autoPersistQueries set.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Identity mapping: the parsed root Data is also the value handed to callers.
     */
    override fun wrapData(data: FetchWalletListQuery.Data?): FetchWalletListQuery.Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Root of response parsing: the reader is positioned at the response data object and
     * Data.invoke reads walletList from it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<FetchWalletListQuery.Data> =
        ResponseFieldMapper.invoke { responseReader ->
            FetchWalletListQuery.Data.invoke(responseReader)
        }

    /**
     * The only overload that does the parsing; the other three convert their input or fill in
     * default adapters, then end up here.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<FetchWalletListQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the ByteString in a new okio Buffer so it can be read as a BufferedSource.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<FetchWalletListQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Default adapters are enough here because every variable and response field is a built-in
     * String or Boolean.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<FetchWalletListQuery.Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<FetchWalletListQuery.Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Flags are autoPersistQueries = false and withQueryDocument = true, so the full query text is
     * always included and no persisted-query hash alone is sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose whether to send the persisted-query id and whether to include the
     * document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Created once per instance and kept out of Java serialization; the anonymous object reads the
     * enclosing instance's properties each time it is called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call; the keys must match the $-variable names declared in
        // QUERY_DOCUMENT or the server will not bind them.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("merchantKey", this@FetchWalletListQuery.merchantKey)
            put("accountKey", this@FetchWalletListQuery.accountKey)
            put("customerId", this@FetchWalletListQuery.customerId)
            put("base64Request", this@FetchWalletListQuery.base64Request)
            put("checksum", this@FetchWalletListQuery.checksum)
        }

        // Writes the same five values as strings in the same order as valueMap; none can be null,
        // matching the String! types in the query.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer ->
            writer.writeString("merchantKey", this@FetchWalletListQuery.merchantKey)
            writer.writeString("accountKey", this@FetchWalletListQuery.accountKey)
            writer.writeString("customerId", this@FetchWalletListQuery.customerId)
            writer.writeString("base64Request", this@FetchWalletListQuery.base64Request)
            writer.writeString("checksum", this@FetchWalletListQuery.checksum)
        }
    }

    /**
     * walletList is null when the response carries null for that field, since its ResponseField is
     * marked optional.
     */
    data class Data(
        val walletList: List<WalletList>?,
    ) : Operation.Data {
        /**
         * A null walletList is passed to writeList as null; otherwise each item is written through
         * its own WalletList marshaller.
         */
        @Suppress("RemoveRedundantQualifierName")
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer
                ->
            writer.writeList(RESPONSE_FIELDS[0], this.walletList) {
                    values, listItemWriter ->
                values?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
        }

        companion object {
            /**
             * Describes the single root field: response name and field name are both walletList,
             * each query variable is referenced by name, and paymentFlow is passed as the literal
             * value normal.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("walletList",
                "walletList", mapOf("merchantKey" to mapOf("kind" to "Variable", "variableName" to
                "merchantKey", ), "accountKey" to mapOf("kind" to "Variable", "variableName" to
                "accountKey", ), "customerId" to mapOf("kind" to "Variable", "variableName" to
                "customerId", ), "base64Request" to mapOf("kind" to "Variable", "variableName" to
                "base64Request", ), "checksum" to mapOf("kind" to "Variable", "variableName" to
                "checksum", ), "paymentFlow" to "normal", ), true, null,
                ))

            // Every list item must be present; a null item fails with a NullPointerException.
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // readList yields null for a null field, and the ?.map then leaves walletList
                // null; otherwise each item is read as an object by WalletList.invoke.
                Data(walletList = readList<FetchWalletListQuery.WalletList>(RESPONSE_FIELDS[0]) { reader ->
                    (reader.readObject<FetchWalletListQuery.WalletList> {
                            objectReader ->
                        WalletList.invoke(objectReader)
                    }) }?.map { it!! })
            }
        }
    }

    /**
     * The first three properties are required and the rest nullable, matching the optional flags
     * set in RESPONSE_FIELDS.
     */
    data class WalletList(
        val __typename: String,
        val name: String,
        val code: String,
        val artwork: Artwork?,
        val isLinkable: Boolean?,
        val isRechargeable: Boolean?,
        val errorMessage: String?,
        val isAvailable: Boolean?,
        val promotionText: String?,
        val health: Health?,
    ) {
        /**
         * Writes fields in the same index order as RESPONSE_FIELDS; a null artwork or health is
         * written as a null object.
         */
        @Suppress("RemoveRedundantQualifierName")
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.name)
            writer.writeString(RESPONSE_FIELDS[2], this.code)
            writer.writeObject(RESPONSE_FIELDS[3], this.artwork?.marshaller())
            writer.writeBoolean(RESPONSE_FIELDS[4], this.isLinkable)
            writer.writeBoolean(RESPONSE_FIELDS[5], this.isRechargeable)
            writer.writeString(RESPONSE_FIELDS[6], this.errorMessage)
            writer.writeBoolean(RESPONSE_FIELDS[7], this.isAvailable)
            writer.writeString(RESPONSE_FIELDS[8], this.promotionText)
            writer.writeObject(RESPONSE_FIELDS[9], this.health?.marshaller())
        }

        companion object {
            /**
             * Index positions are shared with invoke and marshaller, so inserting or reordering an
             * entry shifts what every numeric index refers to in both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("code", "code", null, false, null),
                ResponseField.forObject("artwork", "artwork", null, true,
                null), ResponseField.forBoolean("isLinkable",
                "isLinkable", null, true, null),
                ResponseField.forBoolean("isRechargeable", "isRechargeable", null, true,
                null), ResponseField.forString("errorMessage",
                "errorMessage", null, true, null),
                ResponseField.forBoolean("isAvailable", "isAvailable", null, true,
                null), ResponseField.forString("promotionText",
                "promotionText", null, true, null),
                ResponseField.forObject("health", "health", null, true,
                null), )

            /**
             * The !! reads throw a NullPointerException if the response lacks __typename, name or
             * code; nullable fields pass through, and nested objects are read by Artwork.invoke
             * and Health.invoke.
             */
            operator fun invoke(reader: ResponseReader): WalletList = reader.run {
                WalletList(__typename = readString(RESPONSE_FIELDS[0])!!, name =
                    readString(RESPONSE_FIELDS[1])!!, code = readString(RESPONSE_FIELDS[2])!!, artwork = readObject<FetchWalletListQuery.Artwork>(RESPONSE_FIELDS[3]) { reader
                    ->
                    reader.let { Artwork.invoke(it) }
                }, isLinkable = readBoolean(RESPONSE_FIELDS[4]), isRechargeable =
                    readBoolean(RESPONSE_FIELDS[5]), errorMessage = readString(RESPONSE_FIELDS[6]),
                    isAvailable = readBoolean(RESPONSE_FIELDS[7]), promotionText =
                    readString(RESPONSE_FIELDS[8]), health = readObject<FetchWalletListQuery.Health>(RESPONSE_FIELDS[9]) { reader
                    ->
                    reader.let { Health.invoke(it) }
                })
            }
        }
    }

    /**
     * Both properties are required; a missing value fails in invoke rather than producing a
     * partial object.
     */
    data class Artwork(
        val __typename: String,
        val src: String,
    ) {
        @Suppress("RemoveRedundantQualifierName")
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null),
                )

            /**
             * Either string arriving null fails the !! and aborts parsing of the whole response.
             */
            operator fun invoke(reader: ResponseReader): Artwork = reader.run {
                Artwork(__typename = readString(RESPONSE_FIELDS[0])!!, src =
                    readString(RESPONSE_FIELDS[1])!!)
            }
        }
    }

    /**
     * message, textColor, backgroundColor and __typename are required, while disablePayment and
     * icon may be null.
     */
    data class Health(
        val __typename: String,
        val message: String,
        val disablePayment: Boolean?,
        val icon: Icon?,
        val textColor: String,
        val backgroundColor: String,
    ) {
        @Suppress("RemoveRedundantQualifierName")
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.message)
            writer.writeBoolean(RESPONSE_FIELDS[2], this.disablePayment)
            writer.writeObject(RESPONSE_FIELDS[3], this.icon?.marshaller())
            writer.writeString(RESPONSE_FIELDS[4], this.textColor)
            writer.writeString(RESPONSE_FIELDS[5], this.backgroundColor)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, null),
                ResponseField.forString("message", "message", null, false,
                null), ResponseField.forBoolean("disablePayment",
                "disablePayment", null, true, null),
                ResponseField.forObject("icon", "icon", null, true,
                null), ResponseField.forString("textColor",
                "textColor", null, false, null),
                ResponseField.forString("backgroundColor", "backgroundColor", null, false,
                null), )

            /**
             * Reads the six fields by index; icon is read through Icon.invoke only when present,
             * and the four required strings fail with !! if null.
             */
            operator fun invoke(reader: ResponseReader): Health = reader.run {
                Health(__typename = readString(RESPONSE_FIELDS[0])!!, message =
                    readString(RESPONSE_FIELDS[1])!!, disablePayment =
                    readBoolean(RESPONSE_FIELDS[2]), icon = readObject<FetchWalletListQuery.Icon>(RESPONSE_FIELDS[3]) { reader
                    ->
                    reader.let { Icon.invoke(it) }
                }, textColor = readString(RESPONSE_FIELDS[4])!!, backgroundColor =
                    readString(RESPONSE_FIELDS[5])!!)
            }
        }
    }

    /**
     * Same shape as Artwork but a separate type, because it is read from the icon field nested
     * under health.
     */
    data class Icon(
        val __typename: String,
        val src: String,
    ) {
        @Suppress("RemoveRedundantQualifierName")
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null),
                )

            operator fun invoke(reader: ResponseReader): Icon = reader.run {
                Icon(__typename = readString(RESPONSE_FIELDS[0])!!, src =
                    readString(RESPONSE_FIELDS[1])!!)
            }
        }
    }

    /**
     * Holds the constants that every instance returns from operationId, queryDocument and name.
     */
    companion object {
        const val OPERATION_ID: String =
            "5336c320be7d5c76d836988813ebce1516327f152c72b0f2cef04af0539ad88f"

        /**
         * The raw string uses ${'$'} to emit a literal dollar sign, since a bare $ would start a
         * Kotlin template; the text is trimIndented and then minified so whitespace does not bloat
         * the request body.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query fetchWalletList(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
              walletList(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, paymentFlow: normal) {
                __typename
                name
                code
                artwork {
                  __typename
                  src
                }
                isLinkable
                isRechargeable
                errorMessage
                isAvailable
                promotionText
                health {
                  __typename
                  message
                  disablePayment
                  icon {
                    __typename
                    src
                  }
                  textColor
                  backgroundColor
                }
              }
            }
            """.trimIndent(),
            )

        /**
         * The name must match the fetchWalletList operation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "fetchWalletList"
        }
    }
}
