package o;

/**
 * A reaction a user can put on a chat message: its key (what is sent to the chat server) and the
 * icon shown for it.
 */
public class ChatReaction {
    private final String key;
    private final int iconRes;

    public ChatReaction(String key, int iconRes) {
        this.key = key;
        this.iconRes = iconRes;
    }

    public final String key() {
        return this.key;
    }

    public final int getIconRes() {
        return this.iconRes;
    }
}
