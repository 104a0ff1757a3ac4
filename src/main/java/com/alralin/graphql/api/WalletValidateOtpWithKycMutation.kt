/*
 * Builds and decodes the walletValidateOtpWithKyc GraphQL call. The constructor arguments become
 * Variables, which are marshalled into the request body with QUERY_DOCUMENT, and the response is
 * parsed through responseFieldMapper into Data. Data reads WalletValidateOtpWithKyc, which reads
 * PaymentPartnerMeta, which in turn reads its type-conditioned fragment AsAlraLinWalletMeta; each
 * level's invoke uses its own RESPONSE_FIELDS indices, shared with its marshaller. Three inputs
 * are optional Input values (amount, version and extraData), and the document requires the rest.
 * extraData and the returned meta both pass through the JsonObject custom scalar, so their
 * encoding depends on the ScalarTypeAdapters given to parse or composeRequestBody.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.alralin.graphql.type.CustomType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.Wallet
import java.util.HashMap
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Apollo mutation that submits the wallet OTP with the user's KYC data and reads back link state,
 * balance, message and the AlraLin wallet's limits and meta map (a JsonObject).
 */
data class WalletValidateOtpWithKycMutation(val accountKey: String, val merchantKey: String, val customer: Customer, val otp: String, val validateToken: String, val deviceId: String, val checksum: String, val base64Request: String, val walletName: Wallet, val amount: Input<Double> = Input.absent(), val version: Input<Int> = Input.absent(), val kycInfo: KYCInfo, val extraData: Input<HashMap<String, Any>> = Input.absent()) : Mutation<WalletValidateOtpWithKycMutation.Data, WalletValidateOtpWithKycMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the same Variables object every time; it reads this instance's constructor values
     * whenever valueMap or marshaller runs.
     */
    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call; enums, input objects and the extraData HashMap are
        // stored as objects, not in their wire form.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["accountKey"] = accountKey
            this["merchantKey"] = merchantKey
            this["customer"] = customer
            this["otp"] = otp
            this["validateToken"] = validateToken
            this["deviceId"] = deviceId
            this["checksum"] = checksum
            this["base64Request"] = base64Request
            this["walletName"] = walletName
            // amount, version and extraData each default to Input.absent(), which omits the key.
            // For example, amount = Input.fromNullable(100.0) adds amount=100.0, while
            // Input.fromNullable(null) adds amount=null.
            if (amount.defined) this["amount"] = amount.value
            if (version.defined) this["version"] = version.value
            this["kycInfo"] = kycInfo
            // The map holds the HashMap itself; only the marshaller converts it through the custom
            // scalar.
            if (extraData.defined) this["extraData"] = extraData.value
        }

        // Writes the variables JSON object; every required argument is written unconditionally, to
        // match the ! declarations in QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("accountKey", accountKey)
            writer.writeString("merchantKey", merchantKey)
            // customer here and kycInfo below are input objects that their own marshallers write
            // as nested JSON.
            writer.writeObject("customer", customer.marshaller())
            writer.writeString("otp", otp)
            writer.writeString("validateToken", validateToken)
            writer.writeString("deviceId", deviceId)
            writer.writeString("checksum", checksum)
            writer.writeString("base64Request", base64Request)
            // The enum is sent as its rawValue string, because GraphQL enums travel as their
            // names.
            writer.writeString("walletName", walletName.rawValue)
            if (amount.defined) writer.writeDouble("amount", amount.value)
            if (version.defined) writer.writeInt("version", version.value)
            writer.writeObject("kycInfo", kycInfo.marshaller())
            // writeCustom looks up the adapter for CustomType.JSONOBJECT in the request's
            // ScalarTypeAdapters to encode the HashMap, matching the $extraData: JsonObject
            // declaration.
            if (extraData.defined) writer.writeCustom("extraData", CustomType.JSONOBJECT, extraData.value)
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The response parser calls this with a reader on the data object; Data.invoke then reads
     * downward level by level.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

    /**
     * The data type and its wrapped type are both Data, so nothing is converted.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Parses the whole JSON response, data and errors, using the given adapters; the JsonObject
     * meta field needs a suitable JSONOBJECT adapter among them.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer and delegates to the BufferedSource overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This overload and the next use ScalarTypeAdapters.DEFAULT, the library's default adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The arguments false and true send the full query text and no persisted-query hash.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * autoPersistQueries adds OPERATION_ID as a persisted-query hash; withQueryDocument false
     * drops the query text from the body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the response; the root field is non-optional, so a parsed Data always holds it.
     */
    data class Data(val walletValidateOtpWithKyc: WalletValidateOtpWithKyc) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], walletValidateOtpWithKyc.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("walletValidateOtpWithKyc", "walletValidateOtpWithKyc", null, false, null)
            )

            /**
             * A null or missing root makes the !! throw a NullPointerException during parsing.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                reader.readObject(RESPONSE_FIELDS[0]) { reader -> WalletValidateOtpWithKyc(reader) }!!
            )
        }
    }

    /**
     * paymentPartnerMeta is non-nullable, while isLinked, balance and displayMessage may be null;
     * for example, {isLinked: false, balance: null} gives isLinked=false and balance=null.
     */
    data class WalletValidateOtpWithKyc(val __typename: String, val isLinked: Boolean?, val balance: Double?, val displayMessage: String?, val paymentPartnerMeta: PaymentPartnerMeta) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], isLinked)
            writer.writeDouble(RESPONSE_FIELDS[2], balance)
            writer.writeString(RESPONSE_FIELDS[3], displayMessage)
            // Written as a nested object; its own marshaller writes __typename and then the
            // fragment's fields.
            writer.writeObject(RESPONSE_FIELDS[4], paymentPartnerMeta.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
                ResponseField.forDouble("balance", "balance", null, true, null),
                ResponseField.forString("displayMessage", "displayMessage", null, true, null),
                ResponseField.forObject("paymentPartnerMeta", "paymentPartnerMeta", null, false, null)
            )

            /**
             * The !! calls are on the two non-optional fields, __typename and paymentPartnerMeta;
             * the other three reads may return null.
             */
            operator fun invoke(reader: ResponseReader): WalletValidateOtpWithKyc = WalletValidateOtpWithKyc(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readBoolean(RESPONSE_FIELDS[1]),
                reader.readDouble(RESPONSE_FIELDS[2]),
                reader.readString(RESPONSE_FIELDS[3]),
                reader.readObject(RESPONSE_FIELDS[4]) { reader -> PaymentPartnerMeta(reader) }!!
            )
        }
    }

    /**
     * Holds the object's __typename plus the fragment view; asAlraLinWalletMeta is declared
     * non-null, so a parsed PaymentPartnerMeta always carries it.
     */
    data class PaymentPartnerMeta(val __typename: String, val asAlraLinWalletMeta: AsAlraLinWalletMeta) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // writeFragment merges the fragment's fields into this same JSON object rather than
            // nesting them under a key.
            writer.writeFragment(asAlraLinWalletMeta.marshaller())
        }

        companion object {
            /**
             * The fragment field reuses the __typename name and carries the type condition; the
             * reader applies the fragment mapper only when the object's __typename is in that
             * list.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("AlraLinWalletMeta"))))
            )

            /**
             * Because of the !!, parsing requires paymentPartnerMeta to meet the fragment's type
             * condition; any other __typename leaves readFragment with no value, and this line
             * throws.
             */
            operator fun invoke(reader: ResponseReader): PaymentPartnerMeta = PaymentPartnerMeta(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readFragment(RESPONSE_FIELDS[1]) { reader -> AsAlraLinWalletMeta(reader) }!!
            )
        }
    }

    /**
     * The limits are nullable Doubles; meta is Any? because its value is whatever the JSONOBJECT
     * adapter produces from the JSON object.
     */
    data class AsAlraLinWalletMeta(val __typename: String, val creditLimitAvailable: Double?, val debitLimitAvailable: Double?, val meta: Any?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeDouble(RESPONSE_FIELDS[1], creditLimitAvailable)
            writer.writeDouble(RESPONSE_FIELDS[2], debitLimitAvailable)
            // RESPONSE_FIELDS is typed Array<ResponseField>, so the cast recovers the
            // CustomTypeField that forCustomType created, which is the subtype writeCustom and
            // readCustomType take.
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, meta)
        }

        companion object {
            /**
             * Indices 0 to 3 are shared with marshaller and invoke; meta is the only custom-scalar
             * field and is optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("creditLimitAvailable", "creditLimitAvailable", null, true, null),
                ResponseField.forDouble("debitLimitAvailable", "debitLimitAvailable", null, true, null),
                ResponseField.forCustomType("meta", "meta", null, true, CustomType.JSONOBJECT, null)
            )

            /**
             * readCustomType converts the raw meta value with the adapter registered for
             * JSONOBJECT; a null meta stays null, because the field is optional.
             */
            operator fun invoke(reader: ResponseReader): AsAlraLinWalletMeta = AsAlraLinWalletMeta(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readDouble(RESPONSE_FIELDS[1]),
                reader.readDouble(RESPONSE_FIELDS[2]),
                reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
            )
        }
    }

    companion object {
        /** Hash of QUERY_DOCUMENT, sent in its place when persisted queries are used. */
        const val OPERATION_ID: String = "794c8cd7c463874d0f2d8c463bee4957782afeccc245ec395384b40ffff4c7fd"

        /**
         * The inline fragment selects the limits and meta only for that concrete type; its fields
         * must match AsAlraLinWalletMeta.RESPONSE_FIELDS, and ${'$'} writes a literal dollar sign
         * inside the raw string.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            mutation WalletValidateOtpWithKyc(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}customer: Customer!, ${'$'}otp: String!, ${'$'}validateToken: String!, ${'$'}deviceId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}walletName: Wallet!, ${'$'}amount: Float, ${'$'}version: Int, ${'$'}kycInfo: KYCInfo!, ${'$'}extraData: JsonObject) {
              walletValidateOtpWithKyc(accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customer: ${'$'}customer, otp: ${'$'}otp, validateToken: ${'$'}validateToken, deviceId: ${'$'}deviceId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, amount: ${'$'}amount, version: ${'$'}version, kycInfo: ${'$'}kycInfo, extraData: ${'$'}extraData) {
                __typename
                isLinked
                balance
                displayMessage
                paymentPartnerMeta {
                  __typename
                  ... on AlraLinWalletMeta {
                    __typename
                    creditLimitAvailable
                    debitLimitAvailable
                    meta
                  }
                }
              }
            }
            """.trimIndent()
        )

        /**
         * Must match the operation name declared in QUERY_DOCUMENT, which is
         * WalletValidateOtpWithKyc.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "WalletValidateOtpWithKyc"
        }
    }
}
