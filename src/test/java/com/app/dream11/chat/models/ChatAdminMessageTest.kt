/*
 * Checks the text and type that ChatAdminMessage derives from an AdminMessage's JSON data. A join
 * of three users reads as the first nickname "and 2 others joined" with type 1. An
 * operator-to-user role change reads "is no longer a group admin" with type -1. Data that is not
 * JSON keeps the server's message text with type 0.
 */
package com.app.dream11.chat.models

import com.sendbird.android.message.AdminMessage
import org.junit.Assert.assertEquals
import org.junit.Test

class ChatAdminMessageTest {

  /**
   * Builds a JSON array of user objects with ids u0, u1 and so on, in the order the names are
   * given.
   */
  private fun users(vararg names: String) =
    names.mapIndexed { i, n -> """{"nickname":"$n","user_id":"u$i"}""" }.joinToString(",", "[", "]")

  @Test
  fun joinsAndDemotionsAreRewordedWithTheirType() {
    val joined = ChatAdminMessage(
      AdminMessage(message = "server text", data = """{"type":"USER_JOIN","users":${users("Ravi", "Asha", "Dev")}}""")
    )
    assertEquals("Ravi and 2 others joined", joined.message)
    assertEquals(1, joined.messageType)

    val demoted = ChatAdminMessage(
      AdminMessage(message = "server text", data = """{"type":"USER_ROLE_CHANGE","reason":"OPERATOR_TO_USER","users":${users("Ravi")}}""")
    )
    assertEquals("Ravi is no longer a group admin", demoted.message)
    assertEquals(-1, demoted.messageType)
  }

  @Test
  fun unreadableDataKeepsTheServerText() {
    val message = ChatAdminMessage(AdminMessage(message = "Group created", data = "not json"))
    assertEquals("Group created", message.message)
    assertEquals(0, message.messageType)
  }
}
