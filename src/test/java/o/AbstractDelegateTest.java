/*
 * Exercises AbstractDelegate as a forwarding base. A subclass built with a delegate passes visit
 * calls on to it, and one without a delegate makes delegateGet return null. The constructor
 * refuses level 0x60000, and delegateGet throws at level 0x40000.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class AbstractDelegateTest {

    /** Records the one call it intercepts. */
    static final class Recorder extends AbstractDelegate {
        String seen;

        Recorder(int api) {
            super(api);
        }

        @Override
        public void visit(int operator, String owner, String name, String descriptor) {
            // Joins the four arguments into one string so one assertion checks the whole forwarded
            // call: 180, "a/B", "c", "I" give "180 a/B.cI".
            seen = operator + " " + owner + "." + name + descriptor;
        }
    }

    @Test
    public void forwardsToItsDelegateAndRejectsUnknownOrTooLowApiLevels() {
        Recorder last = new Recorder(0x50000);
        // The empty anonymous subclass adds no behaviour, so a call that reaches last shows the
        // base class forwarded it.
        AbstractDelegate chain = new AbstractDelegate(0x50000, last) { };
        chain.visit(180, "a/B", "c", "I");
        assertEquals("180 a/B.cI", last.seen);
        // Without a delegate the call does nothing and answers null.
        assertNull(new AbstractDelegate(0x50000) { }.delegateGet(0, null, "La;", true));

        try {
            new AbstractDelegate(0x60000) { };
            fail("only the 0x40000 and 0x50000 levels are accepted");
        } catch (IllegalArgumentException expected) {
        }
        try {
            // The constructor accepts 0x40000, so the failure comes from the delegateGet call
            // alone.
            new AbstractDelegate(0x40000, last) { }.delegateGet(0, null, "La;", true);
            fail("a type annotation call needs the 0x50000 level");
        } catch (RuntimeException expected) {
        }
    }
}
