/*
 * Every getter override returns exactly the value the constructor stored, so nothing is checked,
 * copied or changed, and a null passed in comes back as null.
 */
package o;

import android.content.Context;

/**
 * The ConversationOp that ConversationOp.create hands out: it holds the four values it is made
 * with.
 */
final class ConversationOpImpl extends ConversationOp {
    private final Context context;
    private final Conversation conversation;
    /**
     * Nothing requires it to differ from conversation; the two may be the same object.
     */
    private final Conversation secondaryConversation;
    private final String name;

    /**
     * The class is package-private, so code outside package o cannot construct it directly.
     */
    ConversationOpImpl(Context context, Conversation conversation, Conversation secondaryConversation, String name) {
        this.context = context;
        this.conversation = conversation;
        this.secondaryConversation = secondaryConversation;
        this.name = name;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Conversation getConversation() {
        return conversation;
    }

    @Override
    public Conversation getSecondaryConversation() {
        return secondaryConversation;
    }

    @Override
    public String getName() {
        return name;
    }
}
