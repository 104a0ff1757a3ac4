/*
 * Completes the wrapped future with null on success and on failure alike, so a thread waiting in
 * join resumes in both cases.
 */
package o;

import java.util.concurrent.CompletableFuture;

public class SendCallback implements RequestCallback {
    public final CompletableFuture<Void> future;

    public SendCallback(CompletableFuture<Void> future) {
        this.future = future;
    }

    @Override
    public void onSuccess() {
        future.complete(null);
    }

    @Override
    public void onFailure() {
        future.complete(null);
    }
}
