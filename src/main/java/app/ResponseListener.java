package app;

/**
 * Told how a NetworkClient request ended: the body of a successful answer, or the status code
 * (-1 when no answer came) and the error body or message.
 */
public interface ResponseListener {
    void onSuccess(String response);

    void onFailure(int statusCode, String error);
}
