/*
 * Builds and decodes one GraphQL mutation, walletOtpValidate, through the Apollo Android runtime.
 * The constructor values become operation variables. The variables object exposes them both as a
 * map and as a marshaller that writes them into the request body, and composeRequestBody hands the
 * whole operation to Apollo's body composer together with QUERY_DOCUMENT. On the way back, a parse
 * overload feeds the raw JSON to Apollo's response parser, which calls responseFieldMapper and
 * builds the nested classes top down: Data, then WalletOtpValidate, then PaymentPartnerMeta and at
 * most one of its two fragment classes. Each nested class keeps a private RESPONSE_FIELDS array
 * that its reader and its marshaller both index by position.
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
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.AlraLinAccountStatus
import com.alralin.graphql.type.Wallet
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Takes nine required arguments and two optional ones. The Input defaults start absent, so a
 * transactionAmount or walletVersionCode that is not given is left out of the variables rather
 * than sent as null. Because this is a data class, equals and hashCode cover only these
 * constructor values and not the variables object declared in the body.
 */
data class WalletOtpValidateMutation(val merchantKey: String, val accountKey: String, val customer: Customer, val otp: String, val validateToken: String, val base64Request: String, val checksum: String, val deviceId: String, val walletName: Wallet, val transactionAmount: Input<Double> = Input.absent(), val walletVersionCode: Input<Int> = Input.absent()) : Mutation<WalletOtpValidateMutation.Data, WalletOtpValidateMutation.Data, Operation.Variables> {
    /**
     * Returns the fixed OPERATION_ID from the companion, the same for every instance whatever its
     * variables.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Gives the variables as plain values keyed by the names used in QUERY_DOCUMENT. Unlike
        // the marshaller, it stores customer and walletName as the objects themselves rather than
        // as a nested marshaller or a rawValue string.
        override fun valueMap(): Map<String, Any?> {
            val builder = mutableMapOf<String, Any?>()
            builder["merchantKey"] = merchantKey
            builder["accountKey"] = accountKey
            builder["customer"] = customer
            builder["otp"] = otp
            builder["validateToken"] = validateToken
            builder["base64Request"] = base64Request
            builder["checksum"] = checksum
            builder["deviceId"] = deviceId
            builder["walletName"] = walletName
            // A key is added only for a defined Input, so an absent one leaves the key out of the
            // map entirely. With both optional inputs left at their defaults, the map holds
            // exactly the nine required entries.
            if (transactionAmount.defined) {
                builder["transactionAmount"] = transactionAmount.value
            }
            if (walletVersionCode.defined) {
                builder["walletVersionCode"] = walletVersionCode.value
            }
            return builder
        }

        // Writes the variables into the request JSON in the order listed here. Customer goes
        // through its own marshaller as a nested object, and the Wallet enum is sent as its
        // rawValue string.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("accountKey", accountKey)
                writer.writeObject("customer", customer.marshaller())
                writer.writeString("otp", otp)
                writer.writeString("validateToken", validateToken)
                writer.writeString("base64Request", base64Request)
                writer.writeString("checksum", checksum)
                writer.writeString("deviceId", deviceId)
                writer.writeString("walletName", walletName.rawValue)
                // A defined Input whose value is null still reaches writeDouble, so the request
                // carries an explicit null for the key. An absent Input writes nothing at all.
                if (transactionAmount.defined) {
                    writer.writeDouble("transactionAmount", transactionAmount.value)
                }
                if (walletVersionCode.defined) {
                    writer.writeInt("walletVersionCode", walletVersionCode.value)
                }
            }
        }
    }

    /**
     * Returns the shared OPERATION_NAME, whose name() is the fixed string matching the operation
     * name in QUERY_DOCUMENT.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Called by the response parser with a reader on the response data. It delegates to Data's
     * companion invoke, which starts the top-down read of the nested classes.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data.invoke(responseReader)
        }
    }

    /**
     * Data is both the raw and the wrapped type in this Mutation's type parameters, so the value
     * passes through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Every other parse overload ends here. Apollo's SimpleOperationResponseParser reads the JSON
     * from source, uses this operation's responseFieldMapper for the data part, and can throw
     * IOException on unreadable input.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource by the
     * overload above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT. The fields this query reads are built-in scalars plus one
     * enum that is read as a string, so no custom adapter is involved.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Passes false and true in the positions that the three-flag overload names
     * withoutAutoPersistQueries and withQueryDocument. The body therefore carries the query
     * document along with the variables written by the marshaller.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Same flags as the overload above, but with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Forwards both flags unchanged to OperationRequestBodyComposer, letting a caller choose what
     * goes into the body.
     */
    override fun composeRequestBody(withoutAutoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, withoutAutoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Root of the response. walletOtpValidate is non-null, so a response where that object is null
     * fails in the companion invoke instead of producing a Data.
     */
    class Data(val walletOtpValidate: WalletOtpValidate) : Operation.Data {
        /**
         * Writes the object back under the same ResponseField used for reading, which is how a
         * parsed Data can be written out again in response shape.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], walletOtpValidate.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (walletOtpValidate != other.walletOtpValidate) return false

            return true
        }

        /**
         * Hashes the single field, consistent with equals comparing only walletOtpValidate.
         */
        override fun hashCode(): Int {
            return walletOtpValidate.hashCode()
        }

        override fun toString(): String {
            return "Data(walletOtpValidate=$walletOtpValidate)"
        }

        companion object {
            /**
             * The argument map mirrors the walletOtpValidate arguments in QUERY_DOCUMENT. Each
             * Variable entry names the operation variable that supplies that argument, and version
             * is the fixed literal V2. The two places must change together. The false marks the
             * field as non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("walletOtpValidate", "walletOtpValidate", mapOf(
                            "merchantKey" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "merchantKey"
                            ),
                            "accountKey" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "accountKey"
                            ),
                            "customer" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "customer"
                            ),
                            "otp" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "otp"
                            ),
                            "validateToken" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "validateToken"
                            ),
                            "deviceId" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "deviceId"
                            ),
                            "checksum" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "checksum"
                            ),
                            "base64Request" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "base64Request"
                            ),
                            "walletName" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "walletName"
                            ),
                            "transactionAmount" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "transactionAmount"
                            ),
                            "walletVersionCode" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "walletVersionCode"
                            ),
                            "version" to "V2"
                    ), false, null)
            )

            /**
             * readObject yields null when the field comes back null. The !! turns that into a
             * NullPointerException, matching the non-optional declaration in RESPONSE_FIELDS.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        walletOtpValidate = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                            WalletOtpValidate.invoke(reader) }!!
                )
            }
        }
    }

    /**
     * Result of the mutation. Only __typename is required; isLinked, balance and
     * paymentPartnerMeta may each be null, matching the true optional flags in its
     * RESPONSE_FIELDS.
     */
    class WalletOtpValidate(val __typename: String, val isLinked: Boolean?, val balance: Double?, val paymentPartnerMeta: PaymentPartnerMeta?) {
        /**
         * Writes fields by the same array positions that invoke reads, so reordering
         * RESPONSE_FIELDS requires matching changes in both places.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], isLinked)
                writer.writeDouble(RESPONSE_FIELDS[2], balance)
                // A null paymentPartnerMeta gives a null marshaller, so the object field is
                // written as null.
                writer.writeObject(RESPONSE_FIELDS[3], paymentPartnerMeta?.marshaller())
            }
        }

        /**
         * Compares every field with ==, so two results that both have a null balance count as
         * equal. The nested PaymentPartnerMeta is compared through its own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WalletOtpValidate) return false

            if (__typename != other.__typename) return false
            if (isLinked != other.isLinked) return false
            if (balance != other.balance) return false
            if (paymentPartnerMeta != other.paymentPartnerMeta) return false

            return true
        }

        /**
         * Combines the fields in declaration order with multiplier 31, using 0 for nulls. For
         * example, with __typename hash h and all three nullable fields null, the result is
         * ((h*31+0)*31+0)*31+0 = h*29791, in Int arithmetic that may wrap.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (isLinked?.hashCode() ?: 0)
            result = 31 * result + (balance?.hashCode() ?: 0)
            result = 31 * result + (paymentPartnerMeta?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "WalletOtpValidate(__typename=$__typename, isLinked=$isLinked, balance=$balance, paymentPartnerMeta=$paymentPartnerMeta)"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
                    ResponseField.forDouble("balance", "balance", null, true, null),
                    ResponseField.forObject("paymentPartnerMeta", "paymentPartnerMeta", null, true, null)
            )

            /**
             * Reads the fields in RESPONSE_FIELDS order. Only __typename is forced non-null, and a
             * null paymentPartnerMeta skips the nested reader entirely.
             */
            operator fun invoke(reader: ResponseReader): WalletOtpValidate {
                return WalletOtpValidate(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        isLinked = reader.readBoolean(RESPONSE_FIELDS[1]),
                        balance = reader.readDouble(RESPONSE_FIELDS[2]),
                        paymentPartnerMeta = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
                            PaymentPartnerMeta.invoke(reader) }
                )
            }
        }
    }

    /**
     * Polymorphic holder. At most one of asPhonePeMeta and asAlraLinWalletMeta is filled, chosen
     * by the runtime __typename. Both are null when the type matches neither fragment.
     */
    class PaymentPartnerMeta(val __typename: String, val asPhonePeMeta: AsPhonePeMeta?, val asAlraLinWalletMeta: AsAlraLinWalletMeta?) {
        /**
         * Writes __typename first and then each fragment through writeFragment. A null fragment
         * passes a null marshaller, so only the fragment that was read contributes its fields.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeFragment(asPhonePeMeta?.marshaller())
                writer.writeFragment(asAlraLinWalletMeta?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentPartnerMeta) return false

            if (__typename != other.__typename) return false
            if (asPhonePeMeta != other.asPhonePeMeta) return false
            if (asAlraLinWalletMeta != other.asAlraLinWalletMeta) return false

            return true
        }

        /**
         * Uses the same 31-multiplier scheme. When both fragments are null, the result is the hash
         * of __typename times 961.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (asPhonePeMeta?.hashCode() ?: 0)
            result = 31 * result + (asAlraLinWalletMeta?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PaymentPartnerMeta(__typename=$__typename, asPhonePeMeta=$asPhonePeMeta, asAlraLinWalletMeta=$asAlraLinWalletMeta)"
        }

        companion object {
            /**
             * Both fragment entries reuse the __typename key and differ only in their type
             * condition, so the runtime __typename decides which one applies. The plain __typename
             * string is read first, at index 0.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("PhonePeMeta")))),
                    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("AlraLinWalletMeta"))))
            )

            /**
             * Each fragment reader receives the same object reader, so the fragment classes read
             * their fields from the paymentPartnerMeta object itself rather than from a nested
             * one.
             */
            operator fun invoke(reader: ResponseReader): PaymentPartnerMeta {
                return PaymentPartnerMeta(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        asPhonePeMeta = reader.readFragment(RESPONSE_FIELDS[1]) { reader ->
                            AsPhonePeMeta.invoke(reader) },
                        asAlraLinWalletMeta = reader.readFragment(RESPONSE_FIELDS[2]) { reader ->
                            AsAlraLinWalletMeta.invoke(reader) }
                )
            }
        }
    }

