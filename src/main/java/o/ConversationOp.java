/*
 * Abstract holder for a Context, a primary and a secondary Conversation, and a name. Its static
 * create builds instances by passing all four values to ConversationOpImpl.
 */
package o;

import android.content.Context;

public abstract class ConversationOp {
    public static ConversationOp create(Context context, Conversation conversation, Conversation secondaryConversation, String name) {
        return new ConversationOpImpl(context, conversation, secondaryConversation, name);
    }

    public abstract Context getContext();

    public abstract Conversation getConversation();

    public abstract String getName();

    public abstract Conversation getSecondaryConversation();
}
