package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class DiscountDetailsQuery(
    val discountId: Int,
) : Query<DiscountDetailsQuery.Data, DiscountDetailsQuery.Data, Operation.Variables> {

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh Buffer so parsing consumes a copy, not the caller's ByteString.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always sends the full query text without persisted-query lookup, with the given scalar
     * adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters =
            scalarTypeAdapters
    )

    /**
     * Same as the overload above but with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters =
            ScalarTypeAdapters.DEFAULT
    )

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters =
            scalarTypeAdapters
    )

    override fun operationId(): String = OPERATION_ID

    /**
     * Data and wrapped data are the same type here, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val discountDetails: List<DiscountDetail>,
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeList(
                    RESPONSE_FIELDS[0],
                    this@Data.discountDetails
                ) { list, listItemWriter ->
                    list?.forEach {
                        listItemWriter.writeObject(it.marshaller())
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("discountDetails", "discountDetails", mapOf("discountId" to mapOf("kind" to "Variable", "variableName" to "discountId")), false, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                val discountDetails = reader.readList<DiscountDetail>(RESPONSE_FIELDS[0]) { listItemReader ->
                    listItemReader.readObject<DiscountDetail> { objectReader ->
                        DiscountDetail.invoke(objectReader)
                    }
                }

                return Data(
                    discountDetails!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
            }
        }
    }

    /**
     * __typename defaults to "DiscountDetails" for locally built instances; parsed ones take
     * whatever the server sends.
     */
    data class DiscountDetail(
        val __typename: String = "DiscountDetails",
        val globalAmountLimit: Int,
        val discountPercent: Int,
        val endTime: String,
    ) {

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], globalAmountLimit)
                writer.writeInt(RESPONSE_FIELDS[2], discountPercent)
                writer.writeString(RESPONSE_FIELDS[3], endTime)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("globalAmountLimit", "globalAmountLimit", null, false, null),
                ResponseField.forInt("discountPercent", "discountPercent", null, false, null),
                ResponseField.forString("endTime", "endTime", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): DiscountDetail {
                return DiscountDetail(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readDouble(RESPONSE_FIELDS[1])!!.toInt(),
                    reader.readDouble(RESPONSE_FIELDS[2])!!.toInt(),
                    reader.readString(RESPONSE_FIELDS[3])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<DiscountDetail> = object : ResponseFieldMapper<DiscountDetail> {
                override fun map(responseReader: ResponseReader): DiscountDetail = DiscountDetail.invoke(responseReader)
            }
        }
    }

    companion object {
        /**
         * Identifies the persisted query on the server; it must change whenever QUERY_DOCUMENT
         * changes, or persisted-query requests resolve to the old text.
         */
        const val OPERATION_ID: String = "ba99f2f3225bc928f3bc9ed96c308dcdf76bb6b2ae98b99b1b2af0220b41a1f1"

        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query DiscountDetailsQuery(\$discountId:Int!) {\n  discountDetails(discountId: \$discountId) {\n    __typename\n    globalAmountLimit\n    discountPercent\n    endTime\n  }\n}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DiscountDetailsQuery"
        }
    }

    /**
     * Transient keeps the anonymous variables object out of Java serialization of this data class;
     * it is rebuilt from discountId on construction.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            put("discountId", discountId)
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The name must match the $discountId variable in QUERY_DOCUMENT, or the server
                // sees an unbound required Int.
                writer.writeInt("discountId", discountId)
            }
        }
    }
}
