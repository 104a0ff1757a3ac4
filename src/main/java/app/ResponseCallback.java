package app;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Hands an OkHttp call's outcome to a ResponseListener: a 2xx answer's body as a success, any
 * other answer with its code and body, and a call that got no answer with -1 and the error.
 */
public final class ResponseCallback implements Callback {
    private final ResponseListener listener;

    public ResponseCallback(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        listener.onFailure(-1, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            String text = body == null ? "" : body.string();
            if (response.isSuccessful()) {
                listener.onSuccess(text);
            } else {
                listener.onFailure(response.code(), text);
            }
        }
    }
}
