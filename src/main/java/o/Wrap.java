package o;

/**
 * The base of the payment SDK's services (wallet details, wallet payments); no caller reads a
 * member of it.
 */
public interface Wrap {
}
