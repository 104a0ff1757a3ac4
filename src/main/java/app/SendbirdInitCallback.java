/*
 * Adapts two optional Kotlin callbacks to the Sendbird init result handler. On success it runs the
 * success callback and then logs. On failure it logs the message and the throwable, then runs the
 * failure callback. A migration start is only logged. A null callback is skipped.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.InitResultHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendbirdInitCallback implements InitResultHandler {
    final Function0<Unit> onFailure;
    final Function0<Unit> onSuccess;

    /**
     * The failure callback comes first and the success callback second, so callers must pass them
     * in that order.
     */
    SendbirdInitCallback(Function0<Unit> callback, Function0<Unit> callback2) {
        this.onFailure = callback;
        this.onSuccess = callback2;
    }

    @Override
    public void onInitSucceed() {
        Function0<Unit> callback = this.onSuccess;
        if (callback != null) {
            callback.invoke();
        }
        Logger.log("Sendbird Init Succeed");
    }

    @Override
    public void onInitFailed(SendbirdException sendbirdException) {
        Intrinsics.checkParameterIsNotNull(sendbirdException, "e");
        String message = sendbirdException.getMessage();
        Logger.log("Sendbird Init Failed with exception: " + message);
        Logger.log((Throwable) sendbirdException);
        // Here the callback runs after logging, the reverse of the success path.
        Function0<Unit> callback = this.onFailure;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onMigrationStarted() {
        Logger.log("Sendbird Migration Started");
    }
}
