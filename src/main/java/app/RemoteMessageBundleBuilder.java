/*
 * Writes details from a Firebase RemoteMessage into a caller-supplied Bundle and hands that same
 * Bundle back from build(). putPriority returns the builder, so calls can be chained before build.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

public final class RemoteMessageBundleBuilder implements BundleBuilder<RemoteMessage> {
    private final Bundle bundle;

    public RemoteMessageBundleBuilder(Bundle messageBundle) {
        Intrinsics.checkNotNullParameter(messageBundle, "messageBundle");
        this.bundle = messageBundle;
    }

    // Stores the delivered priority only when it differs from the original one.
    public final BundleBuilder<RemoteMessage> putPriority(RemoteMessage remoteMessage) {
        String priority;
        Intrinsics.checkNotNullParameter(remoteMessage, "message");
        if (!(remoteMessage.getOriginalPriority() == remoteMessage.getPriority())) {
            Bundle target = this.bundle;
            // The numeric priority is mapped to a label: 0 becomes fcm_unknown, 1 high and 2
            // normal. For example, a message sent at 1 but delivered at 2 stores normal.
            switch (remoteMessage.getPriority()) {
                case 0:
                    priority = "fcm_unknown";
                    break;
                case 1:
                    priority = "high";
                    break;
                case 2:
                    priority = "normal";
                    break;
                default:
                    priority = "";
                    break;
            }
            target.putString("wzrk_pn_prt", priority);
        }
        return this;
    }

    @Override
    public final Bundle build() {
        // This is the instance given to the constructor, so the caller's bundle already holds
        // every value written before this call.
        return this.bundle;
    }
}
