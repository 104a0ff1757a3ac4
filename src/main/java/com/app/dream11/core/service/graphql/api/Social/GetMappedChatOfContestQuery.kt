/*
 * Builds and parses the GetMappedChatOfContest GraphQL query for the Apollo runtime. A caller
 * creates it with a contest id, and composeRequestBody sends QUERY_DOCUMENT together with that id
 * as an ID variable. On the way back, every parse overload ends in SimpleOperationResponseParser,
 * which uses responseFieldMapper to build Data, and Data builds one ContestChannelInfo per list
 * element. The marshallers go the other direction and write objects back field by field. Each pair
 * of reader and marshaller has to index the same RESPONSE_FIELDS array in the same order, and the
 * only state is the immutable contestId.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomChannelType
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetMappedChatOfContestQuery(
    val contestId: String
) : Query<GetMappedChatOfContestQuery.Data, GetMappedChatOfContestQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key has to match the $contestId variable that QUERY_DOCUMENT declares, or the server
        // receives no value for it.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["contestId"] = contestId
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                // Writing it as CustomType.ID lets the ScalarTypeAdapters passed to
                // composeRequestBody decide how the id is encoded.
                it.writeCustom("contestId", CustomType.ID, contestId)
            }
        }
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // The parser calls this with the root reader, so Data(it) is where reading of the response
        // body starts.
        return ResponseFieldMapper { Data(it) }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Every other parse overload ends here, so changes to parsing only need to be made once.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wrapping the bytes in an okio Buffer lets the ByteString path reuse the BufferedSource
        // overload.
        return parse(source = Buffer().write(byteString), scalarTypeAdapters = scalarTypeAdapters)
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
        // Sends the full query text with no persisted-query lookup. The no-argument overload below
        // does the same, but with the default adapters.
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * The only overload that lets the caller turn persisted queries on or drop the query text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Data needs no wrapping, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * One element of the contestChannelInfo list. Only coverUrl may be null, and __typename falls
     * back to "ContestChatInfo" when it is built in code.
     */
    data class ContestChannelInfo(
        val __typename: String = "ContestChatInfo",
        val channelName: String,
        val coverUrl: String?,
        val channelUrl: String,
        val customType: CustomChannelType
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // Each index here must point at the same field that invoke reads, and 0 to 4
                // follow the array order.
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], channelName)
                it.writeString(RESPONSE_FIELDS[2], coverUrl)
                it.writeString(RESPONSE_FIELDS[3], channelUrl)
                // The enum goes out as its raw string, matching the forEnum field that invoke
                // reads back as a string.
                it.writeString(RESPONSE_FIELDS[4], customType.rawValue)
            }
        }

        companion object {
            /**
             * The fourth argument marks the field as optional. Only coverUrl is true, which
             * matches the one nullable property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("channelName", "channelName", null, false, null),
                ResponseField.forString("coverUrl", "coverUrl", null, true, null),
                ResponseField.forString("channelUrl", "channelUrl", null, false, null),
                ResponseField.forEnum("customType", "customType", null, false, null)
            )

            /**
             * The !! on the required fields throws NullPointerException if the response leaves one
             * of them null. The customType string is turned into a value through
             * CustomChannelType.safeValueOf.
             */
            operator fun invoke(reader: ResponseReader): ContestChannelInfo {
                return ContestChannelInfo(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    channelName = reader.readString(RESPONSE_FIELDS[1])!!,
                    coverUrl = reader.readString(RESPONSE_FIELDS[2]),
                    channelUrl = reader.readString(RESPONSE_FIELDS[3])!!,
                    customType = CustomChannelType.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!)
                )
            }

            /**
             * Lets callers outside the class read a single element through the ResponseFieldMapper
             * interface.
             */
            fun Mapper(): ResponseFieldMapper<ContestChannelInfo> {
                return ResponseFieldMapper { ContestChannelInfo(it) }
            }
        }
    }

    data class Data(
        val contestChannelInfo: List<ContestChannelInfo>?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // A null contestChannelInfo is passed straight to writeList. Otherwise each item
                // writes its own fields through its marshaller.
                it.writeList(RESPONSE_FIELDS[0], contestChannelInfo) { list, listItemWriter ->
                    list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * The argument map binds the field's contestId argument to the operation variable of
             * the same name, and true marks the whole list as nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList(
                    "contestChannelInfo",
                    "contestChannelInfo",
                    mapOf(
                        "contestId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "contestId"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * A missing list stays null. However, every element goes through !!, so a null entry
             * inside the list throws NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    contestChannelInfo = reader.readList(RESPONSE_FIELDS[0]) {
                        it.readObject { ContestChannelInfo(it) }
                    }?.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { Data(it) }
            }
        }
    }

    companion object {
        /**
         * Returned from operationId() and used as the operation's identifier.
         */
        const val OPERATION_ID =
            "45493561499a7790105b912bf149ce85793d783c415b954fe610736cc006b5b9"
        /**
         * The \$ escapes keep $contestId as literal GraphQL text instead of a Kotlin template.
         * Minifying runs once, when the companion is initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetMappedChatOfContest(\$contestId: ID!) {\n" +
                "  contestChannelInfo(contestId:\$contestId) {\n" +
                "    __typename\n" +
                "    channelName\n" +
                "    coverUrl\n" +
                "    channelUrl\n" +
                "    customType\n" +
                "  }\n" +
                "}"
        )
        /**
         * Must match the name in the query text above, "GetMappedChatOfContest".
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetMappedChatOfContest"
            }
        }
    }
}
