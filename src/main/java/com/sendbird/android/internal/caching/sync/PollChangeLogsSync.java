/*
 * Pulls a channel's poll change logs page by page and hands each page to the run-loop handler. The
 * first cursor is the stored token or, if there is none, a default timestamp from the token data
 * source. Each page comes from a blocking request, and its updated polls are written into the
 * channel cache before the page is returned. The page's token then becomes the cursor for the next
 * request. An error with code 400111 invalidates the token and retries with a new cursor. The
 * lifecycle moves to RUNNING, then ends as DONE once the last page is read, or as DISPOSED if the
 * loop stops early.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.exception.SendbirdInvalidArgumentsException;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.handler.TokenDataSource;
import com.sendbird.android.internal.handler.TokenDataSourceKt;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.commands.api.message.PollChangeLogsRequest;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.Response;
import com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PollChangeLogsSync extends BaseSync<PollChangeLogsResult> {

    public PollChangeLogsSync(SendbirdContext sendbirdContext, ChannelManager channelManager, BaseChannel baseChannel, TokenDataSource tokenDataSource) {
        Intrinsics.checkNotNullParameter(sendbirdContext, "context");
        Intrinsics.checkNotNullParameter(channelManager, "channelManager");
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        Intrinsics.checkNotNullParameter(tokenDataSource, "tokenDataSource");
        super(sendbirdContext, channelManager, null);
        this.channel = baseChannel;
        this.tokenDataSource = tokenDataSource;
    }

    @Override
    public String getTag() {
        String str = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        return str != null ? str : "";
    }

    @Override // com.sendbird.android.internal.caching.sync.BaseSync
    public void run(BaseSync.RunLoopHandler<PollChangeLogsResult> runLoopHandler) throws SendbirdException {
        // Locking on the instance keeps two run calls from mixing their cursors and retry counts.
        synchronized (this) {
            // Each run starts its own retry budget.
            this.retryCount = 0;
            Logger.dev(">> PollChangeLogsSync::run()", new Object[0]);
            CharSequence token = (CharSequence) this.tokenDataSource.getToken();
            // Without a token a default timestamp is required; a missing one maps to -1, and any
            // negative value ends the sync as DONE before any request is sent.
            if (token == null || token.length() == 0) {
                Number defaultTimestamp = this.tokenDataSource.getDefaultTimestamp();
                long defaultTs = defaultTimestamp != null ? defaultTimestamp.longValue() : -1L;
                if (defaultTs < 0) {
                    Logger.dev("token: (" + this.tokenDataSource.getToken() + ") and defaultTimestamp :(" + this.tokenDataSource.getDefaultTimestamp() + ").", new Object[0]);
                    changeLifecycle(BaseSync.SyncLifeCycle.DONE);
                    return;
                }
            }
            changeLifecycle(BaseSync.SyncLifeCycle.RUNNING);
            // Gives Left(token) or Right(timestamp); on null, run returns without changing the
            // lifecycle again.
            Either tokenOrTs = TokenDataSourceKt.getTokenOrTs(this.tokenDataSource);
            if (tokenOrTs == null) {
                return;
            }
            boolean hasMore = true;
            try {
                // Stops when the server reports no more pages or the base class no longer allows
                // loading.
                while (hasMore && shouldContinueLoading()) {
                    Logger.dev("retryCount: " + this.retryCount, new Object[0]);
                    // Only a timestamp cursor can be negative; such a cursor fails before any
                    // request is made.
                    if ((tokenOrTs instanceof Either.Right) && ((Number) ((Either.Right) tokenOrTs).getValue()).longValue() < 0) {
                        Exception invalidArgsException = new SendbirdInvalidArgumentsException("ts should not be a negative value.", null, 2, null);
                        Logger.w(invalidArgsException.getMessage());
                        throw invalidArgsException;
                    }
                    PollChangeLogsResult pollChangeLogsBlocking;
                    try {
                        pollChangeLogsBlocking = getPollChangeLogsBlocking(this.channel, tokenOrTs);
                        // From the first page on, the cursor is always a token, even if the run
                        // began from a timestamp.
                        tokenOrTs = new Either.Left(pollChangeLogsBlocking.getToken());
                        // An empty token cannot fetch a further page, so hasMore is forced to
                        // false even if the server reported true.
                        if (pollChangeLogsBlocking.getToken().length() == 0) {
                            Logger.dev("token is [" + pollChangeLogsBlocking.getToken() + "]. turning off hasMore (actual " + pollChangeLogsBlocking.getHasMore() + ").", new Object[0]);
                            hasMore = false;
                        } else {
                            hasMore = pollChangeLogsBlocking.getHasMore();
                        }
                    } catch (Exception e) {
                        Logger.dev("channel changelog api error: " + e, new Object[0]);
                        SendbirdException sendbirdException = e instanceof SendbirdException ? (SendbirdException) e : null;
                        // Any other failure, including a non-Sendbird exception, is wrapped in a
                        // new SendbirdException and ends the run.
                        if (sendbirdException == null || sendbirdException.getCode() != 400111) {
                            throw new SendbirdException((Throwable) e, 0, 2, null);
                        }
                        // The token is no longer valid: drop it and retry with a fresh token or timestamp.
                        this.tokenDataSource.invalidateToken();
                        // If no new token or timestamp can be obtained, the original error is
                        // rethrown.
                        tokenOrTs = TokenDataSourceKt.getTokenOrTs(this.tokenDataSource);
                        if (tokenOrTs == null) {
                            throw e;
                        }
                        // The pre-increment means the first 400111 sets the count to 1 and the
                        // second to 2, and the third reaches 3 and rethrows. This allows at most
                        // two retries per run.
                        if (++this.retryCount >= 3) {
                            Logger.dev("exceeded max retry count.", new Object[0]);
                            throw e;
                        }
                        // Skips onNext because no page was fetched on this pass.
                        continue;
                    }
                    if (runLoopHandler != null) {
                        runLoopHandler.onNext(pollChangeLogsBlocking);
                    }
                }
            } catch (Throwable thrown) {
                // Even on failure the lifecycle settles: DISPOSED if pages remained, DONE if the
                // last page had already been read.
                if (hasMore) {
                    changeLifecycle(BaseSync.SyncLifeCycle.DISPOSED);
                } else {
                    changeLifecycle(BaseSync.SyncLifeCycle.DONE);
                }
                throw rethrow$(thrown);
            }
            // On a normal exit, hasMore is still true only when shouldContinueLoading stopped the
            // loop.
            if (hasMore) {
                changeLifecycle(BaseSync.SyncLifeCycle.DISPOSED);
            } else {
                changeLifecycle(BaseSync.SyncLifeCycle.DONE);
            }
            Logger.dev("retryCount: " + this.retryCount, new Object[0]);
        }
    }

    private final PollChangeLogsResult getPollChangeLogsBlocking(BaseChannel baseChannel, Either<String, Long> either) throws Exception {
        boolean isOpenChannel = baseChannel.isOpenChannel();
        String url = baseChannel.getUrl();

        // requestOrThrow sends the request, which is built from the channel type, its URL and the
        // current token or timestamp.
        Response<JsonObject> response = requestOrThrow(new PollChangeLogsRequest(isOpenChannel, url, either, 0, 8, null));
        if (response instanceof Response.Success) {
            PollChangeLogsResult pollChangeLogsResult = new PollChangeLogsResult(getContext(), getChannelManager().getPollManager$sendbird_release(), (JsonObject) ((Response.Success) response).getValue());
            // The cache is updated before the result is returned, so it already holds the page's
            // polls when onNext runs.
            getChannelManager().getChannelCacheManager$sendbird_release().updateMessagesWithPolls(baseChannel.getUrl(), pollChangeLogsResult.getUpdatedPolls());
            return pollChangeLogsResult;
        }
        if (response instanceof Response.Failure) {
            throw ((Response.Failure) response).getE();
        }
        // Reached only for a Response that is neither Success nor Failure.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public String toString() {
        return "PollChangeLogsSync(channel=" + this.channel.getUrl() + ", tokenDataSource=" + this.tokenDataSource + ") " + super.toString();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
    /**
     * Counts invalid-token retries in the current run; it is reset at the start of run.
     */
    private int retryCount;
    private final BaseChannel channel;
    private final TokenDataSource tokenDataSource;
}
