/*
 * Writes a private contest creation state with Java serialization and reads it back, checking that
 * its start Date, game slug and match status survive the trip.
 */
package com.app.dream11.chat.chatflowstates

import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Date

class CreatePrivateContestFlowStateTest {
    @Test
    fun theMatchStartSurvivesTheStateBeingPassedOnSerialized() {
        // The trailing 123 ms make this Date unequal to any copy that kept only whole seconds.
        val start = Date(1_700_000_000_123L)
        val state = CreatePrivateContestFlowState(1, 2, "cricket", "A vs B", MatchStatus.NOT_STARTED, start, true,
            "Deeplink", "g-1", null, null, null, false, true, ContestCreationType.PRIVATE_CONTEST)

        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(state) } }.toByteArray()
        val copy = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as CreatePrivateContestFlowState

        assertEquals(start, copy.startTime)
        assertEquals("cricket", copy.slug)
        assertEquals(MatchStatus.NOT_STARTED, copy.matchStatus)
    }
}
