/*
 * Builds the PUT that changes an existing feedback entry on a group-channel message. The
 * constructor fills the feedback URL with the encoded channel URL, the message id and the feedback
 * id. getRequestBody serialises the stored rating and comment when the request is sent. The body
 * is built the same way as in SubmitFeedbackRequest; this class differs in using PutRequest and
 * addressing one feedback id. Other flags come from PutRequest.DefaultImpls, except the
 * current-user flag, which is fixed to false.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PutRequest;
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

public final class UpdateFeedbackRequest
implements PutRequest {
    /**
     * Not checked here; a null rating throws a NullPointerException only when getRequestBody runs.
     */
    private final FeedbackRating feedbackRating;
    private final String feedbackComment;
    private final String url;

    public UpdateFeedbackRequest(String channelUrl, long messageId, long feedbackId, FeedbackRating feedbackRating, String feedbackComment) {
        this.feedbackRating = feedbackRating;
        this.feedbackComment = feedbackComment;
        // Uses the same template and argument order as DeleteFeedbackRequest, so update and delete
        // for one feedback id share a URL.
        String string = String.format(API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS_FEEDBACKID.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl), Long.valueOf(messageId), Long.valueOf(feedbackId)}, 3));
        this.url = string;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return PutRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return PutRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return PutRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return PutRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return PutRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return PutRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return PutRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PutRequest.DefaultImpls.isSessionKeyRequired(this);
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
        // The rating is always written from FeedbackRating's value accessor. The comment goes
        // through addIfNonNull, so that helper alone decides how a null comment is handled.
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("rating", this.feedbackRating.getValue$sendbird_release());
        JsonObjectExtensionsKt.addIfNonNull(requestBody, "comment", this.feedbackComment);
        return JsonElementExtensionsKt.toRequestBody((JsonElement)requestBody);
    }
}
