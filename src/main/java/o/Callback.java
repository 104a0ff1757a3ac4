/*
 * Single-method callback that receives one value of the given state type.
 */
package o;

public interface Callback<StateT> {
    void invoke(StateT liveData);
}
