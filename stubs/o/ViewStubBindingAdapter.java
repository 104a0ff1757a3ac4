/*
 * Stand-in for the PhonePe SDK's analytics manager (not served; the SDK's obfuscated classes sit
 * in this package), with what o.RuntimeErrorReporter and o.EventsInjectionCallback use: the
 * SDK's object factory makes it (o.RuntimeErrorReporter asks the factory for it) and hands
 * itself in; createEvent starts an event under its name; enqueue keeps an event for the next
 * batch and send hands one on at once. The SDK's servers are not here, so each event sent or
 * queued goes to the log (o.SdkLog) and stays in the queue.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import app.FactoryInitializable;
import jmjou.jmjou_2;
import rmqfk.qwsnv_2;

public class ViewStubBindingAdapter implements FactoryInitializable {
    public jmjou_2 factory;

    private final List<qwsnv_2> queue = new ArrayList<>();

    @Override
    public void init(jmjou_2 factory, jmjou_2.chmha initializationArgs) {
        this.factory = factory;
    }

    @Override
    public boolean isCachingAllowed() {
        return true;
    }

    public qwsnv_2 createEvent(String eventName) {
        return new qwsnv_2(new org.json.JSONObject()).invoke("eventName", eventName);
    }

    public void enqueue(qwsnv_2 event) {
        synchronized (queue) {
            queue.add(event);
        }
        SdkLog.info("AnalyticsManager", "queued " + event);
    }

    public void send(qwsnv_2 event) {
        synchronized (queue) {
            queue.add(event);
        }
        SdkLog.info("AnalyticsManager", "sent " + event);
    }
}
