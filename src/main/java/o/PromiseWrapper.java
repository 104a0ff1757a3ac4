package o;

import com.facebook.react.bridge.Promise;

/**
 * One key's entry in PendingPromiseStore: the JSON response that has arrived for it ("" while
 * none has) and the React promise that waits for it (null while none does).
 */
public final class PromiseWrapper {
    private String response;
    private Promise promise;

    /** Bit 1 of defaults leaves the response empty, bit 2 the promise unset. */
    public PromiseWrapper(String response, Promise promise, int defaults) {
        this.response = (defaults & 1) != 0 ? "" : response;
        this.promise = (defaults & 2) != 0 ? null : promise;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public Promise getPromise() {
        return promise;
    }

    public void setPromise(Promise promise) {
        this.promise = promise;
    }
}
