package o;

/**
 * Narrows TypedCallback to AuthData types and adds no members.
 */
public interface ValueCallback<T extends AuthData> extends TypedCallback<T> {
}
