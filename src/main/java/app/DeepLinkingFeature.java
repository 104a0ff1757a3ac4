package app;

import android.app.Activity;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.utils.FlowStates;

import o.FlowNavigator;
import o.RouteType;
import o.ServiceProvider;

/** The feature that takes the app's deep links, tells its subscribers of them and opens their screens. */
public class DeepLinkingFeature extends BaseFeature {
    public DeepLinkingFeature(IAppDataProvider provider, ServiceProvider serviceProvider) {
        super(provider, serviceProvider);
    }

    /** A link from inside the app opens from the current screen; the attribution's opens through the launcher (DeepLinkHandler.handle). */
    public void updateDeepLink(DeepLinkUpdate deepLinkUpdate) {
        postFeatureUpdate(deepLinkUpdate);
        Activity activity = DreamApplication.getInstance().getCurrentActivity();
        if (!deepLinkUpdate.getFromAttribution() && activity != null) {
            open(deepLinkUpdate.getPath(), false, activity);
        }
    }

    /**
     * Opens from the activity the screen of the flow state that the app's router (o.DeepLinkHandler) gives the link;
     * isIntent: the link came with the intent that started the app. Home, which the app shows, opens nothing.
     */
    public void open(String path, boolean isIntent, Activity activity) {
        o.DeepLinkHandler router = new o.DeepLinkHandler(dataProvider, serviceProvider);
        router.handleRoute(new RouteType(path, null, isIntent));
        router.routeWithUtm(isOnBoarding())
                .filter(state -> state.getFlowState() != FlowStates.HOME)
                .subscribe(state -> FlowNavigator.INSTANCE.navigate(state, activity));
    }
}
