/*
 * Waits for two signals in either order, a list of experiment names and a ready call. Once both
 * have arrived, it emits a single React event saying whether any named experiment's variables
 * differ between two lookups. All state lives in static fields shared by every caller, and
 * eventSent stops further emits once one has gone out. Failures during the check are logged rather
 * than thrown.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.JsonObject;

import app.Logger;
import common.ReactEvent;
import shared.EventPayload;
import shared.ReactEventEmitter;

import java.util.ArrayList;
import java.util.Iterator;

public final class ExperimentChangeTracker {
    public static final ExperimentChangeTracker INSTANCE = new ExperimentChangeTracker();
    private static boolean readyReceived;
    private static boolean namesReceived;
    /**
     * Set just before emitting, so later calls to either entry point do nothing. If the check
     * throws before this point, the next call tries again.
     */
    private static boolean eventSent;
    private static ArrayList<String> experimentNames = new ArrayList<>();

    private ExperimentChangeTracker() {
    }

    // Sends the event once, after both the experiment names and the ready signal have arrived.
    private static void sendEventIfReady() {
        try {
            if (namesReceived && readyReceived && !eventSent) {
                ExperimentManager lookup = ServiceFactory.getInstance().experimentServices.get().getFlagService();
                Iterator<String> it = experimentNames.iterator();
                boolean unchanged = true;
                while (true) {
                    if (!it.hasNext()) {
                        // Reached when the names run out; an empty list reports no change.
                        WritableNativeMap writableNativeMap = new WritableNativeMap();
                        writableNativeMap.putBoolean("hasExperimentChanged", !unchanged);
                        eventSent = true;
                        ReactEventEmitter.emit(DreamApplication.getInstance().getReactContext(), "matchCenterPromotionalCardEvent", (EventPayload.Data) new ReactEvent.Payload.MapPayload(writableNativeMap), true);
                        return;
                    }
                    String name = it.next();
                    Intrinsics.checkNotNullExpressionValue(name, "experimentName");
                    // Each name is looked up twice with the last two flags swapped. The two
                    // results are compared with equals, and two nulls count as equal.
                    JsonObject first = lookup.getVariables(name, null, true, false);
                    JsonObject second = lookup.getVariables(name, null, false, true);
                    // Once a difference is found, the flag stays false for the rest of the loop.
                    // For example, with names [a, b] where only a differs, a change is still
                    // reported.
                    if (!unchanged || !(second != null ? second.equals(first) : first == null)) {
                        unchanged = false;
                    } else {
                        unchanged = true;
                    }
                }
            }
        } catch (Throwable th) {
            Logger.log(th);
        }
    }

    public static void setExperimentNames(ArrayList<String> names) {
        Intrinsics.checkNotNullParameter(names, "experimentNames");
        // Replaces rather than appends, so a second call before the event is sent drops the
        // earlier names.
        experimentNames.clear();
        experimentNames.addAll(names);
        namesReceived = true;
        sendEventIfReady();
    }

    public static void onReady() {
        readyReceived = true;
        sendEventIfReady();
    }
}
