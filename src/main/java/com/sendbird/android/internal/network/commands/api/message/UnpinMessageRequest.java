/*
 * Builds the request that unpins a message in a group channel. It uses the same pin URL template
 * as PinMessageRequest but implements DeleteRequest instead of PostRequest. The constructor fills
 * the template once. Every getter, the body included, defers to DeleteRequest.DefaultImpls, except
 * the URL and the current-user flag, which is fixed to false. Unlike DeleteFeedbackRequest, it
 * does not supply its own empty JSON body.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.DeleteRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class UnpinMessageRequest
implements DeleteRequest {
    /**
     * Constant false, returned by isCurrentUserRequired in place of the DeleteRequest default.
     */
    private final boolean isCurrentUserRequired = false;
    private final String url;

    public UnpinMessageRequest(String channelUrl, long messageId) {
        // Arguments go in template order: encoded channel URL, then message id. This is the same
        // order PinMessageRequest uses, so a pin and an unpin for one channel and message id
        // produce the same URL string.
        String string = String.format(API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_PIN.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl), Long.valueOf(messageId)}, 2));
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

    /**
     * The body is left to the DeleteRequest default rather than set to an explicit empty JSON
     * object.
     */
    @Override
    public RequestBody getRequestBody() {
        return DeleteRequest.DefaultImpls.getRequestBody(this);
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

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    @Override
    public String getUrl() {
        return this.url;
    }
}
