/*
 * Handles the response to an event upload. Success only logs. Failure logs, then parses the JSON
 * string the callback was built with and enqueues each element again as an event made through the
 * adapter's factory.
 */
package o;

import jmjou.jmjou_2;

import org.json.JSONArray;
import org.json.JSONException;

import rmqfk.qwsnv_2;

public final class EventsInjectionCallback implements ResponseCallback {
    public final ViewStubBindingAdapter viewStubAdapter;
    public final String eventsJson;

    public EventsInjectionCallback(ViewStubBindingAdapter adapter, String eventsJson) {
        this.viewStubAdapter = adapter;
        this.eventsJson = eventsJson;
    }

    @Override
    public final void onMessage(String message) {
        SdkLog.info("AnalyticsManager", "events ingested");
    }

    // On failure, every event of the JSON array is queued again.
    @Override
    public final void onMessageWithCode(String message, int code) {
        SdkLog.error("AnalyticsManager", "Failed to inject events");
        ViewStubBindingAdapter viewStubBindingAdapter = this.viewStubAdapter;
        JSONArray values = jmjou_2.$values(this.eventsJson);
        for (int i2 = 0; i2 < values.length(); i2++) {
            try {
                // An element whose get or conversion throws JSONException is skipped, and the loop
                // goes on with the next index.
                viewStubBindingAdapter.enqueue(qwsnv_2.invoke(viewStubBindingAdapter.factory, values.get(i2).toString()));
            } catch (JSONException unused) {
            }
        }
    }

}
