/*
 * Provides the event Clock taken from TimeModule. The module itself is one shared instance created
 * through the holder idiom. get and the interface method both end in provideConversation.
 */
package o;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.time.TimeModule;

public final class ConversationModule implements AppOpsManagerCompat$Api29Impl {

    static final class Holder {
        /**
         * The JVM creates INSTANCE only when Holder is first used, which is the first create call,
         * and that initialization is thread-safe.
         */
        private static final ConversationModule INSTANCE = new ConversationModule();
    }

    @Override
    public Object CampaignStorageManager$storage$2() {
        return get();
    }

    public static ConversationModule create() {
        return Holder.INSTANCE;
    }

    public static Clock provideConversation() {
        // If eventClock returns null, checkNotNull throws NullPointerException with this message
        // rather than returning null.
        return Preconditions.checkNotNull(TimeModule.eventClock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Clock get() {
        return provideConversation();
    }
}
