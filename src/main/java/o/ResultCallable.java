/*
 * Narrows Callable.call so that implementations declare no checked exceptions.
 */
package o;

import java.util.concurrent.Callable;

public interface ResultCallable extends Callable {

    @Override
    Object call();

}
