package o;

/**
 * One of the two conversations a ConversationOp is made with; it declares no members.
 */
public interface Conversation {
}
