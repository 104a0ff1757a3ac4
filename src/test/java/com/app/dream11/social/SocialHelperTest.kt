package com.app.dream11.social

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.social.SocialHelper.ConnectionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SocialHelperTest {

  @Test
  fun serverConnectionsMapByNameAndAnythingElseIsUnknown() {
    assertEquals(ConnectionStatus.BLOCKED_BY, SocialHelper.getUserConnectionStatus(MyConnectionStatus.BLOCKED_BY))
    assertEquals(ConnectionStatus.NOT_CONNECTED, SocialHelper.getUserConnectionStatus(MyConnectionStatus.NOT_CONNECTED))
    assertEquals(ConnectionStatus.UNKNOWN, SocialHelper.getUserConnectionStatus(MyConnectionStatus.UNKNOWN__))
    assertEquals(ConnectionStatus.UNKNOWN, SocialHelper.getUserConnectionStatus(null))

    assertEquals("FOLLOWING", SocialHelper.getUserConnectionStatusString(MyConnectionStatus.FOLLOWING))
    assertNull(SocialHelper.getUserConnectionStatusString(null))
  }
}
