package o;

import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

/** The login events of a session that ends: a logout and a look at help after a login error. */
public class AuthEventTracker {
    private final AnalyticsManager analyticsManager = new AnalyticsManager();

    /** A logout, with how it came about ("auto" when the app ended the session). */
    public void trackLogout(String logoutType) {
        NewEvents event = new NewEvents("Logout", EventCategory.LOGIN);
        event.addProperty("logoutType", logoutType);
        analyticsManager.trackEvent(event);
    }

    /** The user opened help from a login error, whose message is sent along. */
    public void trackErrorHelp(String errorMessage) {
        NewEvents event = new NewEvents("LoginErrorHelpClicked", EventCategory.LOGIN);
        event.addProperty("errorMessage", errorMessage);
        analyticsManager.trackEvent(event);
    }
}
