package o;

import com.app.dream11.model.IAppDataProvider;

import common.ProfileFeature;

/**
 * A feature of the registry; the bounds and list presenters are built on it. It is the profile
 * feature (the users' mini profiles, unblock-and-follow) as the one-to-one chat window reads it.
 */
public class ClickHandlerFeature extends ProfileFeature {
    public ClickHandlerFeature(ServiceProvider serviceProvider, IAppDataProvider provider) {
        super(provider, serviceProvider);
    }
}
