/*
 * Builds the POST that adds rating feedback to a group-channel message. The constructor stores the
 * rating and the optional comment and fills the feedbacks URL with the encoded channel URL and the
 * message id. getRequestBody turns the stored values into JSON when the request is sent. The body
 * matches UpdateFeedbackRequest's, but the URL has no feedback id. Other flags come from
 * PostRequest.DefaultImpls, except the current-user flag, which is fixed to false.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.message.FeedbackRating;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Map;

public final class SubmitFeedbackRequest
implements PostRequest {
    /**
     * Not checked in the constructor; a null rating fails only later, with a NullPointerException
     * in getRequestBody.
     */
    private final FeedbackRating feedbackRating;
    private final String feedbackComment;
    private final String url;

    public SubmitFeedbackRequest(String channelUrl, long messageId, FeedbackRating feedbackRating, String feedbackComment) {
        this.feedbackRating = feedbackRating;
        this.feedbackComment = feedbackComment;
        // Two placeholders are filled: encoded channel URL, then message id. Unlike the update and
        // delete requests, no feedback id is part of this URL.
        String string = String.format(API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl), Long.valueOf(messageId)}, 2));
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
    public boolean isCurrentUserRequired() {
        return false;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public RequestBody getRequestBody() {
        // The body has the shape {"rating": value, "comment": text}. The rating is taken from
        // FeedbackRating's value accessor, and the comment is passed through addIfNonNull instead
        // of addProperty.
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("rating", this.feedbackRating.getValue$sendbird_release());
        JsonObjectExtensionsKt.addIfNonNull(requestBody, "comment", this.feedbackComment);
        return JsonElementExtensionsKt.toRequestBody((JsonElement)requestBody);
    }
}
