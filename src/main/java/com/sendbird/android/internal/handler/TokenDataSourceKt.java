/*
 * Turns a TokenDataSource into a single value that holds either its token or its default
 * timestamp.
 */
package com.sendbird.android.internal.handler;

import com.sendbird.android.internal.utils.Either;

import kotlin.jvm.internal.Intrinsics;

public final class TokenDataSourceKt {
    // Prefers a non-empty token, falls back to the default timestamp, else null.
    public static final Either<String, Long> getTokenOrTs(TokenDataSource tokenDataSource) {
        Intrinsics.checkNotNullParameter(tokenDataSource, "<this>");
        String token = tokenDataSource.getToken();
        // An empty token counts as missing, so "" falls through to the timestamp.
        if (token == null || token.length() == 0) {
            token = null;
        }
        if (token != null) {
            return new Either.Left(token);
        }
        Long defaultTimestamp = tokenDataSource.getDefaultTimestamp();
        if (defaultTimestamp != null) {
            // Example: token "" with timestamp 5 gives Right(5).
            return new Either.Right(defaultTimestamp.longValue());
        }
        // If neither value is present the result is null, so callers have to handle null.
        return null;
    }
}
