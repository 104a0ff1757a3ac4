package com.instabug.terminations.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.instabug.commons.models.IncidentMetadata;
import com.instabug.library.model.State;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A termination keeps the state it was found with in its own directory and loads it back from
 * there; without a context there is nowhere to keep it, so it has none.
 */
@RunWith(RobolectricTestRunner.class)
public class TerminationIncidentTest {

    @Test
    public void theStateIsKeptInTheIncidentsDirectoryAndLoadedBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        State state = State.getNonChangingState(context);

        TerminationIncident incident = TerminationIncident.Factory.INSTANCE.create(
                context, 7L, "session-1", state, null, IncidentMetadata.Factory.create());

        File stateFile = new File(incident.getStateUri().getPath());
        assertEquals(incident.getSavingDirOnDisk(context), stateFile.getParentFile());
        assertNull(incident.getState());
        incident.loadState(context);
        assertEquals(state.getReportedAt(), incident.getState().getReportedAt());
        assertTrue(incident.getAttachments().isEmpty());

        TerminationIncident withoutContext = TerminationIncident.Factory.INSTANCE.create(
                null, 8L, "session-1", state, null, IncidentMetadata.Factory.create());
        assertNull(withoutContext.getStateUri());
    }
}
