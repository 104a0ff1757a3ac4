/*
 * Defines a GraphQL query for the Apollo client that asks the netbankingBanks field for a list of
 * banks. It takes merchant, account, customer and checksum strings plus an optional bank type and
 * base64 request. The private variables object turns those values into request variables, which
 * Apollo sends with QUERY_DOCUMENT and the fixed operation id. SimpleOperationResponseParser calls
 * responseFieldMapper to build Data, whose reader builds each NetbankingBank and its optional
 * Artwork. Each nested type has a RESPONSE_FIELDS array that its reader and marshaller index by
 * position, so the three must change together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BankType
import java.io.IOException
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The four String constructor values are always sent. bankType and base64Request default to
 * Input.absent(), which leaves them out of the variables entirely rather than sending them as
 * null.
 */
data class GetNetBakingBanksQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val bankType:
      Input<BankType> = Input.absent(),
  val checksum: String,
  val base64Request:
      Input<String> = Input.absent()
) : Query<GetNetBakingBanksQuery.Data, GetNetBakingBanksQuery.Data, Operation.Variables> {
    /**
     * Returns the same hash as OPERATION_ID, but as its own separate literal, so editing one
     * without the other gives two different ids.
     */
    override fun operationId(): String = "2472eb1c14573e7e58d4e9f1379bf99b1572755fa02bcffa5e15d0dc7cf0efea"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(`data`: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Apollo calls this mapper with a reader on the response's data object, and the mapper hands
     * that reader to Data's companion invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Every parse overload ends here: ByteString input is written into an okio Buffer first, and
     * the forms without adapters use ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Both short forms pass autoPersistQueries=false and withQueryDocument=true, so the body
     * carries the full minified query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root result, whose list is non-null and holds no null entries because the reader below
     * forces both.
     */
    data class Data(
        val netbankingBanks: List<NetbankingBank>
    ) : Operation.Data {
        // Writes the list back under the same field definition it was read from, with each bank
        // serializing itself through its own marshaller.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeList(RESPONSE_FIELDS[0], netbankingBanks) { value, listItemWriter ->
                value?.forEach { value_ ->
                    listItemWriter.writeObject(value_.marshaller())
                }
            }
        }

        companion object {
            /**
             * Each argument is bound to the variable of the same name by kind Variable, while
             * version is the literal V2, matching version: V2 in QUERY_DOCUMENT; false marks the
             * list as non-nullable.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList(
                    "netbankingBanks", "netbankingBanks", mapOf<String,
                            Any>(
                        "merchantKey" to mapOf<String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "merchantKey"
                  ), 
                        "accountKey" to mapOf<String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "accountKey"
                  ), 
                        "customerId" to mapOf<String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "customerId"
                  ), 
                        "checksum" to mapOf<String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "checksum"
                  ), 
                        "base64Request" to mapOf<String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "base64Request"
                  ), 
                        "bankType" to mapOf<String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "bankType"
                  ), 
                        "version" to "V2"
                  ),
                    false, 
                    null
                )
            )

            /**
             * If the response has no list, or any entry in it is null, the !! calls throw a
             * NullPointerException instead of producing Data.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    netbankingBanks = reader.readList<NetbankingBank>(RESPONSE_FIELDS[0]) { reader -> reader.readObject<NetbankingBank> { reader -> NetbankingBank(
        reader)
                } }!!.map { it!! }
                )
            }
        }
    }

    data class NetbankingBank(
        val __typename: String,
        val name: String,
        val code: String,
        val bankType: BankType,
        val artwork: Artwork?,
        val errorMessage: String?,
        val isAvailable: Boolean?,
        val promotionText: String?
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order. bankType goes out as its rawValue string,
         * and a null artwork is written as a null object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], name)
            writer.writeString(RESPONSE_FIELDS[2], code)
            writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
            writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
            writer.writeString(RESPONSE_FIELDS[5], errorMessage)
            writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
            writer.writeString(RESPONSE_FIELDS[7], promotionText)
        }

        companion object {
            /**
             * Only the first four fields are marked non-nullable by the false flag, while artwork,
             * errorMessage, isAvailable and promotionText may be missing.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("code", "code", null, false, null),
                ResponseField.forEnum("bankType", "bankType", null, false, null),
                ResponseField.forObject("artwork", "artwork", null, true, null),
                ResponseField.forString("errorMessage", "errorMessage", null, true, null),
                ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
                ResponseField.forString("promotionText", "promotionText", null, true, null)
            )

            /**
             * The four required fields use !!, so a missing one throws. bankType is read as a
             * string and converted by BankType.safeValueOf, and a null artwork object stays null
             * without calling Artwork's reader.
             */
            operator fun invoke(reader: ResponseReader): NetbankingBank {
                return NetbankingBank(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    name = reader.readString(RESPONSE_FIELDS[1])!!,
                    code = reader.readString(RESPONSE_FIELDS[2])!!,
                    bankType = BankType.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
                    artwork = reader.readObject<Artwork>(RESPONSE_FIELDS[4]) { reader -> Artwork(
        reader) }, 
                    errorMessage = reader.readString(RESPONSE_FIELDS[5]),
                    isAvailable = reader.readBoolean(RESPONSE_FIELDS[6]),
                    promotionText = reader.readString(RESPONSE_FIELDS[7])
                )
            }
        }
    }

    /**
     * Image object nested in a bank, with both strings required.
     */
    data class Artwork(
        val __typename: String,
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Throws if either string is missing from the artwork object.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                return Artwork(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "2472eb1c14573e7e58d4e9f1379bf99b1572755fa02bcffa5e15d0dc7cf0efea"

        /**
         * Minified once when the companion loads, where ${'$'} yields a literal dollar sign for
         * each GraphQL variable. Its argument names and version value must agree with the
         * arguments map in Data.RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query getNetBakingBanks(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}bankType: BankType, ${'$'}checksum: String!, ${'$'}base64Request: String) {\n" +
        "  netbankingBanks(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, bankType: ${'$'}bankType, version: V2) {\n" +
        "    __typename\n" +
        "    name\n" +
        "    code\n" +
        "    bankType\n" +
        "    artwork {\n" +
        "      __typename\n" +
        "      src\n" +
        "    }\n" +
        "    errorMessage\n" +
        "    isAvailable\n" +
        "    promotionText\n" +
        "  }\n" +
        "}"
        )


        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getNetBakingBanks"
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Absent inputs are left out as keys, so with both optional inputs absent the map has four
        // keys: merchantKey, accountKey, customerId and checksum. An input whose defined flag is
        // true but whose value is null adds its key mapped to null.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["merchantKey"] = merchantKey
            this["accountKey"] = accountKey
            this["customerId"] = customerId
            if (bankType.defined) {
                this["bankType"] = bankType.value
            }
            this["checksum"] = checksum
            if (base64Request.defined) {
                this["base64Request"] = base64Request.value
            }
        }

        // Mirrors valueMap for the request body. bankType is written as its rawValue string, or
        // null when the defined input holds null, and absent inputs are skipped.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("merchantKey", merchantKey)
            writer.writeString("accountKey", accountKey)
            writer.writeString("customerId", customerId)
            if (bankType.defined) {
                writer.writeString("bankType", bankType.value?.rawValue)
            }
            writer.writeString("checksum", checksum)
            if (base64Request.defined) {
                writer.writeString("base64Request", base64Request.value)
            }
        }
    }
}
