package app;

import static org.junit.Assert.assertEquals;

import net.lingala.zip4j.headers.HeaderSignature;
import org.junit.Test;

public class ItemStateTest {

    @Test
    public void pendingIdStartsUnsetAndAZipSignatureIsKept() {
        ItemState state = new ItemState();
        assertEquals(-1L, state.getPendingId());
        assertEquals(0L, state.getAnchorId());

        state.setSignature(HeaderSignature.ZIP64_END_CENTRAL_DIRECTORY_RECORD);
        assertEquals(HeaderSignature.ZIP64_END_CENTRAL_DIRECTORY_RECORD, state.getSignature());
    }
}
