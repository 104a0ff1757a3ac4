/*
 * Bridges the AppsFlyer link-generation callback into an RxJava emitter. A response emits the URL
 * and completes, and an error emits an Exception carrying the message. Both paths do nothing once
 * the subscriber has disposed.
 */
package o;

import com.appsflyer.CreateOneLinkHttpTask;

import io.reactivex.ObservableEmitter;

class OneLinkResponseListener implements CreateOneLinkHttpTask.ResponseListener {

    final ObservableEmitter emitter;

    OneLinkResponseListener(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(String linkUrl) {
        if (!emitter.isDisposed()) {
            emitter.onNext(linkUrl);
            emitter.onComplete();
        }
    }

    @Override
    public void onResponseError(String error) {
        if (!emitter.isDisposed()) {
            // The message string becomes the Exception message, so the subscriber sees only that
            // text.
            emitter.onError(new Exception(error));
            emitter.onComplete();
        }
    }
}
