package analytics

import app.MediaType2
import org.junit.Assert.assertEquals
import org.junit.Test

/** An auto-played chat media's event carries its values under their wire names, leaving out the optional ones not given. */
class MediaAutoPlayTriggeredTest {
    @Test
    fun thePayloadNamesTheGivenValuesOnly() {
        val event = MediaAutoPlayTriggered(ChannelInfo("sendbird_group_1"), CustomType("group"), null,
            GiphyMediaId("g42"), AdminInfo(true), MediaType2("gif"), null)
        assertEquals(mapOf<String, Any>("eventName" to "MediaAutoPlayTriggered", "channelUrl" to "sendbird_group_1",
            "channel_custom_type" to "group", "giphy_media_id" to "g42", "isAdmin" to true, "media_type" to "gif"), event.toMap())
    }
}