    /**
     * Holds the fields selected by the "... on PhonePeMeta" fragment; all of them except
     * __typename are nullable.
     */
    class AsPhonePeMeta(val __typename: String, val debitPossible: Boolean?, val topupPossible: Boolean?, val displayMessage: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], debitPossible)
                writer.writeBoolean(RESPONSE_FIELDS[2], topupPossible)
                writer.writeString(RESPONSE_FIELDS[3], displayMessage)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsPhonePeMeta) return false

            if (__typename != other.__typename) return false
            if (debitPossible != other.debitPossible) return false
            if (topupPossible != other.topupPossible) return false
            if (displayMessage != other.displayMessage) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (debitPossible?.hashCode() ?: 0)
            result = 31 * result + (topupPossible?.hashCode() ?: 0)
            result = 31 * result + (displayMessage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AsPhonePeMeta(__typename=$__typename, debitPossible=$debitPossible, topupPossible=$topupPossible, displayMessage=$displayMessage)"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
                    ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null),
                    ResponseField.forString("displayMessage", "displayMessage", null, true, null)
            )

            /**
             * Reads the fields this fragment selects from the shared paymentPartnerMeta object.
             * displayMessage comes from the same JSON key that AsAlraLinWalletMeta also reads,
             * since both fragments select it.
             */
            operator fun invoke(reader: ResponseReader): AsPhonePeMeta {
                return AsPhonePeMeta(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        debitPossible = reader.readBoolean(RESPONSE_FIELDS[1]),
                        topupPossible = reader.readBoolean(RESPONSE_FIELDS[2]),
                        displayMessage = reader.readString(RESPONSE_FIELDS[3])
                )
            }
        }
    }

    /**
     * Holds the fields of the AlraLinWalletMeta fragment. accountStatus and startSignupFlow are
     * non-null here, unlike every field of AsPhonePeMeta other than __typename.
     */
    class AsAlraLinWalletMeta(val __typename: String, val accountStatus: AlraLinAccountStatus, val startSignupFlow: Boolean, val creditLimitAvailable: Double?, val debitLimitAvailable: Double?, val displayMessage: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The enum goes back out as its rawValue, the same string form that invoke reads
                // before passing it to safeValueOf.
                writer.writeString(RESPONSE_FIELDS[1], accountStatus.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[2], startSignupFlow)
                writer.writeDouble(RESPONSE_FIELDS[3], creditLimitAvailable)
                writer.writeDouble(RESPONSE_FIELDS[4], debitLimitAvailable)
                writer.writeString(RESPONSE_FIELDS[5], displayMessage)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsAlraLinWalletMeta) return false

            if (__typename != other.__typename) return false
            if (accountStatus != other.accountStatus) return false
            if (startSignupFlow != other.startSignupFlow) return false
            if (creditLimitAvailable != other.creditLimitAvailable) return false
            if (debitLimitAvailable != other.debitLimitAvailable) return false
            if (displayMessage != other.displayMessage) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + accountStatus.hashCode()
            // A boolean adds 1 for true and 0 for false. Three more steps follow, each multiplying
            // by 31, so true rather than false raises the final hash by 31*31*31 = 29791 (subject
            // to Int wrap) whatever the later fields hold.
            result = 31 * result + (if (startSignupFlow) 1 else 0)
            result = 31 * result + (creditLimitAvailable?.hashCode() ?: 0)
            result = 31 * result + (debitLimitAvailable?.hashCode() ?: 0)
            result = 31 * result + (displayMessage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AsAlraLinWalletMeta(__typename=$__typename, accountStatus=$accountStatus, startSignupFlow=$startSignupFlow, creditLimitAvailable=$creditLimitAvailable, debitLimitAvailable=$debitLimitAvailable, displayMessage=$displayMessage)"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forEnum("accountStatus", "accountStatus", null, false, null),
                    ResponseField.forBoolean("startSignupFlow", "startSignupFlow", null, false, null),
                    ResponseField.forDouble("creditLimitAvailable", "creditLimitAvailable", null, true, null),
                    ResponseField.forDouble("debitLimitAvailable", "debitLimitAvailable", null, true, null),
                    ResponseField.forString("displayMessage", "displayMessage", null, true, null)
            )

            /**
             * accountStatus is read as a plain string and mapped through
             * AlraLinAccountStatus.safeValueOf. The !! on accountStatus and startSignupFlow throws
             * NullPointerException if the response carries null for either of these non-optional
             * fields.
             */
            operator fun invoke(reader: ResponseReader): AsAlraLinWalletMeta {
                return AsAlraLinWalletMeta(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        accountStatus = AlraLinAccountStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
                        startSignupFlow = reader.readBoolean(RESPONSE_FIELDS[2])!!,
                        creditLimitAvailable = reader.readDouble(RESPONSE_FIELDS[3]),
                        debitLimitAvailable = reader.readDouble(RESPONSE_FIELDS[4]),
                        displayMessage = reader.readString(RESPONSE_FIELDS[5])
                )
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(); it is a fixed value that does not vary with the variables.
         */
        const val OPERATION_ID: String = "a8ec4c6e319c36bcd5a52b2f88534ef1d55b361634ab76b7e747982ca548d768"
        /**
         * ${'$'} emits a literal dollar sign, because a bare $ would start a Kotlin string
         * template. The minifier then collapses the multi-line text. The selections here are what
         * the RESPONSE_FIELDS arrays in the nested classes mirror, so editing one requires editing
         * the other.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation WalletOtpValidateMutation(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}otp: String!, ${'$'}validateToken: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!, ${'$'}deviceId: String!, ${'$'}walletName: Wallet!, ${'$'}transactionAmount: Float, ${'$'}walletVersionCode: Int) {\n" +
                        "  walletOtpValidate(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, otp: ${'$'}otp, validateToken: ${'$'}validateToken, deviceId: ${'$'}deviceId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, transactionAmount: ${'$'}transactionAmount, walletVersionCode: ${'$'}walletVersionCode, version: V2) {\n" +
                        "    __typename\n" +
                        "    isLinked\n" +
                        "    balance\n" +
                        "    paymentPartnerMeta {\n" +
                        "      __typename\n" +
                        "      ... on PhonePeMeta {\n" +
                        "        debitPossible\n" +
                        "        topupPossible\n" +
                        "        displayMessage\n" +
                        "      }\n" +
                        "      ... on AlraLinWalletMeta {\n" +
                        "        accountStatus\n" +
                        "        startSignupFlow\n" +
                        "        creditLimitAvailable\n" +
                        "        debitLimitAvailable\n" +
                        "        displayMessage\n" +
                        "      }\n" +
                        "    }\n" +
                        "  }\n" +
                        "}")
        /**
         * A single anonymous OperationName shared by every instance through name().
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "WalletOtpValidateMutation"
            }
        }
    }
}
