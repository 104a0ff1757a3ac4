/*
 * Wraps the Firebase Messaging token request in an Observable that emits the token or an error.
 */
package com.app.dream11.chat;

import io.reactivex.ObservableOnSubscribe;
import com.google.firebase.messaging.FirebaseMessaging;
import io.reactivex.Observable;

public class FirebaseTokenHelper {
    /**
     * These texts match the literal error messages used below, so callers can compare an error's
     * message against them.
     */
    static final String TASK_CANCELLED = "TASK_CANCELLED";
    static final String TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL = "TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL";

    public static Observable<String> getToken() {
        // Each subscription starts a new token request. The emitter is never completed after
        // onNext.
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                // Failure is reported both by this listener and by the failure listener, so
                // only the first error reaches the subscriber.
                if (task.isSuccessful() && task.getResult() != null && !task.getResult().isEmpty()) {
                    emitter.onNext(task.getResult());
                    return;
                }
                emitter.onError(new Exception("TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL"));
            }).addOnFailureListener(exception -> emitter.tryOnError(exception))
                    .addOnCanceledListener(() -> emitter.tryOnError(new Exception("TASK_CANCELLED")));
        });
    }
}
