package o;

/**
 * What a PrefsStore query answers (a suspend call's result); its callers read no member of it.
 */
public interface QueryResult<T> {
}
