/*
 * Holds AppsFlyer event data and exposes it through an IEventDataProvider whose getter reads the
 * holder's field at call time.
 */
package o;

import app.AppsFlyerData;
import com.app.dream11.model.IEventDataProvider;

public class ProviderHolder {
    private IEventDataProvider provider = new DefaultProvider();
    private AppsFlyerData eventData;

    public IEventDataProvider getProvider() {
        return provider;
    }

    public void setEventData(AppsFlyerData eventData) {
        this.eventData = eventData;
    }

    class DefaultProvider implements IEventDataProvider {
        @Override
        public AppsFlyerData getAppsFlyerData() {
            // Reads the outer field on each call, so data set after getProvider() is still
            // returned; before any set it is null.
            return eventData;
        }
    }
}
