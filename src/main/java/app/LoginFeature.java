package app;

import com.app.dream11.model.IAppDataProvider;

import io.reactivex.Observable;

import o.ServiceProvider;

/** The feature of the user's sign-in state. */
public class LoginFeature extends BaseFeature {
    public LoginFeature(IAppDataProvider provider, ServiceProvider serviceProvider) {
        super(provider, serviceProvider);
    }

    /** Whether the app's remote config lets users sign in ("is_login_enabled"). */
    public boolean isLoginEnabled() {
        return serviceProvider.appService().getConfig().getBoolean("is_login_enabled");
    }

    /** The message the sign-in screen shows, from the remote config ("login_message"), read when subscribed. */
    public Observable<String> getLoginMessage() {
        return Observable.fromCallable(() -> serviceProvider.appService().getConfig().getString("login_message"));
    }

    /** Stores the signed-in user's session id; null clears it (the user reads as signed out). */
    public void updateSession(String sessionKey) {
        database.getPreferences().setSessionId(sessionKey);
    }

    public void setAuthToken(String token) {
        database.getPreferences().setAuthToken(token);
    }
}
