package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The broadcast receiver a ListenerReceiverRegistry registers while it has listeners; each
 * broadcast goes to the registry's onReceive.
 */
final class ListenerReceiver extends BroadcastReceiver {
    private final ListenerReceiverRegistry registry;

    ListenerReceiver(ListenerReceiverRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.registry.onReceive(context, intent);
    }
}
