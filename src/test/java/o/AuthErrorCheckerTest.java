/*
 * Checks the rule AuthErrorChecker uses to decide that an error means the login is gone. A helper
 * builds an ErrorModel.Error from an HTTP code, a message code and an endpoint. The tests pass
 * that error to the singleton's isAuthError with the retry flag off and on. They also probe
 * isLogoutFromAllDevices with a flag and a path.
 */
package o;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.ErrorModel;

import org.junit.Test;

public class AuthErrorCheckerTest {

    /**
     * The error comes from ErrorModel's constructor, and its nested Error then gets the code and
     * endpoint set, so the cases differ only in these three values.
     */
    private static ErrorModel.Error error(int httpCode, String msgCode, String endPoint) {
        ErrorModel.Error error = new ErrorModel(msgCode, "title", "text").getError();
        error.setHttpCode(httpCode);
        error.setApiEndPoint(endPoint);
        return error;
    }

    @Test
    public void anAuthErrorNeedsTheAuthHttpCodeAndOneOfTheMessageCodes() {
        AuthErrorChecker checker = AuthErrorChecker.getInstance();
        // A lower-cased main code still counts, so the message code is matched without regard to
        // case.
        assertTrue(checker.isAuthError(error(401, AppConstants.AUTH_ERROR_MSG_CODE.toLowerCase(), "/me"), false));
        assertTrue(checker.isAuthError(error(401, AppConstants.AUTH_ERROR_ALT_MSG_CODE, "/me"), false));
        // Only 401 qualifies: the same code under 403 is refused.
        assertFalse(checker.isAuthError(error(403, AppConstants.AUTH_ERROR_MSG_CODE, "/me"), false));
        assertFalse(checker.isAuthError(error(401, "MG307", "/me"), false));
        // A null message code gives false, not an exception.
        assertFalse(checker.isAuthError(error(401, null, "/me"), false));
    }

    @Test
    public void aFailingTokenRefreshCountsOnlyOnRetryAsDoesALogoutFromAllDevices() {
        AuthErrorChecker checker = AuthErrorChecker.getInstance();
        // On the token refresh endpoint, the same 401 counts only when the retry argument is true.
        ErrorModel.Error refresh = error(401, AppConstants.AUTH_ERROR_MSG_CODE, "/auth/refreshToken");
        assertFalse(checker.isAuthError(refresh, false));
        assertTrue(checker.isAuthError(refresh, true));

        // The flag and the path are both needed: a false flag fails, and so does a null path even
        // with the flag set.
        assertFalse(checker.isLogoutFromAllDevices(false, "logoutFromAllDevices"));
        assertTrue(checker.isLogoutFromAllDevices(true, "/user/logoutFromAllDevices"));
        assertFalse(checker.isLogoutFromAllDevices(true, null));
    }
}
