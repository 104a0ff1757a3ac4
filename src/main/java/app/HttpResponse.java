package app;

/**
 * Status code and body of one HTTP exchange; the code is -1 and the body null when no response
 * came back.
 */
public final class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
