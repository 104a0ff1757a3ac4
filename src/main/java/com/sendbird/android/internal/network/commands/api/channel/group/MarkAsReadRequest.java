/*
 * Describes a PUT that marks messages in a group channel as read for the current user. The
 * constructor fixes the URL from the channel's mark-as-read endpoint and records the user and the
 * message ids. getRequestBody later turns these into JSON with optional user_id and message_ids
 * fields. The request always declares that a current user is required. The Kotlin default-argument
 * constructor lets callers omit messageIds, which then becomes an empty list.
 */
package com.sendbird.android.internal.network.commands.api.channel.group;
import kotlin.jvm.internal.Intrinsics;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PutRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import o.Checks;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MarkAsReadRequest implements PutRequest {

    private final String channelUrl;
    /**
     * May be null; the body then carries no user_id.
     */
    private final User currentUser;
    private final boolean isCurrentUserRequired;
    /**
     * Stored as given. An empty list is what the default-argument constructor supplies.
     */
    private final List<Long> messageIds;
    private final String url;

    public MarkAsReadRequest(String channelUrl, User currentUser, List<Long> messageIds) {
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(messageIds, "messageIds");
        this.channelUrl = channelUrl;
        this.currentUser = currentUser;
        this.messageIds = messageIds;
        String urlFormat = API.GROUPCHANNELS_CHANNELURL_MESSAGES_MARKASREAD.publicUrl();
        Object[] args = new Object[1];
        // The channel URL is percent-encoded before it fills the one path placeholder.
        args[0] = StringExtensionsKt.urlEncodeUtf8(channelUrl);
        String formattedUrl = String.format(urlFormat, Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(formattedUrl, "format(this, *args)");
        this.url = formattedUrl;
        // Fixed to true for every instance, and isCurrentUserRequired returns this constant.
        this.isCurrentUserRequired = true;
    }

    // Default-arguments constructor: set bits in defaultsMask mark omitted arguments.
    public MarkAsReadRequest(String channelUrl, User currentUser, List messageIds, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 4, which stands for the third argument, is checked. For example, mask 4
        // replaces messageIds with an empty list, while channelUrl and currentUser are always
        // passed through as given.
        this(channelUrl, currentUser, (defaultsMask & 4) != 0 ? CollectionsKt.emptyList() : messageIds);
    }

    @Override
    public boolean getAutoRefreshSession() {
        return PutRequest.DefaultImpls.getAutoRefreshSession(this);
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

    public final String getChannelUrl() {
        return this.channelUrl;
    }

    @Override
    public User getCurrentUser() {
        return this.currentUser;
    }

    public final List<Long> getMessageIds() {
        return this.messageIds;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public RequestBody getRequestBody() {
        String userId;
        JsonObject jsonObject = new JsonObject();
        // Reads through getCurrentUser rather than the field, though both give the same value in
        // this class.
        User user = getCurrentUser();
        if (user != null) {
            userId = user.getUserId();
        } else {
            userId = null;
        }
        JsonObjectExtensionsKt.addIfNonNull(jsonObject, "user_id", userId);
        // Message ids are added as a collection through the optional-field helper rather than
        // addProperty, so the empty default list is handed to that helper as is.
        JsonObjectExtensionsKt.addIfNotEmpty(jsonObject, "message_ids", (Collection<?>) this.messageIds);
        return JsonElementExtensionsKt.toRequestBody(jsonObject);
    }

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }
}
