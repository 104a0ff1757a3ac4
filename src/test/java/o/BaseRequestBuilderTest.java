/*
 * Checks the equality and copying of BaseRequestBuilder through an empty subclass. Two fresh
 * options are equal, and setting a transition factory makes them differ. A copy keeps the factory,
 * and a null factory is refused with NullPointerException.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.bumptech.glide.request.transition.TransitionFactory;
import org.junit.Test;

public class BaseRequestBuilderTest {
    static final class Options extends BaseRequestBuilder<Options, Object> {
    }

    @Test
    public void optionsCompareByTransitionAndCopyIt() {
        Options plain = new Options();
        assertEquals(new Options(), plain);
        // The lambda's return value is never used; what matters is that its presence changes
        // equality.
        TransitionFactory<Object> fade = (dataSource, isFirstResource) -> null;
        Options faded = new Options().transition(fade);
        assertNotEquals(plain, faded);
        assertEquals(faded, faded.copy());
    }

    @Test(expected = NullPointerException.class)
    public void nullTransitionIsRefused() {
        new Options().transition(null);
    }
}
