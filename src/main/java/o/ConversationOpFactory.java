/*
 * Holds a Context and two Conversations supplied through injection and builds a new ConversationOp
 * from them for each requested name, so callers need to pass only the name.
 */
package o;

import android.content.Context;
import javax.inject.Inject;

class ConversationOpFactory {
    private final Context context;
    private final Conversation conversation;
    private final Conversation secondaryConversation;

    /**
     * Marked with javax.inject so an injector can supply all three values.
     */
    @Inject
    ConversationOpFactory(Context context, Conversation conversation, Conversation secondaryConversation) {
        this.context = context;
        this.conversation = conversation;
        this.secondaryConversation = secondaryConversation;
    }

    ConversationOp create(String name) {
        return ConversationOp.create(this.context, this.conversation, this.secondaryConversation, name);
    }
}
