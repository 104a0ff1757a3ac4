/*
 * Converts each GraphQL action reply into a JSONObject with the keys requestId, service and
 * payload, built by the private request helper. Each non-empty payload starts from signedPayload's
 * four signing fields, and some actions then add their own keys. The query converters read an
 * optional fragment. The order converter reads its payload directly and takes showStatusScreen
 * from its caller rather than from the server.
 */
package app

import com.alralin.graphql.api.CreateUPIPluginOrderMutation
import com.alralin.graphql.api.GetUpiPluginGetSessionTokenPayloadQuery
import com.alralin.graphql.api.GetUpiPluginInitiatePayloadQuery
import com.alralin.graphql.api.GetUpiPluginOnboardingPayloadQuery
import com.alralin.graphql.api.GetUpiPluginProfileManagementPayloadQuery
import com.alralin.graphql.api.GetUpiPluginUpdateAuthPayloadQuery
import org.json.JSONObject

// The requests handed to the card-vault SDK's services for each UPI direct action: the server's
// request id and service, with the signed payload the server sent. A missing payload fragment
// leaves the payload empty.

private fun request(requestId: String, service: String, payload: JSONObject): JSONObject =
    JSONObject().put("requestId", requestId).put("service", service).put("payload", payload)

/**
 * The fragment's protected_ field is written under the JSON key "protected". If a value is null,
 * JSONObject.put removes the key instead of storing null.
 */
private fun signedPayload(action: String, signaturePayload: String, signature: String, protected: String): JSONObject =
    JSONObject()
        .put("action", action)
        .put("signaturePayload", signaturePayload)
        .put("signature", signature)
        .put("protected", protected)

fun GetUpiPluginInitiatePayloadQuery.UpiPluginAction.toInitiateRequest(): JSONObject {
    // With ?. and ?:, a reply without this fragment still yields a request: requestId and service
    // are filled in, and payload is {}.
    val payload = payload.fragments.fragmentUpiPluginInitiatePayload?.let {
        // put returns the same JSONObject, so these keys land inside the signed payload beside
        // action and signature. Any of them that is null is left out rather than written as null.
        signedPayload(it.action, it.signaturePayload, it.signature, it.protected_)
            .put("clientId", it.clientId)
            .put("environment", it.environment)
            .put("issuingPsp", it.issuingPsp)
            .put("enableJwsAuth", it.enableJwsAuth)
            .put("logLevel", it.logLevel)
    } ?: JSONObject()
    return request(requestId, service, payload)
}

fun GetUpiPluginGetSessionTokenPayloadQuery.UpiPluginAction.toSessionTokenRequest(): JSONObject {
    val payload = payload.fragments.fragmentUpiPluginGetSessionToken?.let {
        signedPayload(it.action, it.signaturePayload, it.signature, it.protected_)
    } ?: JSONObject()
    return request(requestId, service, payload)
}

fun GetUpiPluginOnboardingPayloadQuery.UpiPluginAction.toOnboardingRequest(): JSONObject {
    val payload = payload.fragments.fragmentUpiPluginOnboardingPayload?.let {
        // Here showStatusScreen comes from the server's fragment, unlike toPaymentRequest, where
        // the caller supplies it.
        signedPayload(it.action, it.signaturePayload, it.signature, it.protected_)
            .put("showStatusScreen", it.showStatusScreen)
    } ?: JSONObject()
    return request(requestId, service, payload)
}

fun GetUpiPluginProfileManagementPayloadQuery.UpiPluginAction.toManageRequest(): JSONObject {
    val payload = payload.fragments.fragmentUpiPluginProfileManagementPayload?.let {
        // This payload carries only the four signing fields.
        signedPayload(it.action, it.signaturePayload, it.signature, it.protected_)
    } ?: JSONObject()
    return request(requestId, service, payload)
}

fun GetUpiPluginUpdateAuthPayloadQuery.UpiPluginAction.toUpdateAuthRequest(): JSONObject {
    val payload = payload.fragments.fragmentUpiPluginUpdateAuthPayload?.let {
        // As with profile management, only the signing fields are sent; any missing fragment gives
        // an empty payload.
        signedPayload(it.action, it.signaturePayload, it.signature, it.protected_)
    } ?: JSONObject()
    return request(requestId, service, payload)
}

/**
 * The order's payload is read without a null check, so there is no empty fallback. accountRefId
 * comes from the server reply, while showStatusScreen is the caller's argument.
 */
fun CreateUPIPluginOrderMutation.CreateUPIPluginOrder.toPaymentRequest(showStatusScreen: Boolean): JSONObject =
    request(
        requestId,
        service,
        signedPayload(payload.action, payload.signaturePayload, payload.signature, payload.protected_)
            .put("accountRefId", payload.accountRefId)
            .put("showStatusScreen", showStatusScreen)
    )
