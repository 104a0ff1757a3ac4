/*
 * Dispatches an event through a React context's UIManagerModule event dispatcher. sendEvent is a
 * static function that takes that context as its first parameter. Any failure is rethrown without
 * a throws clause.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;

public final class ReactEventSender {
    public static final void sendEvent(ReactContext $this$sendEvent, Event<?> event) {
        try {
            Intrinsics.checkNotNullParameter($this$sendEvent, "<this>");
            Intrinsics.checkNotNullParameter(event, "event");
            // A NullPointerException raised while fetching UIManagerModule or dispatching is
            // rethrown with a message naming the module.
            try {
                NativeModule nm = $this$sendEvent.getNativeModule(UIManagerModule.class);
                // checkNotNull throws NullPointerException when the module is absent, and the
                // catch below turns that into the explanatory exception.
                Intrinsics.checkNotNull(nm);
                UIManagerModule uiManager = (UIManagerModule) nm;
                uiManager.getEventDispatcher().dispatchEvent(event);
            } catch (NullPointerException e2) {
                throw new Exception("Couldn't get an instance of UIManagerModule. Gesture Handler is unable to send an event.", (Throwable) e2);
            }
        } catch (Throwable undeclared$) {
            // The checked Exception built above, like any other throwable, leaves through
            // rethrow$, so the method declares nothing.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged.
        throw (T) thrown;
    }
}
