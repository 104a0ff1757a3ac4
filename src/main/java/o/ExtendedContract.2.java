package o;

/**
 * Marker interface; adds no members to BaseContract.
 */
public interface ExtendedContract extends BaseContract {
}
