package o;

/**
 * The common type of the app's stores; KeyValueStore is one.
 */
public interface StoreBase {
}
