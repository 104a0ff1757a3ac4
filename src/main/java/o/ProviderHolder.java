package o;

import com.app.dream11.model.IEventDataProvider;

/**
 * Holds a replaceable data provider; the default one reads back whatever event data was last set
 * here.
 */
public class ProviderHolder {
    private IEventDataProvider provider = new DefaultProvider();
    private AttributionData eventData;

    public IEventDataProvider getProvider() {
        return provider;
    }

    public void setEventData(AttributionData eventData) {
        this.eventData = eventData;
    }

    /**
     * Returns the value last passed to setEventData, or null before any call.
     */
    class DefaultProvider implements IEventDataProvider {
        @Override
        public AttributionData getAppsFlyerData() {
            return eventData;
        }
    }
}
