/*
 * Builds the POST that pins one message in a group channel. The constructor fills the pin URL
 * template with the encoded channel URL and the message id, and getRequestBody supplies an empty
 * JSON object. Apart from the URL, the body and the current-user flag, each getter defers to
 * PostRequest.DefaultImpls. UnpinMessageRequest uses the same URL template but implements
 * DeleteRequest.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Map;

public final class PinMessageRequest
implements PostRequest {
    /**
     * Constant false, returned by isCurrentUserRequired in place of the PostRequest default.
     */
    private final boolean isCurrentUserRequired = false;
    private final String url;

    public PinMessageRequest(String channelUrl, long messageId) {
        // Channel URL first, message id second, in the order the template's placeholders take
        // them. The channel URL is encoded because it is placed into the path.
        String string = String.format(API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_PIN.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl), Long.valueOf(messageId)}, 2));
        this.url = string;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return PostRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return PostRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return PostRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return PostRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return PostRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return PostRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return PostRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PostRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    /**
     * The POST body is {} with no fields; the channel and message are carried only in the URL.
     */
    @Override
    public RequestBody getRequestBody() {
        return JsonElementExtensionsKt.toRequestBody((JsonElement)new JsonObject());
    }
}
