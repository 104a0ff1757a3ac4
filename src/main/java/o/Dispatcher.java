package o;

import android.content.Context;

/**
 * Posts an action message with its context to the message bus.
 */
public class Dispatcher {

    public static void dispatch(Context context, String action, String data) {
        MessageBus.post(new ActionMessage(context, action, data));
    }
}
