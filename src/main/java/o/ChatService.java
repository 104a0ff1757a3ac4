package o;

/** Chat of the signed-in user; nothing is opened until a feature asks for it. */
public class ChatService {
}
