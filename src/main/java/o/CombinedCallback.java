/*
 * Interface that joins PrimaryContract and SecondaryContract into one type.
 */
package o;

public interface CombinedCallback extends PrimaryContract, SecondaryContract {
}
