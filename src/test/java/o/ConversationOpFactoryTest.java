/*
 * Checks that ConversationOpFactory keeps a context and two conversations and passes them to each
 * op it creates, along with the name given to create.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConversationOpFactoryTest {
    @Test
    public void createsAnOpPerNameWithTheFactorysConversations() {
        Context context = RuntimeEnvironment.getApplication();
        // Two empty anonymous subclasses give distinct instances, so assertSame shows which slot
        // each conversation lands in.
        Conversation first = new Conversation() { };
        Conversation second = new Conversation() { };
        ConversationOp op = new ConversationOpFactory(context, first, second).create("cct");

        assertEquals("cct", op.getName());
        assertSame(context, op.getContext());
        assertSame(first, op.getConversation());
        assertSame(second, op.getSecondaryConversation());
    }
}
