/*
 * Classifies HTTP status codes.
 */
package app;

public class HttpStatus {
    public static boolean isSuccessful(int statusCode) {
        // The range is half-open: 200 and 299 count as successful, 300 does not.
        return statusCode >= 200 && statusCode < 300;
    }
}
