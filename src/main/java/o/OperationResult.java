package o;

/** What a prepared operation's run leaves, read through o.PreparedOperation.getResult. */
public interface OperationResult {
}
