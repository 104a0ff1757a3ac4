/*
 * Extends Fusable with one method that takes a batch size and returns an int.
 */
package o;

public interface FusionTarget<T> extends Fusable<T> {

    int requestFusion(int batchSize);

}
