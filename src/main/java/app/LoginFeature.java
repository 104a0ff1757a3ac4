package app;

import com.app.dream11.core.service.graphql.api.MeQuery;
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

    /** The signed-in user's id as text ("0" while no user is signed in). */
    public String getLoginUserId() {
        return String.valueOf(getUserId());
    }

    /** The signed-in user's profile (the GraphQL me query). */
    public Observable<MeQuery.Data> getMe() {
        return serviceProvider.getServiceRegistry().getApi().getMe();
    }

    /** The sign-in flow's variant that the remote config gives ("login_variant"). */
    public String getVariant() {
        return serviceProvider.appService().getConfig().getString("login_variant");
    }
}
