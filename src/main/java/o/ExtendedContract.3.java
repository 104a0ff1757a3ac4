package o;

/**
 * Adds nothing to the base contract.
 */
public interface ExtendedContract extends BaseContract {
}
