package o;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

/**
 * Listener of one type of interactive sign-in request: its result, cancellation or error, and the
 * redirect that completes the request.
 *
 * @param <S> the error type
 * @param <U> the cancellation type
 * @param <V> the result type
 */
public interface InteractiveRequestListener<S, U, V> {
    String getRequestType();

    void onSuccess(V result);

    void onCancel(U cancellation);

    void onError(S error);

    void onRequestCompleted(Context context, InteractiveRequestRecord record, Uri uri);
}
