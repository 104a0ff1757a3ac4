/*
 * Defines one GraphQL mutation that sends eight payment values (merchant and account keys, a
 * customer object, a BNPL choice, a transaction reference, an OTP, a base64 request and a
 * checksum) and reads back an optional payment result. Outbound, `composeRequestBody` passes the
 * whole operation to `OperationRequestBodyComposer`, which takes its name, query document, id and
 * the `variables` object built from the constructor values. Inbound, `parse` hands the bytes to
 * `SimpleOperationResponseParser`, which calls `responseFieldMapper` and so descends `Data`, then
 * `BnplPayWithOtp`, then `PaymentResult`, each reading its fields by index from its own
 * `RESPONSE_FIELDS`. Each nested type's `marshaller` writes the same fields back in the same
 * order.
 */
package com.alralin.graphql.api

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
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Each constructor value feeds exactly one GraphQL variable of the same name; as a data class, two
 * instances holding the same eight values compare equal and hash alike.
 */
data class BnplPayWithOtpMutation(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val bnplName: BNPL,
    val txnRefNo: String,
    val otp: String,
    val base64Request: String,
    val checksum: String
) : Mutation<BnplPayWithOtpMutation.Data, BnplPayWithOtpMutation.Data, Operation.Variables> {
    /**
     * The fixed hash identifies this operation when the request is composed with
     * `autoPersistQueries`, so it has to stay in step with `QUERY_DOCUMENT`.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The raw and wrapped data types are both `Data`, so the parsed result is returned untouched.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * The parser reads the response root through this mapper, which starts the chain of `invoke`
     * readers with `Data`.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Holds the values as objects, so `customer` stays a `Customer` and `bnplName` stays the
        // enum, unlike the marshaller below, which serialises them.
        override fun valueMap(): Map<String, Any> {
            val valueMap = mutableMapOf<String, Any>()
            valueMap["merchantKey"] = merchantKey
            valueMap["accountKey"] = accountKey
            valueMap["customer"] = customer
            valueMap["bnplName"] = bnplName
            valueMap["txnRefNo"] = txnRefNo
            valueMap["otp"] = otp
            valueMap["base64Request"] = base64Request
            valueMap["checksum"] = checksum
            return valueMap
        }

        // Every variable is written unconditionally, which matches the non-null `!` types declared
        // in the query; `customer` is nested through its own marshaller and `bnplName` is sent as
        // its `rawValue` string.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                writer ->
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("accountKey", accountKey)
                writer.writeObject("customer", customer.marshaller())
                writer.writeString("bnplName", bnplName.rawValue)
                writer.writeString("txnRefNo", txnRefNo)
                writer.writeString("otp", otp)
                writer.writeString("base64Request", base64Request)
                writer.writeString("checksum", checksum)
            }
        }
    }

    /**
     * Uses the default scalar adapters; the mutation declares no custom scalars of its own.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a fresh `Buffer` so that both input forms go through the same
     * `BufferedSource` path.
     */
    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Defaults to `autoPersistQueries = false` and `withQueryDocument = true`, so the body carries
     * the full query text rather than relying on the stored id.
     */
    override fun composeRequestBody(): ByteString {
        return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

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
     * Data returned by the bnplPayWithOtp mutation
     */
    data class Data(val bnplPayWithOtp: BnplPayWithOtp) : Operation.Data {
        /**
         * Writes the single root field, delegating its contents to the nested result's marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer -> writer.writeObject(RESPONSE_FIELDS[0], bnplPayWithOtp.marshaller())
            }
        }

        companion object {
            /**
             * The argument map binds each mutation argument to the variable of the same name; it
             * is keyed by name, so its order differs harmlessly from the constructor's, and the
             * `false` flag marks the root object as non-nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "bnplPayWithOtp",
                    "bnplPayWithOtp",
                    mapOf(
                        "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"), 
                        "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"), 
                        "customer" to mapOf("kind" to "Variable", "variableName" to "customer"), 
                        "bnplName" to mapOf("kind" to "Variable", "variableName" to "bnplName"), 
                        "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"), 
                        "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"), 
                        "txnRefNo" to mapOf("kind" to "Variable", "variableName" to "txnRefNo"), 
                        "otp" to mapOf("kind" to "Variable", "variableName" to "otp")
                    ),
                    false,
                    null
                )
            )

            /**
             * The `!!` makes a null `bnplPayWithOtp` in the response throw `NullPointerException`,
             * in line with the field being declared non-optional.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    bnplPayWithOtp = reader.readObject<BnplPayWithOtp>(RESPONSE_FIELDS[0]) { reader -> BnplPayWithOtp.invoke(reader) }!!
                )
            }
        }
    }

    /**
     * Result of a BNPL payment confirmed with an OTP
     */
    data class BnplPayWithOtp(
        val __typename: String,
        val paymentResult: PaymentResult?
    ) {
        /**
         * When `paymentResult` is null, a null marshaller is passed, so the field is written as
         * absent instead of as an empty object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], paymentResult?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
            )

            /**
             * `__typename` is always present in a valid response, hence `!!`; `paymentResult` is
             * read through `PaymentResult.invoke` only when the server sends a non-null object.
             */
            operator fun invoke(reader: ResponseReader): BnplPayWithOtp {
                return BnplPayWithOtp(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    paymentResult = reader.readObject<PaymentResult>(RESPONSE_FIELDS[1]) { reader -> PaymentResult.invoke(reader) } 
                )
            }
        }
    }

    /**
     * Every property except `__typename` is nullable, matching the `true` optional flag on the
     * corresponding `ResponseField` entries.
     */
    data class PaymentResult(
        val __typename: String,
        val status: Int?,
        val statusName: String?,
        val orderId: String?,
        val amount: Double?,
        val transactionId: String?,
        val subStatus: Int?,
        val subStatusName: String?,
        val paymentMode: String?,
        val currency: String?
    ) {
        /**
         * Each index links a property to its slot in `RESPONSE_FIELDS`, for example index 4 is
         * `amount` as a double; moving an entry in that array means updating the indices here and
         * in `invoke` together.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], status)
                writer.writeString(RESPONSE_FIELDS[2], statusName)
                writer.writeString(RESPONSE_FIELDS[3], orderId)
                writer.writeDouble(RESPONSE_FIELDS[4], amount)
                writer.writeString(RESPONSE_FIELDS[5], transactionId)
                writer.writeInt(RESPONSE_FIELDS[6], subStatus)
                writer.writeString(RESPONSE_FIELDS[7], subStatusName)
                writer.writeString(RESPONSE_FIELDS[8], paymentMode)
                writer.writeString(RESPONSE_FIELDS[9], currency)
            }
        }

        companion object {
            /**
             * The order of this array is the contract shared by `marshaller` and `invoke`; its
             * field names must also appear in the selection set of `QUERY_DOCUMENT`.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("status", "status", null, true, null),
                ResponseField.forString("statusName", "statusName", null, true, null),
                ResponseField.forString("orderId", "orderId", null, true, null),
                ResponseField.forDouble("amount", "amount", null, true, null),
                ResponseField.forString("transactionId", "transactionId", null, true, null),
                ResponseField.forInt("subStatus", "subStatus", null, true, null),
                ResponseField.forString("subStatusName", "subStatusName", null, true, null),
                ResponseField.forString("paymentMode", "paymentMode", null, true, null),
                ResponseField.forString("currency", "currency", null, true, null)
            )
            /**
             * Reads each field by the same index as the marshaller; a missing or null value comes
             * through as null instead of failing, except `__typename`.
             */
            operator fun invoke(reader: ResponseReader): PaymentResult {
                return PaymentResult(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    status = reader.readInt(RESPONSE_FIELDS[1]),
                    statusName = reader.readString(RESPONSE_FIELDS[2]),
                    orderId = reader.readString(RESPONSE_FIELDS[3]),
                    amount = reader.readDouble(RESPONSE_FIELDS[4]),
                    transactionId = reader.readString(RESPONSE_FIELDS[5]),
                    subStatus = reader.readInt(RESPONSE_FIELDS[6]),
                    subStatusName = reader.readString(RESPONSE_FIELDS[7]),
                    paymentMode = reader.readString(RESPONSE_FIELDS[8]),
                    currency = reader.readString(RESPONSE_FIELDS[9])
                )
            }
        }
    }

    companion object {
        /**
         * Changing the query text without changing this id would leave persisted-query lookups
         * keyed to the old document.
         */
        const val OPERATION_ID = "c9f86b07f997ebc6c2088eef01df181b0726fcc7f5db263495e846ef1b8200db"

        /**
         * The dollar signs are escaped so Kotlin keeps them as GraphQL variable markers instead of
         * interpolating them; the minifier compacts the whitespace before the text is used.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation bnplPayWithOtp(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$bnplName: BNPL!, \$txnRefNo: String!, \$otp: String!, \$base64Request: String!, \$checksum: String!) {\n" +
                    "  bnplPayWithOtp(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, bnplName: \$bnplName, checksum: \$checksum, base64Request: \$base64Request, txnRefNo: \$txnRefNo, otp: \$otp) {\n" +
                    "    __typename\n" +
                    "    paymentResult {\n" +
                    "      __typename\n" +
                    "      status\n" +
                    "      statusName\n" +
                    "      orderId\n" +
                    "      amount\n" +
                    "      transactionId\n" +
                    "      subStatus\n" +
                    "      subStatusName\n" +
                    "      paymentMode\n" +
                    "      currency\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )
        /**
         * Supplies the operation name, which matches the `mutation` label in `QUERY_DOCUMENT`.
         */
        val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String {
                return "bnplPayWithOtp"
            }   
        }
    }
}
