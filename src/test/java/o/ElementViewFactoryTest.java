/*
 * Checks that each invoke of ElementViewFactory returns a new CompositeDisposable, so disposing
 * one bag leaves the next one usable.
 */
package o;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.Test;

public class ElementViewFactoryTest {

    @Test
    public void eachCallGivesAFreshOpenBag() {
        CompositeDisposable first = ElementViewFactory.INSTANCE.invoke();
        first.dispose();
        CompositeDisposable second = ElementViewFactory.INSTANCE.invoke();
        assertNotSame(first, second);
        assertFalse(second.isDisposed());
    }
}
