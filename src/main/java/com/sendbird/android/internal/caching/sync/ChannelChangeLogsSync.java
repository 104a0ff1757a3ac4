/*
 * Pages through the current user's group channel change logs with blocking API calls, passing each
 * page to the run-loop handler. Paging starts from a stored token or a default timestamp, then
 * continues from the token each response returns. Paging stops when a response reports no more
 * pages, when the returned token is empty, or when shouldContinueLoading turns false. A rejected
 * token causes the token source to be invalidated and paging to restart from whatever it supplies
 * next, up to a retry limit. The lifecycle moves to RUNNING at the start and ends as DONE or
 * DISPOSED.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.handler.TokenDataSource;
import com.sendbird.android.internal.handler.TokenDataSourceKt;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.ApiRequest;
import com.sendbird.android.internal.network.commands.api.message.MyGroupChannelChangeLogRequest;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.Response;
import com.sendbird.android.params.GroupChannelChangeLogsParams;
import com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Reflection;

public final class ChannelChangeLogsSync extends BaseSync<ChannelChangeLogsResult> {
    private final GroupChannelChangeLogsParams params;
    private final TokenDataSource tokenDataSource;
    /**
     * Reset to zero at the start of each run, and counts rejected-token retries within that run.
     */
    private int retryCount;
    /**
     * Starts true and is copied onto every change-log request this sync sends.
     */
    private boolean isPaidCall;

    public ChannelChangeLogsSync(SendbirdContext context, ChannelManager channelManager, GroupChannelChangeLogsParams params, TokenDataSource tokenDataSource) {
        super(context, channelManager, null);
        this.params = params;
        this.tokenDataSource = tokenDataSource;
        this.isPaidCall = true;
    }

    public final boolean isPaidCall$sendbird_release() {
        return this.isPaidCall;
    }

    public final void setPaidCall$sendbird_release(boolean isPaidCall) {
        this.isPaidCall = isPaidCall;
    }

    /**
     * Falls back to an empty string when the Kotlin class has no simple name.
     */
    public String getTag() {
        String tag = Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName();
        if (tag == null) {
            tag = "";
        }

        return tag;
    }

    /**
     * The whole run holds the instance lock, so concurrent calls execute one after another.
     */
    public void run(BaseSync.RunLoopHandler<ChannelChangeLogsResult> rh) throws SendbirdException {
        synchronized (this) {
            this.retryCount = 0;
            Logger.dev(">> ChannelChangeLogsSync::run()");
            this.changeLifecycle(SyncLifeCycle.RUNNING);
            Either tokenOrTs = TokenDataSourceKt.getTokenOrTs(this.tokenDataSource);
            if (tokenOrTs == null) {
                return;
            }

            boolean hasMore = true;
            try {
                while (hasMore && this.shouldContinueLoading()) {
                    Logger.dev("retryCount: " + this.retryCount);

                    ChannelChangeLogsResult data;
                    try {
                        data = this.getMyGroupChannelChangeLogsBlocking(tokenOrTs);
                        CharSequence token = data.getToken();
                        // An empty token ends paging even if the server reports more pages,
                        // because the next request would have nothing to continue from.
                        if (token == null || token.length() == 0) {
                            Logger.INSTANCE.devt(PredefinedTag.CHANNEL_SYNC, "token is [" + data.getToken() + "]. turning off hasMore (actual " + data.getHasMore() + ").", new Object[0]);
                            hasMore = false;
                        } else {
                            // Later requests continue from the returned token rather than from the
                            // starting timestamp.
                            tokenOrTs = new Either.Left<>(data.getToken());
                            hasMore = data.getHasMore();
                        }
                    } catch (Exception e) {
                        Logger.dev("channel changelog api error with token: " + e);
                        SendbirdException sendbirdException = e instanceof SendbirdException ? (SendbirdException) e : null;
                        if (sendbirdException != null && sendbirdException.getCode() == 400111) {
                            // the token was rejected: fall back to a fresh token or timestamp and retry
                            this.tokenDataSource.invalidateToken();
                            tokenOrTs = TokenDataSourceKt.getTokenOrTs(this.tokenDataSource);
                            if (tokenOrTs == null) {
                                throw sendbirdException;
                            }

                            // Worked count: the first rejection sets this to 1 and the second to
                            // 2, and the third reaches 3 and throws. That allows at most three
                            // rejected requests in one run.
                            ++this.retryCount;
                            if (this.retryCount >= 3) {
                                Logger.dev("exceeded max retry count.");
                                throw sendbirdException;
                            }
                            // Skips onNext, since this attempt produced no page.
                            continue;
                        }

                        // Any other failure is wrapped in a new SendbirdException and ends the
                        // run.
                        throw new SendbirdException((Throwable) e, 0, 2, null);
                    }

                    if (rh != null) {
                        rh.onNext(data);
                    }
                }
            } finally {
                // If hasMore is still true, paging stopped early, either because loading was
                // halted or because an exception escaped, and the sync ends as DISPOSED. Otherwise
                // it ends as DONE.
                if (hasMore) {
                    this.changeLifecycle(SyncLifeCycle.DISPOSED);
                } else {
                    this.changeLifecycle(SyncLifeCycle.DONE);
                }
            }

            Logger.dev("retryCount: " + this.retryCount);
        }
    }

    /**
     * A Left carries a change-log token and a Right carries a timestamp.
     */
    private final ChannelChangeLogsResult getMyGroupChannelChangeLogsBlocking(Either<String, Long> token) throws Exception {
        Logger.dev("getMyGroupChannelChangeLogsBlocking(" + token + ')');
        MyGroupChannelChangeLogRequest request = new MyGroupChannelChangeLogRequest(token, this.params, SendbirdChat.getCurrentUser(), OkHttpType.BACK_SYNC);
        request.setPaidCall$sendbird_release(this.isPaidCall);
        // A Success body is parsed into a result through the channel manager, and a Failure
        // rethrows its stored exception.
        Response<JsonObject> response = this.requestOrThrow((ApiRequest)request);
        if (response instanceof Response.Success) {
            return ChannelChangeLogsResult.Companion.newInstance(this.getChannelManager(), (JsonObject)((Response.Success)response).getValue());
        } else {
            if (!(response instanceof Response.Failure)) {
                throw new NoWhenBranchMatchedException();
            }

            throw ((Response.Failure)response).getE();
        }
    }

    /**
     * Passes when the stored token is non-empty or the default timestamp is positive. For example,
     * an empty token with a default timestamp of 0 throws. It uses the same error code that run
     * treats as a rejected token.
     */
    protected void checkValid() throws SendbirdException {
        super.checkValid();
        Logger.dev(">> ChannelChangeLogsSync::checkValid()");
        String token = (String)this.tokenDataSource.getToken();
        if (token == null || token.length() == 0) {
            Number defaultTimestamp = this.tokenDataSource.getDefaultTimestamp();
            long timestamp = defaultTimestamp != null ? defaultTimestamp.longValue() : -1L;
            if (timestamp > 0L) {
                return;
            }

            Logger.dev("token is null or empty (" + this.tokenDataSource.getToken() + ") and defaultTimestamp is less than 0 (" + this.tokenDataSource.getDefaultTimestamp() + ").");
            throw new SendbirdException("Invalid token and ts", 400111);
        }
    }

    public String toString() {
        return "ChannelChangeLogsSync(params=" + this.params + ", tokenDataSource=" + this.tokenDataSource + ") " + super.toString();
    }
}
