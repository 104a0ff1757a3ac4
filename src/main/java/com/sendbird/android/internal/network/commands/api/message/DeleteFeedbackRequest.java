/*
 * Builds the REST call that deletes one feedback entry on a group-channel message. The constructor
 * fills the feedback URL template once. The network layer then reads the URL, the body and the
 * flags through the DeleteRequest getters. Most getters defer to DeleteRequest.DefaultImpls; only
 * the URL, the body and the current-user flag are set here.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.DeleteRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class DeleteFeedbackRequest
implements DeleteRequest {
    /**
     * Fixed at construction, so every getUrl call returns the same string and later changes to the
     * inputs cannot reach it.
     */
    private final String url;

    public DeleteFeedbackRequest(String channelUrl, long messageId, long feedbackId) {
        // The arguments fill the template placeholders in order: encoded channel URL, message id,
        // feedback id. The channel URL is UTF-8 URL-encoded first because it is placed into the
        // path.
        String string = String.format(API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS_FEEDBACKID.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl), Long.valueOf(messageId), Long.valueOf(feedbackId)}, 3));
        this.url = string;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return DeleteRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return DeleteRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return DeleteRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return DeleteRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return DeleteRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public Map<String, String> getParams() {
        return DeleteRequest.DefaultImpls.getParams(this);
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        return DeleteRequest.DefaultImpls.getParamsWithListValue(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return DeleteRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return DeleteRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return DeleteRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    /**
     * Fixed to false here instead of taking the DeleteRequest default.
     */
    @Override
    public boolean isCurrentUserRequired() {
        return false;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    /**
     * Sends an empty JSON object ({}) instead of the interface default body, so the delete carries
     * a body with no fields.
     */
    @Override
    public RequestBody getRequestBody() {
        return JsonElementExtensionsKt.toRequestBody((JsonElement)new JsonObject());
    }
}
