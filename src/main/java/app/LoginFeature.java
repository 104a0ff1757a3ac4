package app;

import com.app.dream11.model.IAppDataProvider;

import o.ServiceProvider;

/** The feature of the user's sign-in state. */
public class LoginFeature extends BaseFeature {
    public LoginFeature(IAppDataProvider provider, ServiceProvider serviceProvider) {
        super(provider, serviceProvider);
    }
}
