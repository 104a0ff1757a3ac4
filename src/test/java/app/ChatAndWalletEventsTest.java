/*
 * Checks the property maps of a chat reply event and two wallet link events. Each given value
 * lands under its key next to "eventName". A bit mask passed to the reply event leaves out the
 * optional values whose bits are set.
 */
package app;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import o.ChannelCustomType;
import o.ChannelMemberCount;
import o.ChannelUrl;
import o.ErrorMessage;
import o.IsAdmin;
import o.MessageType;
import o.SenderId;
import o.WalletName;

import org.junit.Test;

public class ChatAndWalletEventsTest {
    @Test
    public void aReplyEventSendsItsSetValuesAndTheMaskClearsOptionalOnes() {
        Map<String, Object> expected = new HashMap<>();
        expected.put("eventName", "MessageReplyInitiated");
        expected.put("channelUrl", "sendbird_group_1");
        expected.put("channel_member_count", 4);
        expected.put("isAdmin", true);
        expected.put("media_type", "image");
        // OtherUserId(7) and SenderId(9) come out as longs, so the expected map needs 7L and 9L to
        // be equal.
        expected.put("other_user_id", 7L);
        expected.put("parentMessageSenderId", 9L);
        // Mask 2 | 8 | 64 | 512 | 1024 clears the custom type, flow, message type, parent type, source.
        assertEquals(expected, new MessageReplyInitiatedEvent(new ChannelUrl("sendbird_group_1"),
                new ChannelCustomType("group"), new ChannelMemberCount(4), new Flow("chat"), new IsAdmin(true),
                new MediaType2("image"), new MessageType("text"), new OtherUserId(7), new SenderId(9),
                new ParentMessageType("text"), new SourceType("push"), 2 | 8 | 64 | 512 | 1024).toMap());
    }

    @Test
    public void walletLinkEventsSendTheirValuesUnderTheirKeys() {
        // All four wrapped values are expected under their keys, with no other entries.
        AnalyticsEvent error = new WalletLinkedErrorEvent(new CashAddInitiateSessionId("s1"),
                new ErrorMessage("declined"), new Placement("add_cash"), new WalletName("PAYTM"));
        Map<String, Object> expected = new HashMap<>();
        expected.put("eventName", "WalletLinkedError");
        expected.put("cashAddInitiateSessionId", "s1");
        expected.put("errorMessage", "declined");
        expected.put("placement", "add_cash");
        expected.put("walletName", "PAYTM");
        assertEquals(expected, error.getProperties());

        Map<String, Object> linked = new WalletLinkedSuccessfully(new CashAddInitiateSessionId("s1"),
                new Placement("add_cash"), new WalletBalance("120.5"), new WalletName("PAYTM")).getProperties();
        assertEquals("WalletLinkedSuccessfully", linked.get("eventName"));
        // The success event uses the lower-case keys "walletbalance" and "walletname", unlike the
        // error event's "walletName". It keeps the balance as the string "120.5".
        assertEquals("120.5", linked.get("walletbalance"));
        assertEquals("PAYTM", linked.get("walletname"));
    }
}
