/*
 * Builds a new getConversationId every time get is called. Each call reads a fresh context, string
 * and int from the three providers. The interface method CampaignStorageManager$storage$2 simply
 * delegates to get.
 */
package o;

import android.content.Context;

import javax.inject.Provider;

public final class ConversationFactory implements AppOpsManagerCompat$Api29Impl {
    private final Provider<Context> contextProvider;
    private final Provider<Integer> intProvider;
    private final Provider<String> stringProvider;

    @Override
    public Object CampaignStorageManager$storage$2() {
        return get();
    }

    /**
     * The second provider supplies the string and the third the integer, which is not the order of
     * the field declarations.
     */
    public ConversationFactory(Provider<Context> provider, Provider<String> provider2, Provider<Integer> provider3) {
        this.contextProvider = provider;
        this.stringProvider = provider2;
        this.intProvider = provider3;
    }

    public static ConversationFactory create(Provider<Context> provider, Provider<String> provider2, Provider<Integer> provider3) {
        return new ConversationFactory(provider, provider2, provider3);
    }

    public static getConversationId newConversation(Context context, String str, int i) {
        return new getConversationId(context, str, i);
    }

    public getConversationId get() {
        // intValue unboxes the provider's Integer, so a null from intProvider throws
        // NullPointerException.
        return newConversation(this.contextProvider.get(), this.stringProvider.get(), this.intProvider.get().intValue());
    }
}
