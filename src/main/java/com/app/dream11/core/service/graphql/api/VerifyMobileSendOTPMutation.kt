/*
 * Describes one GraphQL mutation for the Apollo client: it carries a required mobile number plus
 * optional site and app info, turns them into request variables, and parses the reply into typed
 * objects. The client reads queryDocument, operationId and variables to build the request body,
 * then passes the response bytes to parse. Parsing runs through responseFieldMapper into
 * Data.invoke, which calls VerifyMobileSendOTP.invoke for the nested object. Data and
 * VerifyMobileSendOTP can both marshal themselves back into response form, and the mutation's
 * equality depends only on its three constructor arguments.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only mobileNumber is required. Site and appInfo default to Input.absent(), which leaves them out
 * of both valueMap and marshaller; an Input that is defined with a null value is sent as an
 * explicit null instead.
 */
class VerifyMobileSendOTPMutation(
    val mobileNumber: String,
    val site: Input<String?> = Input.absent(),
    val appInfo: Input<AppInfoRequest?> = Input.absent()
) : Mutation<VerifyMobileSendOTPMutation.Data, VerifyMobileSendOTPMutation.Data, Operation.Variables> {

    /**
     * Transient keeps this derived object out of Java serialization of the mutation; it reads the
     * constructor properties each time a method on it is called.
     */
    @Transient
    private val variables: Operation.Variables = object :
        Operation.Variables() {
        // Builds a new map on every call. Its keys must match the $-variable names in
        // QUERY_DOCUMENT. For example, a mobile number with both inputs left absent yields a map
        // with one entry.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["mobileNumber"] = mobileNumber
            // A variable is added only when site.defined is true, so a site left at its default
            // never reaches valueMap at all. A site whose Instrument is true is sent even when its
            // value is null.
            if (site.defined) {
                result["site"] = site.value
            }
            if (appInfo.defined) {
                result["appInfo"] = appInfo.value
            }
            return result
        }

        // Writes fields under the same conditions as valueMap, so a new variable must be added to
        // both. AppInfo is written as a nested object through AppInfoRequest's own marshaller; a
        // defined but null appInfo writes null.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("mobileNumber", mobileNumber)
                if (site.defined) {
                    writer.writeString("site", site.value)
                }
                if (appInfo.defined) {
                    writer.writeObject("appInfo", appInfo.value?.marshaller())
                }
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

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The raw and wrapped data types are both Data, so the parsed data is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Each call returns a new mapper that delegates to Data.invoke; the parser uses it to turn the
     * response's data object into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    /**
     * The parser reads the JSON response and builds Data through responseFieldMapper, using the
     * given adapters for custom scalars; read failures surface as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer so they can go through the source overload. The two
        // overloads below pass ScalarTypeAdapters.DEFAULT, so all four end in the same parser
        // call.
        val source = Buffer().write(byteString)
        return parse(source, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * By the parameter order of the three-argument overload, false turns off automatic persisted
     * queries and true includes the full query document in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * These component functions allow destructuring, as in val (number, site, info) = mutation.
     */
    fun component1(): String {
        return mobileNumber
    }

    fun component2(): Input<String?> {
        return site
    }

    fun component3(): Input<AppInfoRequest?> {
        return appInfo
    }

    /**
     * Arguments that are not given keep the current values, and the new instance builds its own
     * variables object.
     */
    fun copy(mobileNumber: String = this.mobileNumber, site: Input<String?> = this.site, appInfo: Input<AppInfoRequest?> = this.appInfo): VerifyMobileSendOTPMutation {
        return VerifyMobileSendOTPMutation(mobileNumber, site, appInfo)
    }

    /**
     * The variables object is not compared because it is derived entirely from these three fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyMobileSendOTPMutation) return false

        if (this.mobileNumber != other.mobileNumber)
            return false
        if (this.site != other.site)
            return false
        return this.appInfo == other.appInfo
    }

    /**
     * Combines the same three fields that equals compares, with the usual multiply-by-31 step, so
     * equal mutations always hash equally.
     */
    override fun hashCode(): Int {
        var result = mobileNumber.hashCode()
        result = result * 31 + site.hashCode()
        result = result * 31 + appInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "VerifyMobileSendOTPMutation(mobileNumber=" + this.mobileNumber + ", site=" + this.site +
                ", appInfo=" + this.appInfo + ")"
    }

    /**
     * The verifyMobileSendOTP field is declared nullable in RESPONSE_FIELDS, so a null or missing
     * object in the reply leaves this property null.
     */
    class Data(val verifyMobileSendOTP: VerifyMobileSendOTP?) : Operation.Data {

        /**
         * Writes the child back under its response field; a null child is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], verifyMobileSendOTP?.marshaller())
            }
        }

        fun component1(): VerifyMobileSendOTP? {
            return verifyMobileSendOTP
        }

        fun copy(verifyMobileSendOTP: VerifyMobileSendOTP? = this.verifyMobileSendOTP): Data {
            return Data(verifyMobileSendOTP)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            val that = other as Data?
            return this.verifyMobileSendOTP == that!!.verifyMobileSendOTP
        }

        override fun hashCode(): Int {
            // A null child hashes to 0, which matches equals treating two null children as equal.
            return verifyMobileSendOTP?.hashCode() ?: 0
        }

        override fun toString(): String {
            return ("Data(verifyMobileSendOTP=" + this.verifyMobileSendOTP).toString() + ")"
        }

        companion object {

            /**
             * The one field passes three arguments, and each one refers to a query variable by
             * name, so these names must match QUERY_DOCUMENT. The true flag marks the field as
             * nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("verifyMobileSendOTP", "verifyMobileSendOTP",
                    mapOf(Pair<String, Any?>("mobileNumber",
                        mapOf(Pair<String, Any?>("kind", "Variable"), Pair<String, Any?>("variableName", "mobileNumber"))), Pair<String, Any?>("site",
                        mapOf(Pair<String, Any?>("kind", "Variable"), Pair<String, Any?>("variableName", "site"))), Pair<String, Any?>("appInfo",
                        mapOf(Pair<String, Any?>("kind", "Variable"), Pair<String, Any?>("variableName", "appInfo")))), true, null)
            )

            /**
             * ReadObject hands a nested reader to the block, and VerifyMobileSendOTP.invoke parses
             * the child from it; a null field gives a null child.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    VerifyMobileSendOTP.invoke(
                        reader
                    )
                })
            }

            /**
             * Gives the same result as invoke, wrapped as a ResponseFieldMapper for callers that
             * need one.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return invoke(responseReader)
                    }
                }
            }
        }
    }

    /**
     * The successful field holds the server value as a String, not a Boolean. __typename defaults
     * to the type name only when the constructor is called directly.
     */
    class VerifyMobileSendOTP(val __typename: String = "LoginVerifyMobileResponse", val successful: String) {

        /**
         * Writes both fields in RESPONSE_FIELDS order, which matches the selection set in
         * QUERY_DOCUMENT.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], successful)
            }
        }

        fun component1(): String {
            return __typename
        }

        fun component2(): String {
            return successful
        }

        fun copy(__typename: String = this.__typename, successful: String = this.successful): VerifyMobileSendOTP {
            return VerifyMobileSendOTP(__typename, successful)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VerifyMobileSendOTP) return false

            val that = other as VerifyMobileSendOTP?
            if (this.__typename != that!!.__typename)
                return false
            return this.successful == that.successful
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + successful.hashCode()
            return result
        }

        override fun toString(): String {
            return ("VerifyMobileSendOTP(__typename=" + this.__typename + ", "
                    + "successful=" + this.successful).toString() + ")"
        }

        companion object {

            /**
             * Both fields are marked non-optional by false, which matches the double-bang reads in
             * invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("successful", "successful", null, false, null)
            )

            /**
             * If the reply omits either field or sends it as null, the !! throws a
             * NullPointerException, so parsing fails instead of building a partial object.
             */
            operator fun invoke(reader: ResponseReader): VerifyMobileSendOTP {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val successful = reader.readString(RESPONSE_FIELDS[1])!!
                return VerifyMobileSendOTP(__typename, successful)
            }

            fun Mapper(): ResponseFieldMapper<VerifyMobileSendOTP> {
                return object : ResponseFieldMapper<VerifyMobileSendOTP> {
                    override fun map(responseReader: ResponseReader): VerifyMobileSendOTP {
                        return invoke(responseReader)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Returned unchanged by operationId(). It is tied to the query text, so change it together
         * with QUERY_DOCUMENT, because the client can send the identifier instead of the document.
         */
        const val OPERATION_ID = "ce155a144b8765af74ef8803307a1ca3fdf95ab70a0d2392922e524b42b78a60"

        /**
         * Minified once, when the class is loaded. The \$ escapes keep the variable dollar signs
         * literal in Kotlin strings, and the two selected fields match the RESPONSE_FIELDS of
         * VerifyMobileSendOTP.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation verifyMobileSendOTP(\$mobileNumber: String!, \$site: String, \$appInfo: AppInfoRequest) {\n" +
                "  verifyMobileSendOTP(mobileNumber: \$mobileNumber, site: \$site, appInfo: \$appInfo) {\n" +
                "    __typename\n" +
                "    successful\n" +
                "  }\n" +
                "}")

        /**
         * Returns the same name as the operation declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "verifyMobileSendOTP"
            }
        }
    }
}
