/*
 * Defines a GraphQL mutation for the Apollo runtime that asks the server to send a one-time code
 * for two-factor login, and maps the reply into typed objects. The outer class holds the two
 * inputs and exposes them through a Variables object, which the runtime reads as a map or writes
 * through a marshaller when it composes the request body with QUERY_DOCUMENT. On the way back, the
 * parse overloads hand the bytes to SimpleOperationResponseParser, which calls
 * responseFieldMapper. That mapper builds Data, which builds LoginTwoFactorSendOTP, which builds
 * OtpResponse, and each class reads its own RESPONSE_FIELDS array by index. The marshaller methods
 * walk the same tree in the opposite direction.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Response
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * mobileNumber defaults to Input.absent(), so a caller that passes only userIdentifier sends no
 * mobileNumber key at all; a defined Input whose value is null is still written, with a null
 * value.
 */
data class LoginTwoFactorSendOTPMutation(
    val mobileNumber:Input<String> = Input.absent(),
    val userIdentifier:String
) : Mutation<LoginTwoFactorSendOTPMutation.Data, LoginTwoFactorSendOTPMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

        // Builds a fresh map on every call; for example, with userIdentifier "u1" and mobileNumber
        // absent the result is {userIdentifier=u1}.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // the optional mobile number is only sent when it was given
            if (this@LoginTwoFactorSendOTPMutation.mobileNumber.defined) {
              result["mobileNumber"] = this@LoginTwoFactorSendOTPMutation.mobileNumber.value
            }

            result["userIdentifier"] = this@LoginTwoFactorSendOTPMutation.userIdentifier
            return result
        }

        // Writes the same keys as valueMap, so a new variable has to be added in both places or
        // the two views of the variables will disagree.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                writer ->
                if(this@LoginTwoFactorSendOTPMutation.mobileNumber.defined) {
                  writer.writeString("mobileNumber", this@LoginTwoFactorSendOTPMutation.mobileNumber.value)
                }

                writer.writeString("userIdentifier", this@LoginTwoFactorSendOTPMutation.userIdentifier)
            }
        }
    }

    /**
     * Returns the full document text, which composeRequestBody puts in the body when
     * withQueryDocument is true.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Uses the default scalar adapters, which cover this mutation because it uses only the
     * built-in String, Int and Boolean scalars.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Turns off automatic persisted queries and includes the full document text in the body.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The parser calls this for the top-level data object; it delegates to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {
            responseReader -> Data.invoke(responseReader) }
    }

    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // An IOException raised while reading the source reaches the caller.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(byteString: ByteString,
            scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a new okio Buffer, so byte input follows the same streaming parse
        // path as a BufferedSource.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @JvmOverloads
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * The general form that the other composeRequestBody overloads lead to.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters:
                           ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Returns data unchanged, because this operation uses Data for both its data type and its
     * wrapped type.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }
    /**
     * Payload of the mutation; otpResponse is nullable, so a missing object becomes null here
     * instead of causing an error.
     */
    data class LoginTwoFactorSendOTP(
        val __typename:String = "LoginTwoFactorSendOTPResponseData",
        val otpResponse:OtpResponse?
    ){
        /**
         * Writes the fields in RESPONSE_FIELDS order; a null otpResponse writes a null object
         * through the safe call.
         */
        fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer->
            writer.writeString(LoginTwoFactorSendOTP.RESPONSE_FIELDS[0],this.__typename)
            writer.writeObject(LoginTwoFactorSendOTP.RESPONSE_FIELDS[1],this.otpResponse?.marshaller())
        }

        companion object {
            /**
             * The fourth argument marks a field as optional: __typename is required and
             * otpResponse may be null. Indices 0 and 1 are shared by marshaller and invoke, so
             * reordering the array breaks both.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("otpResponse", "otpResponse", null, true, null))

            /**
             * The !! throws NullPointerException when __typename is null, and the readObject
             * lambda runs only when otpResponse is present.
             */
            operator fun invoke(reader: ResponseReader): LoginTwoFactorSendOTP = reader.run {
                LoginTwoFactorSendOTP(
                        this.readString(RESPONSE_FIELDS[0])!!,
                        this.readObject(RESPONSE_FIELDS[1])
                        {reader ->
                            OtpResponse.invoke(reader)
                        }
                )
            }

            fun Mapper(): ResponseFieldMapper<LoginTwoFactorSendOTP> {
                return ResponseFieldMapper { responseReader -> LoginTwoFactorSendOTP.invoke(responseReader) }
            }
        }
    }
    /**
     * Holds the server's reply about the code it sent; message and successful are the only fields
     * that may be null.
     */
    data class OtpResponse(
        val __typename:String = "OtpResponse",
        val userIdentifier:String,
        val remainingResendCount:Int,
        val retryAfter:Int,
        val message:String?,
        val successful:Boolean?,
        val otpAttemptCount:Int,
        val resendButtonActive:Int
    ){
        /**
         * Writes index 0 to 7 in the same order as the constructor parameters.
         */
        fun marshaller():ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer->
            writer.writeString(RESPONSE_FIELDS[0],this.__typename)
            writer.writeString(RESPONSE_FIELDS[1],this.userIdentifier)
            writer.writeInt(RESPONSE_FIELDS[2],this.remainingResendCount)
            writer.writeInt(RESPONSE_FIELDS[3],this.retryAfter)
            writer.writeString(RESPONSE_FIELDS[4],this.message)
            writer.writeBoolean(RESPONSE_FIELDS[5],this.successful)
            writer.writeInt(RESPONSE_FIELDS[6],this.otpAttemptCount)
            writer.writeInt(RESPONSE_FIELDS[7],this.resendButtonActive)
        }
        companion object {
            /**
             * Positions here are the contract between marshaller and invoke; for example, index 3
             * (retryAfter) fills the fourth constructor parameter. The optional flags match the
             * nullable types of the Kotlin properties.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("userIdentifier", "userIdentifier", null, false, null),
                    ResponseField.forInt("remainingResendCount", "remainingResendCount", null, false, null),
                    ResponseField.forInt("retryAfter", "retryAfter", null, false, null),
                    ResponseField.forString("message", "message", null, true, null),
                    ResponseField.forBoolean("successful", "successful", null, true, null),
                    ResponseField.forInt("otpAttemptCount", "otpAttemptCount", null, false, null),
                    ResponseField.forInt("resendButtonActive", "resendButtonActive", null, false, null))

            /**
             * Six reads are unwrapped with !!, so a null in any of those fields throws
             * NullPointerException, while message and successful pass null through.
             */
            operator fun invoke(reader: ResponseReader): OtpResponse = reader.run {
                OtpResponse(
                        this.readString(RESPONSE_FIELDS[0])!!,
                        this.readString(RESPONSE_FIELDS[1])!!,
                        this.readInt(RESPONSE_FIELDS[2])!!,
                        this.readInt(RESPONSE_FIELDS[3])!!,
                        this.readString(RESPONSE_FIELDS[4]),
                        this.readBoolean(RESPONSE_FIELDS[5]),
                        this.readInt(RESPONSE_FIELDS[6])!!,
                        this.readInt(RESPONSE_FIELDS[7])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<OtpResponse> {
                return ResponseFieldMapper { responseReader -> OtpResponse.invoke(responseReader) }
            }
        }
    }

    /**
     * Root of the response; loginTwoFactorSendOTP is declared non-null.
     */
    data class Data(val loginTwoFactorSendOTP: LoginTwoFactorSendOTP): Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeObject(Data.RESPONSE_FIELDS[0], this@Data.loginTwoFactorSendOTP.marshaller())
            }
        }

        companion object {
            /**
             * The argument map tells the runtime that the field's mobileNumber and userIdentifier
             * arguments come from the variables of the same names in variables().
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forObject("loginTwoFactorSendOTP",
                    "loginTwoFactorSendOTP", mapOf<String, Any>("mobileNumber" to
                    mapOf<String, Any>("kind" to "Variable", "variableName" to "mobileNumber"),
                            "userIdentifier" to mapOf<String, Any>("kind" to "Variable", "variableName" to "userIdentifier")),
                    false, null))

            /**
             * The !! turns a null loginTwoFactorSendOTP object into a NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject(Data.RESPONSE_FIELDS[0])
            { reader ->
                LoginTwoFactorSendOTPMutation.LoginTwoFactorSendOTP.invoke(reader) }!!)

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader -> LoginTwoFactorSendOTPMutation.Data.invoke(responseReader) }
            }
        }
    }

    companion object {
        /**
         * Fixed identifier that operationId() returns to the request composer.
         */
        const val OPERATION_ID: String = "cd589e61bc918de6bd94eb215e1eb7cb46d7e56710d3603377bcab7fee81ed53"

        /**
         * Minified once, when the companion object is initialised; every call to queryDocument
         * returns that same string.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation LoginTwoFactorSendOTPMutation(\$mobileNumber: String, \$userIdentifier: String!) {\n  loginTwoFactorSendOTP(mobileNumber: \$mobileNumber, userIdentifier: \$userIdentifier) {\n    __typename\n    otpResponse {\n      __typename\n      userIdentifier\n      remainingResendCount\n      retryAfter\n      message\n      successful\n      otpAttemptCount\n      resendButtonActive\n    }\n  }\n}")

        /**
         * Matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "LoginTwoFactorSendOTPMutation"
            }
        }
    }
}
