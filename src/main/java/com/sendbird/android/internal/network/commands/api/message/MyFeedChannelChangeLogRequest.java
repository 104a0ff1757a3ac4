/*
 * Builds the GET request that fetches channel change logs for the current user, with feed channels
 * flagged. The constructor derives the URL from the user's id, and getParams turns the
 * token-or-timestamp choice and the params object into query parameters. The Either decides the
 * cursor: a Left string becomes "token", a Right long becomes "change_ts". Flags other than the
 * user, the URL and the parameters come from GetRequest.DefaultImpls.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.CollectionExtensionsKt;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.params.FeedChannelChangeLogsParams;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class MyFeedChannelChangeLogRequest
implements GetRequest {
    private final FeedChannelChangeLogsParams changeLogsParams;
    private final User currentUser;
    private final String url;
    /**
     * Left holds a change-log token, Right a timestamp; getParams reads it again on every call.
     */
    private final Either<String, Long> tokenOrTimestamp;

    public MyFeedChannelChangeLogRequest(Either<String, Long> tokenOrTimestamp, FeedChannelChangeLogsParams changeLogsParams, User currentUser) {
        this.tokenOrTimestamp = tokenOrTimestamp;
        this.changeLogsParams = changeLogsParams;
        this.currentUser = currentUser;
        // Reads the user through getCurrentUser, so currentUser must be assigned before this line;
        // a null user passes null as the id into urlEncodeUtf8.
        String formatted = String.format(API.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(this.getCurrentUser() != null ? this.getCurrentUser().getUserId() : null)}, 1));
        this.url = formatted;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return GetRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return GetRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return GetRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return GetRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return GetRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isCurrentUserRequired() {
        return GetRequest.DefaultImpls.isCurrentUserRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public User getCurrentUser() {
        return this.currentUser;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map on each call, so callers may change the result without affecting later calls.
        HashMap params = new HashMap();
        // A null value fails both instanceof checks below, so the request then has neither a token
        // nor change_ts.
        Either tokenOrTimestamp = this.tokenOrTimestamp;
        // A token takes the "token" parameter, a timestamp the "change_ts" parameter
        if (tokenOrTimestamp instanceof Either.Left) {
            // The token goes through putIfNonNull instead of a plain put, unlike every other entry
            // here.
            CollectionExtensionsKt.putIfNonNull(params, "token", (String)((Either.Left)tokenOrTimestamp).getValue());
        } else if (tokenOrTimestamp instanceof Either.Right) {
            // The Right value is read as a Number and written as its decimal string, so 12345L
            // becomes change_ts "12345".
            params.put("change_ts", String.valueOf(((Number)((Either.Right)tokenOrTimestamp).getValue()).longValue()));
        }
        // These four flags are sent with the value "true" on every call, whatever the params
        // object holds.
        params.put("show_member", "true");
        params.put("show_read_receipt", "true");
        params.put("show_delivery_receipt", "true");
        // Only show_empty depends on the params: getIncludeEmpty true gives "true", false gives
        // "false". A null changeLogsParams makes this line throw a NullPointerException.
        params.put("show_empty", String.valueOf(this.changeLogsParams.getIncludeEmpty()));
        params.put("is_feed_channel", "true");
        return params;
    }

    /**
     * No list-valued parameters; a fresh empty map is returned each call.
     */
    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        return new HashMap();
    }
}
