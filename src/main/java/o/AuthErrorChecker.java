/*
 * Decides whether a server error means the user's session is no longer valid. The HTTP code must
 * match one configured value and the message code must match either of two configured values. The
 * refresh-token endpoint is excluded unless retrying. A separate check looks for a
 * logout-from-all-devices marker in a message, but only on retry.
 */
package o;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.ErrorModel;

public class AuthErrorChecker {

    private static AuthErrorChecker instance = null;

    public static AuthErrorChecker getInstance() {
        if (instance == null) {
            instance = new AuthErrorChecker();
        }
        return instance;
    }

    /** Drops the checker, so the next getInstance makes a new one (at logout). */
    public static void reset() {
        instance = null;
    }

    public boolean isAuthError(ErrorModel.Error error, boolean isRetry) {
        return matchesAuthError(error.getHttpCode(), error.getMsgCode(), error.getApiEndPoint(), isRetry);
    }

    /**
     * Message codes are compared ignoring case, so a null msgCode never matches. The endpoint test
     * overrides isAuthCode: a matching code from a URL containing "/refreshToken" with isRetry
     * false yields false.
     */
    private static boolean matchesAuthError(int httpCode, String msgCode, String apiEndPoint, boolean isRetry) {
        boolean isAuthCode = httpCode == AppConstants.AUTH_ERROR_HTTP_CODE
                && (AppConstants.AUTH_ERROR_MSG_CODE.equalsIgnoreCase(msgCode)
                || AppConstants.AUTH_ERROR_ALT_MSG_CODE.equalsIgnoreCase(msgCode));
        // A failing token refresh is not treated as an auth error unless retrying
        if (!isRetry && apiEndPoint != null && apiEndPoint.contains("/refreshToken")) {
            return false;
        }
        return isAuthCode;
    }

    public boolean isLogoutFromAllDevices(boolean isRetry, String message) {
        return isRetry && message != null && message.contains("logoutFromAllDevices");
    }
}
